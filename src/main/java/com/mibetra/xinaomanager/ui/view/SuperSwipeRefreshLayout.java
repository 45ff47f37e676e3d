/*
 * Wraps a scrolling child, which must stay at index 0, and turns drags past either end of it into
 * refresh or load-more gestures. onInterceptTouchEvent lets touches reach the child until
 * startDrag sees a vertical move beyond the touch slop while the child cannot scroll any further
 * that way. onTouchEvent then moves the child by half the finger distance through moveTo, which
 * also slides the header or footer into view. A release past triggerDistance calls the listener
 * and leaves the child offset, so the caller follows with pullRefreshing/refreshOver or
 * loadMoreing/loadMoreOver. While refreshing or loadingMore is set, no new drag starts.
 */
package com.mibetra.xinaomanager.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mibetra.xinaomanager.R;

/**
 * 下拉刷新, 上拉加载更多: 包着一个列表 (第一个子 View). 列表在顶部时下拉露出头部, 在底部时上拉露出尾部;
 * 拉过头部的高度再松手, 通知 onRefresh / onLoadMore, 由界面调用 pullRefreshing / refreshOver 等.
 */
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

    /**
     * These are the values of mode, where 0 means no drag has been claimed yet.
     */
    private static final int PULL = 1;
    private static final int PUSH = 2;

    private View headerView;
    private View footerView;
    private OnPullRefreshListener pullRefreshListener;
    private OnPushLoadMoreListener pushLoadMoreListener;
    /**
     * This is how many pixels a finger must move before the gesture counts as a pull or a push,
     * rather than a tap or a scroll of the child.
     */
    private final int touchSlop;
    /**
     * It is the height of the header and footer, and also the damped distance a drag must reach to
     * trigger. It is 50dp truncated to whole pixels, e.g. 75px at density 1.5 and 137px at 2.75.
     */
    private final int triggerDistance;
    /**
     * This is the Y of the ACTION_DOWN, and both touch methods measure dy from it.
     */
    private float downY;
    private int mode;
    /**
     * It records whether the current drag has passed triggerDistance, and it decides what a
     * release does. Only ACTION_DOWN resets it.
     */
    private boolean enable;
    /**
     * pullRefreshing and loadMoreing set these flags, and refreshOver and loadMoreOver clear them.
     * While either is true, startDrag refuses new drags.
     */
    private boolean refreshing;
    private boolean loadingMore;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (50 * getResources().getDisplayMetrics().density);
    }

    // 默认的头部 / 尾部: 一行提示文字
    public View createHeaderView(SuperSwipeRefreshLayout layout) {
        return createTipView(layout.getContext(), "下拉刷新");
    }

    public View createFooterView(SuperSwipeRefreshLayout layout) {
        return createTipView(layout.getContext(), "上拉加载更多");
    }

    private TextView createTipView(Context context, String tip) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.hint_color));
        textView.setText(tip);
        return textView;
    }

    public void setHeaderView(View view) {
        headerView = view;
        // addView appends, so the wrapped list stays at index 0, where moveTo and startDrag look
        // for it. The header starts shifted up by its own height, above the top edge.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, Gravity.TOP));
        view.setTranslationY(-triggerDistance);
    }

    public void setFooterView(View view) {
        footerView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, Gravity.BOTTOM));
        // In the same way, the footer starts one full height below the bottom edge.
        view.setTranslationY(triggerDistance);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushLoadMoreListener = listener;
    }

    // 正在刷新: 头部停在露出的位置
    public void pullRefreshing() {
        refreshing = true;
        setTip(headerView, "正在刷新...");
        // Shifting the list by exactly triggerDistance brings the header's translation to 0, so it
        // is fully shown until refreshOver.
        moveTo(triggerDistance);
    }

    public void refreshOver() {
        refreshing = false;
        setTip(headerView, "下拉刷新");
        moveTo(0);
    }

    /**
     * Only the tip text changes here; whether a release triggers depends on enable, which only
     * onTouchEvent sets.
     */
    public void setRefreshStatus(boolean enable) {
        setTip(headerView, enable ? "松开刷新" : "下拉刷新");
    }

    public void loadMoreing() {
        loadingMore = true;
        setTip(footerView, "正在加载...");
        // A negative distance lifts the list and brings the footer's translation to 0.
        moveTo(-triggerDistance);
    }

    public void loadMoreOver() {
        loadingMore = false;
        setTip(footerView, "上拉加载更多");
        moveTo(0);
    }

    public void setLoadMoreStatus(boolean enable) {
        setTip(footerView, enable ? "松开加载更多" : "上拉加载更多");
    }

    private void setTip(View view, String tip) {
        // A header or footer that is not a TextView, or is null, keeps its content.
        if (view instanceof TextView) {
            ((TextView) view).setText(tip);
        }
    }

    // 列表移动 distance (向下为正), 头部和尾部跟着露出
    private void moveTo(int distance) {
        // With triggerDistance 100, a distance of 30 puts the header at -70 (30px showing) and the
        // footer at 100 (hidden); a distance of -40 puts the header at -100 and the footer at 60.
        getChildAt(0).setTranslationY(distance);
        if (headerView != null) {
            headerView.setTranslationY(Math.max(distance, 0) - triggerDistance);
        }
        if (footerView != null) {
            footerView.setTranslationY(triggerDistance + Math.min(distance, 0));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down is recorded but not intercepted, so the child still receives it and can scroll
        // or take clicks.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            mode = 0;
            enable = false;
            return false;
        }
        // Once a move starts a drag this returns true, and the rest of the gesture goes to
        // onTouchEvent; an up or any other action is never intercepted here.
        return ev.getAction() == MotionEvent.ACTION_MOVE && startDrag(ev.getY() - downY);
    }

    private boolean startDrag(float dy) {
        // While a refresh or a load is showing, drags go to the child.
        if (refreshing || loadingMore) {
            return false;
        }
        View target = getChildAt(0);
        // For example, with a slop of 16px, a 20px downward move while the list is at its top
        // selects PULL, but only if a pull listener is set.
        if (dy > touchSlop && pullRefreshListener != null && !target.canScrollVertically(-1)) {
            mode = PULL;
        } else if (dy < -touchSlop && pushLoadMoreListener != null && !target.canScrollVertically(1)) {
            mode = PUSH;
        }
        // A mode set by an earlier move is kept until the next down or release.
        return mode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // This is reached when no child consumed the down, and returning true keeps the rest
            // of the gesture here.
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = 0;
                enable = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Small moves made while no drag is claimed are swallowed.
                if (mode == 0 && !startDrag(dy)) {
                    return true;
                }
                // 阻尼: 移动手指距离的一半
                int distance = (int) Math.abs(dy / 2);
                // With triggerDistance 100, a 250px pull gives a distance of 125, so over is true.
                boolean over = distance >= triggerDistance;
                if (mode == PULL) {
                    // Dragging back past the start clamps at 0, so a pull never lifts the list.
                    // The cast applies before the division, so dy 201.7 moves the list 100px.
                    moveTo(Math.max((int) dy / 2, 0));
                    pullRefreshListener.onPullDistance(distance);
                    // The callback fires only when the state flips, e.g. once on crossing 100 and
                    // again on dropping back under it.
                    if (over != enable) {
                        enable = over;
                        pullRefreshListener.onPullEnable(over);
                    }
                } else {
                    moveTo(Math.min((int) dy / 2, 0));
                    pushLoadMoreListener.onPushDistance(distance);
                    if (over != enable) {
                        enable = over;
                        pushLoadMoreListener.onPushEnable(over);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a triggering release the list stays where the finger left it.
                // pullRefreshing or refreshOver moves it next, or loadMoreing or loadMoreOver
                // after a push.
                if (mode == PULL && enable) {
                    pullRefreshListener.onRefresh();
                } else if (mode == PUSH && enable) {
                    pushLoadMoreListener.onLoadMore();
                } else if (mode != 0) {
                    moveTo(0);
                }
                // enable is left as it is, and the next down clears it.
                mode = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
