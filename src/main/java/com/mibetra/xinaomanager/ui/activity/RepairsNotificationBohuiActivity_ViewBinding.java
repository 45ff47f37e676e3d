/*
 * Connects the twelve view fields of a RepairsNotificationBohuiActivity to views found in source,
 * and routes clicks on iv_back and rl_submit to its onViewClicked. The constructor looks up each
 * id through finder, which throws if a view is absent or has the wrong type, so every one of these
 * ids must exist in the bound layout. The two clickable views are also kept in private fields so
 * that unbind can detach their listeners. unbind reverses all of this and clears target, so it may
 * run only once per binding.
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

public class RepairsNotificationBohuiActivity_ViewBinding<T extends RepairsNotificationBohuiActivity> implements Unbinder {
  protected T target;

  /**
   * Points at the same view as target.ivBack and is kept only so that unbind can remove its click
   * listener.
   */
  private View view2131689819;

  private View view2131689651;

  public RepairsNotificationBohuiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView returns an untyped View because the same object is both cast into ivBack
    // and given a listener. The description string names the field and the method in any error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // Each click is forwarded with its view to target.onViewClicked, so the activity must tell the
    // two clickable views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRepairTitle = finder.findRequiredViewAsType(source, R.id.tv_repair_title, "field 'tvRepairTitle'", TextView.class);
    target.tvRepairAddress = finder.findRequiredViewAsType(source, R.id.tv_repair_address, "field 'tvRepairAddress'", TextView.class);
    target.tvRepairsCause = finder.findRequiredViewAsType(source, R.id.tv_repairs_cause, "field 'tvRepairsCause'", TextView.class);
    target.tvBohuiCause = finder.findRequiredViewAsType(source, R.id.tv_bohui_cause, "field 'tvBohuiCause'", TextView.class);
    target.ivErrorImg = finder.findRequiredViewAsType(source, R.id.iv_error_img, "field 'ivErrorImg'", ImageView.class);
    target.ivErrorImg1 = finder.findRequiredViewAsType(source, R.id.iv_error_img1, "field 'ivErrorImg1'", ImageView.class);
    target.ivErrorImg2 = finder.findRequiredViewAsType(source, R.id.iv_error_img2, "field 'ivErrorImg2'", ImageView.class);
    target.tvSubmit = finder.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = finder.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    view2131689651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBohuiAddress = finder.findRequiredViewAsType(source, R.id.tv_bohui_address, "field 'tvBohuiAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run. This check makes a second call throw instead of
    // working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRepairTitle = null;
    target.tvRepairAddress = null;
    target.tvRepairsCause = null;
    target.tvBohuiCause = null;
    target.ivErrorImg = null;
    target.ivErrorImg1 = null;
    target.ivErrorImg2 = null;
    target.tvSubmit = null;
    target.rlSubmit = null;
    target.tvBohuiAddress = null;

    // Removing the listeners drops the anonymous classes, which hold target, from the views.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;

    this.target = null;
  }
}
