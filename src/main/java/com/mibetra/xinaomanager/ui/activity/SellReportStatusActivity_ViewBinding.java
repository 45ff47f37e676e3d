/*
 * Binds SellReportStatusActivity's views. It finds each view in source, casts it and stores it in
 * the activity's package-visible fields. It attaches a DebouncingOnClickListener that forwards to
 * onViewClicked on each of the three clickable views: back, report error and submit. Those three
 * views are also kept in private fields so that unbind can detach their listeners. unbind clears
 * the activity's fields and its own; a second call throws.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class SellReportStatusActivity_ViewBinding<T extends SellReportStatusActivity> implements Unbinder {
  /**
   * Becomes null after unbind; that null is what the already-cleared check tests.
   */
  protected T target;

  private View ivBackView;

  private View rlReportErrorView;

  private View rlSubmitView;

  public SellReportStatusActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // both the field and the click method so the exception message points at them.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops clicks that arrive in quick succession across such listeners, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are found and cast in a single call and need no private
    // reference.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_report_error, "field 'rlReportError' and method 'onViewClicked'");
    target.rlReportError = finder.castView(view, R.id.rl_report_error, "field 'rlReportError'", RelativeLayout.class);
    rlReportErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXiaopiao = finder.findRequiredViewAsType(source, R.id.iv_xiaopiao, "field 'ivXiaopiao'", ImageView.class);
    target.tvReportDate = finder.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    target.tvReportFee = finder.findRequiredViewAsType(source, R.id.tv_report_fee, "field 'tvReportFee'", TextView.class);
    target.tvShenchayuan = finder.findRequiredViewAsType(source, R.id.tv_shenchayuan, "field 'tvShenchayuan'", TextView.class);
    target.tvReportStatus = finder.findRequiredViewAsType(source, R.id.tv_report_status, "field 'tvReportStatus'", TextView.class);
    target.etErrorCause = finder.findRequiredViewAsType(source, R.id.et_error_cause, "field 'etErrorCause'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = finder.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rlReportError = null;
    target.ivXiaopiao = null;
    target.tvReportDate = null;
    target.tvReportFee = null;
    target.tvShenchayuan = null;
    target.tvReportStatus = null;
    target.etErrorCause = null;
    target.rlSubmit = null;

    // Each listener is removed before the reference is dropped, so the views no longer reach the
    // activity through the anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlReportErrorView.setOnClickListener(null);
    rlReportErrorView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;

    this.target = null;
  }
}
