/*
 * Monthly variant of SellDataFragment, chosen by clearing isDay at construction.
 */
package com.mibetra.xinaomanager.ui.fragment;

/**
 * 月报表列表: 显示时加载, 点击查看填报状态
 */
public class SellMonthDataFragment extends SellDataFragment {

    public SellMonthDataFragment() {
        isDay = false;
    }
}
