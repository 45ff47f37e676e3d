/*
 * Supplies the sales data pager with ready-made fragments and with tab titles at the matching
 * positions.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 销售数据的四个页面 (日, 月, 季度, 年), 标题给 TabLayout 用
 */
public class SellDataPagerAdapter extends FragmentPagerAdapter {
    /**
     * Needs at least as many entries as fragmentList, or getPageTitle throws
     * ArrayIndexOutOfBoundsException for the extra pages.
     */
    private String[] titles;
    private List<Fragment> fragmentList;

    public SellDataPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragmentList) {
        super(fm);
        this.titles = titles;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment at that index.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
