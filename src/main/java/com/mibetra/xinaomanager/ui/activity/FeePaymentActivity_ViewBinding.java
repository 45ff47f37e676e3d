/*
 * Binds FeePaymentActivity's back arrow, title and bill list into its fields and gives the back
 * arrow a debounced listener that calls onViewClicked; unbind undoes all of it and may run only
 * once.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class FeePaymentActivity_ViewBinding<T extends FeePaymentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ivBack because unbind nulls that field before detaching the listener.
   */
  private View viewIvBack;

  public FeePaymentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if the layout lacks lv_bill or that view is not a ListView, so onCreate can use
    // lvBill without a null check.
    target.lvBill = finder.findRequiredViewAsType(source, R.id.lv_bill, "field 'lvBill'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.lvBill = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
