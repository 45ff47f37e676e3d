/*
 * Fills SellDataListActivity's @BindView fields from the inflated layout and attaches click
 * handlers for back, the day and month entry buttons, and the title-bar action, all routed to
 * onViewClicked. findRequiredView throws when an id is missing, so the layout must contain all
 * seven views. The four clickable views are kept so that unbind can detach their listeners after
 * nulling the target's fields.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

// Generated code from Butter Knife. Do not modify!
public class SellDataListActivity_ViewBinding<T extends SellDataListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove this view's listener. The same applies to the three view
   * fields below.
   */
  private View ivBackView;

  private View llSellDayView;

  private View llSellMonthView;

  private View tvTitleRightView;

  public SellDataListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each debounced listener drops a click that follows another too quickly, then forwards the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_sell_day, "field 'llSellDay' and method 'onViewClicked'");
    target.llSellDay = finder.castView(view, R.id.ll_sell_day, "field 'llSellDay'", LinearLayout.class);
    llSellDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sell_month, "field 'llSellMonth' and method 'onViewClicked'");
    target.llSellMonth = finder.castView(view, R.id.ll_sell_month, "field 'llSellMonth'", LinearLayout.class);
    llSellMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no click listener, because onViewClicked lists only the four ids wired
    // above.
    target.tlDate = finder.findRequiredViewAsType(source, R.id.tl_date, "field 'tlDate'", TabLayout.class);
    target.vpList = finder.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields so it stops referencing the layout. Calling it again throws
   * because target was set to null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.llSellDay = null;
    target.llSellMonth = null;
    target.tlDate = null;
    target.vpList = null;
    target.tvTitleRight = null;

    // The listeners capture target, so they are cleared to stop the views from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSellDayView.setOnClickListener(null);
    llSellDayView = null;
    llSellMonthView.setOnClickListener(null);
    llSellMonthView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;

    this.target = null;
  }
}
