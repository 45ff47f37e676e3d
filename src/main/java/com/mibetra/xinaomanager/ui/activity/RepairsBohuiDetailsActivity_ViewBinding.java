/*
 * Connects RepairsBohuiDetailsActivity's annotated fields to the views in its layout and later
 * lets go of them. The constructor finds each view by id through the Finder and casts it to its
 * field's type. It attaches click listeners to the back icon and the submit row that forward to
 * the activity's onViewClicked. unbind nulls those fields, detaches both listeners and drops the
 * target, so it can succeed only once per binding.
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

public class RepairsBohuiDetailsActivity_ViewBinding<T extends RepairsBohuiDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are held here as well as on the target, because unbind sets the
   * target's fields to null before it removes the listeners and still needs these references.
   */
  private View ivBackView;

  private View rlSubmitView;

  public RepairsBohuiDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the id is missing from the layout; the description
    // names both the field and the method, so the error says what needed the view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being dispatched, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRepairTitle = finder.findRequiredViewAsType(source, R.id.tv_repair_title, "field 'tvRepairTitle'", TextView.class);
    target.tvRepairAddress = finder.findRequiredViewAsType(source, R.id.tv_repair_address, "field 'tvRepairAddress'", TextView.class);
    target.ivErrorImg = finder.findRequiredViewAsType(source, R.id.iv_error_img, "field 'ivErrorImg'", ImageView.class);
    target.ivErrorImg1 = finder.findRequiredViewAsType(source, R.id.iv_error_img1, "field 'ivErrorImg1'", ImageView.class);
    target.ivErrorImg2 = finder.findRequiredViewAsType(source, R.id.iv_error_img2, "field 'ivErrorImg2'", ImageView.class);
    target.tvSubmit = finder.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = finder.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRepairsCause = finder.findRequiredViewAsType(source, R.id.tv_repairs_cause, "field 'tvRepairsCause'", TextView.class);
    target.tvBohuiCause = finder.findRequiredViewAsType(source, R.id.tv_bohui_cause, "field 'tvBohuiCause'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or any call once the bindings are cleared, throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRepairTitle = null;
    target.tvRepairAddress = null;
    target.ivErrorImg = null;
    target.ivErrorImg1 = null;
    target.ivErrorImg2 = null;
    target.tvSubmit = null;
    target.rlSubmit = null;
    target.tvRepairsCause = null;
    target.tvBohuiCause = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;

    // Clearing the target last is what makes the check above fail on any later call.
    this.target = null;
  }
}
