/*
 * The same icon-and-name grid adapter as HomeGridViewAdapter, constructed with an Activity as its
 * context.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.app.Activity;

import com.mibetra.xinaomanager.model.bean.HomeTitleInfo;

import java.util.List;

/**
 * 管理端首页菜单: 和商户首页的菜单一样, 图标和名称
 */
public class ManagerHomeGridViewAdapter extends HomeGridViewAdapter {

    public ManagerHomeGridViewAdapter(Activity activity, List<HomeTitleInfo> titleInfoList) {
        super(activity, titleInfoList);
    }
}
