/*
 * Fills RepeatReportSubmitActivity's annotated fields with views found through the Finder. It
 * sends clicks on the back icon, date row, photo and submit row to the activity's onViewClicked.
 * All lookups happen in the constructor, so a missing id fails binding at once rather than on
 * first use. The four clickable views are also kept here so that unbind can remove their
 * listeners; unbind then clears every bound field and the target, and it can succeed only once.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class RepeatReportSubmitActivity_ViewBinding<T extends RepeatReportSubmitActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View rlUploadTimeView;

  private View ivUploadPhotoView;

  private View rlSubmitView;

  /**
   * Each required lookup throws if the id is absent from source; the description string names the
   * field and method for that error message.
   */
  public RepeatReportSubmitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before the
    // current one has been handled, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are looked up already cast and no separate
    // reference is kept.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUploadTime = finder.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tvUploadTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_upload_time, "field 'rlUploadTime' and method 'onViewClicked'");
    target.rlUploadTime = finder.castView(view, R.id.rl_upload_time, "field 'rlUploadTime'", RelativeLayout.class);
    rlUploadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiaoshouer = finder.findRequiredViewAsType(source, R.id.tv_xiaoshouer, "field 'tvXiaoshouer'", TextView.class);
    target.etSellFee = finder.findRequiredViewAsType(source, R.id.et_sell_fee, "field 'etSellFee'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_upload_photo, "field 'ivUploadPhoto' and method 'onViewClicked'");
    target.ivUploadPhoto = finder.castView(view, R.id.iv_upload_photo, "field 'ivUploadPhoto'", ImageView.class);
    ivUploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // A second call, after the target has been cleared, throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvUploadTime = null;
    target.rlUploadTime = null;
    target.tvXiaoshouer = null;
    target.etSellFee = null;
    target.ivUploadPhoto = null;
    target.rlSubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer hold inner
    // classes that point back at the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlUploadTimeView.setOnClickListener(null);
    rlUploadTimeView = null;
    ivUploadPhotoView.setOnClickListener(null);
    ivUploadPhotoView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;

    this.target = null;
  }
}
