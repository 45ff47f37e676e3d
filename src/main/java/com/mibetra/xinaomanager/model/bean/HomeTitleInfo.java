/*
 * Holds one home-menu entry: a key, a display name and an icon number.
 */
package com.mibetra.xinaomanager.model.bean;

/**
 * 首页菜单: title 是菜单的 menuKey, titleName 是显示的名称
 */
public class HomeTitleInfo {
    private String title;//菜单key
    private String titleName;//菜单名称
    /**
     * Stays 0 when the no-argument constructor is used and setIcon is never called.
     */
    private int icon;//菜单图标

    public HomeTitleInfo() {
    }

    /**
     * Leaves titleName null until setTitleName is called.
     */
    public HomeTitleInfo(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
