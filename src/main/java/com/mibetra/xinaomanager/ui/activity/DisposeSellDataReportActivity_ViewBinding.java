/*
 * Fills the @BindView fields of DisposeSellDataReportActivity from a view source through a Finder.
 * It also attaches click listeners to the four views named in @OnClick, each of which calls
 * target.onViewClicked. The constructor does all lookups at once, using required lookups, so every
 * id must be present in the layout. unbind clears the fields and detaches the listeners. It can
 * run only once, because it clears target at the end.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class DisposeSellDataReportActivity_ViewBinding<T extends DisposeSellDataReportActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131689819;

  private View view2131689704;

  private View view2131689711;

  private View view2131689712;

  public DisposeSellDataReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // For clickable views, the lookup and the cast are separate steps so that the same View object
    // can be stored in a field and given a listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding the view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need no stored reference, so a typed lookup is enough.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReportType = finder.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
    target.tvReportStore = finder.findRequiredViewAsType(source, R.id.tv_report_store, "field 'tvReportStore'", TextView.class);
    target.tvReportDate = finder.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    target.tvReportFee = finder.findRequiredViewAsType(source, R.id.tv_report_fee, "field 'tvReportFee'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onViewClicked'");
    target.ivReport = finder.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReportStatus = finder.findRequiredViewAsType(source, R.id.tv_report_status, "field 'tvReportStatus'", TextView.class);
    target.tvFinishStatus = finder.findRequiredViewAsType(source, R.id.tv_finish_status, "field 'tvFinishStatus'", TextView.class);
    target.rlFinishStatus = finder.findRequiredViewAsType(source, R.id.rl_finish_status, "field 'rlFinishStatus'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_bohui, "field 'rlBohui' and method 'onViewClicked'");
    target.rlBohui = finder.castView(view, R.id.rl_bohui, "field 'rlBohui'", RelativeLayout.class);
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pass, "field 'rlPass' and method 'onViewClicked'");
    target.rlPass = finder.castView(view, R.id.rl_pass, "field 'rlPass'", RelativeLayout.class);
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStatus = finder.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvBohuiCause = finder.findRequiredViewAsType(source, R.id.tv_bohui_cause, "field 'tvBohuiCause'", TextView.class);
    target.llBohuiCause = finder.findRequiredViewAsType(source, R.id.ll_bohui_cause, "field 'llBohuiCause'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvReportType = null;
    target.tvReportStore = null;
    target.tvReportDate = null;
    target.tvReportFee = null;
    target.ivReport = null;
    target.tvReportStatus = null;
    target.tvFinishStatus = null;
    target.rlFinishStatus = null;
    target.rlBohui = null;
    target.rlPass = null;
    target.rlStatus = null;
    target.tvBohuiCause = null;
    target.llBohuiCause = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // captured target.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;

    // Clearing target marks the bindings as cleared for the check at the top of unbind.
    this.target = null;
  }
}
