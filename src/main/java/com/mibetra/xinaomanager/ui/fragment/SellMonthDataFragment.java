package com.mibetra.xinaomanager.ui.fragment;

import android.support.v4.app.Fragment;

// skeleton: to be completed by its area
public class SellMonthDataFragment extends Fragment {
}
