/*
 * Shows a list of progress entries built locally in onCreate, with pull-to-refresh and
 * push-to-load-more on a SuperSwipeRefreshLayout. Neither gesture changes the list: each one
 * starts the layout's busy state and ends it two seconds later. The back button only finishes the
 * activity.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.TrackProgressInfo;
import com.mibetra.xinaomanager.ui.adapter.TrackProgressAdapter;
import com.mibetra.xinaomanager.ui.view.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TrackProgressActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_progress)
    ListView lvProgress;
    @BindView(R.id.srl_refresh)
    SuperSwipeRefreshLayout srlRefresh;

    /**
     * Filled once in onCreate with fixed entries and handed to the adapter. Nothing adds to it
     * later.
     */
    private List<TrackProgressInfo> progressInfos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_progress);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.track_progress));
        progressInfos = new ArrayList<>();
        // Builds entries 0 to 14. Each name and time is the entry's index joined to a fixed
        // string; in the time the index is the two-digit minute.
        for (int i = 0; i < 15; i++) {
            TrackProgressInfo trackProgressInfo = new TrackProgressInfo();
            // With i = 3 the name is "3" followed by the fixed string. The status is the same
            // fixed string for every entry.
            trackProgressInfo.setProgressName(i + "\u6b21\u88c5\u4fee");
            trackProgressInfo.setApplyTime(String.format("2018-08-08 20:%02d", i));
            trackProgressInfo.setProgressStatus("\u5ba1\u6838\u4e2d");
            progressInfos.add(trackProgressInfo);
        }
        srlRefresh.setHeaderView(srlRefresh.createHeaderView(srlRefresh));
        srlRefresh.setFooterView(srlRefresh.createFooterView(srlRefresh));
        lvProgress.setAdapter(new TrackProgressAdapter(this, progressInfos));
        srlRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // pullRefreshing starts the refresh, and refreshOver ends it 2000 ms later without
                // reloading progressInfos.
                srlRefresh.pullRefreshing();
                // A new Handler is made for each refresh on this thread's looper, so overlapping
                // refreshes each post their own end call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srlRefresh.refreshOver();
                    }
                }, 2000);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // Forwards the layout's enable flag to setRefreshStatus unchanged.
                srlRefresh.setRefreshStatus(enable);
            }
        });
        srlRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more works the same way: loadMoreing runs now and loadMoreOver runs after
                // 2000 ms, with no items appended.
                srlRefresh.loadMoreing();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srlRefresh.loadMoreOver();
                    }
                }, 2000);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                srlRefresh.setLoadMoreStatus(enable);
            }
        });

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
