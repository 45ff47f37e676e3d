/*
 * Fills SellDataHistoryActivity's @BindView fields from the inflated layout and attaches click
 * handlers for the back button and the two tab headers, all routed to onViewClicked. The
 * constructor does every lookup at once, and findRequiredView throws if an id is missing, so the
 * layout must contain all ten views. The three clickable views are kept in fields so that unbind
 * can remove their listeners, then null every target field and mark the binding cleared.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

// Generated code from Butter Knife. Do not modify!
public class SellDataHistoryActivity_ViewBinding<T extends SellDataHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach this view's listener. The same applies to the two tab
   * views below.
   */
  private View ivBackView;

  private View rlDayReportView;

  private View rlMonthReportView;

  public SellDataHistoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDayReport = finder.findRequiredViewAsType(source, R.id.tv_day_report, "field 'tvDayReport'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_day_report, "field 'rlDayReport' and method 'onViewClicked'");
    target.rlDayReport = finder.castView(view, R.id.rl_day_report, "field 'rlDayReport'", RelativeLayout.class);
    rlDayReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthReport = finder.findRequiredViewAsType(source, R.id.tv_month_report, "field 'tvMonthReport'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_month_report, "field 'rlMonthReport' and method 'onViewClicked'");
    target.rlMonthReport = finder.castView(view, R.id.rl_month_report, "field 'rlMonthReport'", RelativeLayout.class);
    rlMonthReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvDayHistory = finder.findRequiredViewAsType(source, R.id.lv_day_history, "field 'lvDayHistory'", ListView.class);
    target.srlDayRefresh = finder.findRequiredViewAsType(source, R.id.srl_day_refresh, "field 'srlDayRefresh'", SwipeRefreshLayout.class);
    target.lvMonthHistory = finder.findRequiredViewAsType(source, R.id.lv_month_history, "field 'lvMonthHistory'", ListView.class);
    target.srlMonthRefresh = finder.findRequiredViewAsType(source, R.id.srl_month_refresh, "field 'srlMonthRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls the target's view fields so the activity stops referencing the layout. A second call
   * throws because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvDayReport = null;
    target.rlDayReport = null;
    target.tvMonthReport = null;
    target.rlMonthReport = null;
    target.lvDayHistory = null;
    target.srlDayRefresh = null;
    target.lvMonthHistory = null;
    target.srlMonthRefresh = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlDayReportView.setOnClickListener(null);
    rlDayReportView = null;
    rlMonthReportView.setOnClickListener(null);
    rlMonthReportView = null;

    this.target = null;
  }
}
