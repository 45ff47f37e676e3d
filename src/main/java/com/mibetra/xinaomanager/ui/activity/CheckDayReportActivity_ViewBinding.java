/*
 * Wires the views of a CheckDayReportActivity layout into the activity's fields, sends clicks to
 * its onViewClicked handler, and undoes that wiring in unbind. The constructor looks up each view
 * by id through the Finder and casts it to the field's type. For each of the five clickable views,
 * it also keeps its own reference and attaches a debounced listener. Those references let unbind
 * detach the listeners later, and unbind may run only once.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class CheckDayReportActivity_ViewBinding<T extends CheckDayReportActivity> implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null and uses that null as its
   * already-cleared marker.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four View fields below
   * serve the same purpose for their clickable views.
   */
  private View view2131689819;

  private View view2131690102;

  private View view2131689678;

  private View view2131689686;

  private View view2131689682;

  /**
   * Lookups fail fast: findRequiredView throws if the id is absent from source, and castView
   * throws if the view is not of the field's type, with the quoted description naming the field in
   * the message. target is final because each listener captures it.
   */
  public CheckDayReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it; the debouncing base class collapses rapid repeat taps into one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, which receives the clicked view and must
        // tell them apart by its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener use findRequiredViewAsType, which does the lookup and cast in one
    // call because no separate View reference is kept.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131690102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReportDate = finder.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_report_date, "field 'rlReportDate' and method 'onViewClicked'");
    target.rlReportDate = finder.castView(view, R.id.rl_report_date, "field 'rlReportDate'", RelativeLayout.class);
    view2131689678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchName = finder.findRequiredViewAsType(source, R.id.et_search_name, "field 'etSearchName'", EditText.class);
    view = finder.findRequiredView(source, R.id.rl_select_box, "field 'rlSelectBox' and method 'onViewClicked'");
    target.rlSelectBox = finder.castView(view, R.id.rl_select_box, "field 'rlSelectBox'", RelativeLayout.class);
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvStoreName = finder.findRequiredViewAsType(source, R.id.lv_store_name, "field 'lvStoreName'", ListView.class);
    target.spStoreType = finder.findRequiredViewAsType(source, R.id.sp_store_type, "field 'spStoreType'", Spinner.class);
    target.spStoreLocation = finder.findRequiredViewAsType(source, R.id.sp_store_location, "field 'spStoreLocation'", Spinner.class);
    target.spFirstZimu = finder.findRequiredViewAsType(source, R.id.sp_first_zimu, "field 'spFirstZimu'", Spinner.class);
    view = finder.findRequiredView(source, R.id.iv_search_store, "field 'ivSearchStore' and method 'onViewClicked'");
    target.ivSearchStore = finder.castView(view, R.id.iv_search_store, "field 'ivSearchStore'", ImageView.class);
    view2131689682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDownArrow = finder.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
    target.srlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvReportDate = null;
    target.rlReportDate = null;
    target.etSearchName = null;
    target.rlSelectBox = null;
    target.lvStoreName = null;
    target.spStoreType = null;
    target.spStoreLocation = null;
    target.spFirstZimu = null;
    target.ivSearchStore = null;
    target.ivDownArrow = null;
    target.srlRefresh = null;

    // Detaching each listener drops the view's reference to the captured activity.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131690102.setOnClickListener(null);
    view2131690102 = null;
    view2131689678.setOnClickListener(null);
    view2131689678 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;

    // Cleared last; from here on the null check above rejects further calls.
    this.target = null;
  }
}
