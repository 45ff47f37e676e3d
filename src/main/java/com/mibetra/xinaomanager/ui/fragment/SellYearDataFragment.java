/*
 * Yearly variant of SellJiduDataFragment, chosen by clearing isJidu at construction.
 */
package com.mibetra.xinaomanager.ui.fragment;

/**
 * 年度报表列表: 显示时加载每年的销售额
 */
public class SellYearDataFragment extends SellJiduDataFragment {

    public SellYearDataFragment() {
        isJidu = false;
    }
}
