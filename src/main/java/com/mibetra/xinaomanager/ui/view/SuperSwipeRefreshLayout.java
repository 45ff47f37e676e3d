package com.mibetra.xinaomanager.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

// skeleton: to be completed by its area
public class SuperSwipeRefreshLayout extends FrameLayout {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View createHeaderView(SuperSwipeRefreshLayout layout) {
        return null;
    }

    public View createFooterView(SuperSwipeRefreshLayout layout) {
        return null;
    }

    public void setHeaderView(View view) {
    }

    public void setFooterView(View view) {
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
    }

    public void pullRefreshing() {
    }

    public void refreshOver() {
    }

    public void setRefreshStatus(boolean enable) {
    }

    public void loadMoreing() {
    }

    public void loadMoreOver() {
    }

    public void setLoadMoreStatus(boolean enable) {
    }
}
