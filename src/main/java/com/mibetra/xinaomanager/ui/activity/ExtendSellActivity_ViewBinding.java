/*
 * Wires ExtendSellActivity's views into its fields and routes clicks to its onViewClicked. The
 * constructor looks up each view by id in the source, casts it to the field's type and stores it
 * on the target, and four clickable views also get a debounced listener. unbind reverses this: it
 * nulls the target's fields, detaches the listeners and drops its own references, and it may run
 * only once per instance.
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

public class ExtendSellActivity_ViewBinding<T extends ExtendSellActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it back to null at its end, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Own reference to the back arrow, kept so unbind can still detach its listener after the
   * target's ivBack field has been nulled.
   */
  private View viewIvBack;

  private View viewRlCloseTime;

  private View viewRlStartTime;

  private View viewRlEndTime;

  public ExtendSellActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error; castView likewise fails if the view is not an
    // ImageView.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener holds the target, so the view keeps the activity reachable until unbind removes
    // it; all four clickable views call the same onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_close_time, "field 'rlCloseTime' and method 'onViewClicked'");
    target.rlCloseTime = finder.castView(view, R.id.rl_close_time, "field 'rlCloseTime'", RelativeLayout.class);
    viewRlCloseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = finder.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    viewRlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = finder.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    viewRlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only take field assignments and get no listeners, so no separate references are
    // kept for them.
    target.etShanghuName = finder.findRequiredViewAsType(source, R.id.et_shanghu_name, "field 'etShanghuName'", EditText.class);
    target.etShanghuPhone = finder.findRequiredViewAsType(source, R.id.et_shanghu_phone, "field 'etShanghuPhone'", EditText.class);
    target.etExtendCause = finder.findRequiredViewAsType(source, R.id.et_extend_cause, "field 'etExtendCause'", EditText.class);
    target.tvCloseTime = finder.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the private view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rlCloseTime = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.etShanghuName = null;
    target.etShanghuPhone = null;
    target.etExtendCause = null;
    target.tvCloseTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlCloseTime.setOnClickListener(null);
    viewRlCloseTime = null;
    viewRlStartTime.setOnClickListener(null);
    viewRlStartTime = null;
    viewRlEndTime.setOnClickListener(null);
    viewRlEndTime = null;

    this.target = null;
  }
}
