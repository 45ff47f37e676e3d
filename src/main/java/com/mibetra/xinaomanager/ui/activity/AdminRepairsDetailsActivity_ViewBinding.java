/*
 * Binds the twelve @BindView fields of AdminRepairsDetailsActivity and connects four of those
 * views to its `onViewClicked`. The constructor resolves each id in `source` through the Finder
 * and stores the cast view on `target`. The back button and the three fault images also get
 * DebouncingOnClickListeners and are kept in private fields. `unbind` nulls the activity's fields,
 * removes those listeners and clears `target`, so it may run only once.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class AdminRepairsDetailsActivity_ViewBinding<T extends AdminRepairsDetailsActivity> implements Unbinder {
  /**
   * The bound activity; it is reset to null by `unbind`, which makes a second call throw.
   */
  protected T target;

  /**
   * These four fields keep the views that received listeners (back and the three fault images) so
   * `unbind` can detach them.
   */
  private View view2131689819;

  private View view2131689623;

  private View view2131689624;

  private View view2131689625;

  /**
   * Required lookups fail at once for a missing id or a mismatched widget class, naming the field
   * in the error.
   */
  public AdminRepairsDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back view is found once and cast, so the stored field and the listener target are the
    // same instance.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views are display-only, so each is found and cast in one call and not kept in this
    // binding.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRepairsTitle = finder.findRequiredViewAsType(source, R.id.tv_repairs_title, "field 'tvRepairsTitle'", TextView.class);
    target.tvRepairsAddress = finder.findRequiredViewAsType(source, R.id.tv_repairs_address, "field 'tvRepairsAddress'", TextView.class);
    target.tvRepairsDate = finder.findRequiredViewAsType(source, R.id.tv_repairs_date, "field 'tvRepairsDate'", TextView.class);
    target.tvRepairsStore = finder.findRequiredViewAsType(source, R.id.tv_repairs_store, "field 'tvRepairsStore'", TextView.class);
    target.tvRepairsCause = finder.findRequiredViewAsType(source, R.id.tv_repairs_cause, "field 'tvRepairsCause'", TextView.class);
    // Each fault image gets its own debounced listener; `onViewClicked` tells the three apart by
    // view id to choose which stored URL to enlarge.
    view = finder.findRequiredView(source, R.id.iv_error_img, "field 'ivErrorImg' and method 'onViewClicked'");
    target.ivErrorImg = finder.castView(view, R.id.iv_error_img, "field 'ivErrorImg'", ImageView.class);
    view2131689623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_error_img1, "field 'ivErrorImg1' and method 'onViewClicked'");
    target.ivErrorImg1 = finder.castView(view, R.id.iv_error_img1, "field 'ivErrorImg1'", ImageView.class);
    view2131689624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_error_img2, "field 'ivErrorImg2' and method 'onViewClicked'");
    target.ivErrorImg2 = finder.castView(view, R.id.iv_error_img2, "field 'ivErrorImg2'", ImageView.class);
    view2131689625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvRepairsStatus = finder.findRequiredViewAsType(source, R.id.tv_repairs_status, "field 'tvRepairsStatus'", TextView.class);
  }

  /**
   * Order matters: the guard runs first, then the fields are nulled, the listeners removed, and
   * `target` cleared last.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRepairsTitle = null;
    target.tvRepairsAddress = null;
    target.tvRepairsDate = null;
    target.tvRepairsStore = null;
    target.tvRepairsCause = null;
    target.ivErrorImg = null;
    target.ivErrorImg1 = null;
    target.ivErrorImg2 = null;
    target.tvOrderNumber = null;
    target.tvRepairsStatus = null;

    // Removing the listeners drops their captured reference to the activity, so views that live on
    // do not keep it in memory.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689623.setOnClickListener(null);
    view2131689623 = null;
    view2131689624.setOnClickListener(null);
    view2131689624 = null;
    view2131689625.setOnClickListener(null);
    view2131689625 = null;

    this.target = null;
  }
}
