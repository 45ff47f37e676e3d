/*
 * Finds the two text views of a SellJiOrYearDataAdapter row in the source view and stores them in
 * the holder; unbind sets them back to null.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class SellJiOrYearDataAdapter$ViewHolder_ViewBinding<T extends SellJiOrYearDataAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SellJiOrYearDataAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view there is not a TextView.
    target.tvJiduYear = finder.findRequiredViewAsType(source, R.id.tv_jidu_year, "field 'tvJiduYear'", TextView.class);
    target.tvSellFee = finder.findRequiredViewAsType(source, R.id.tv_sell_fee, "field 'tvSellFee'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJiduYear = null;
    target.tvSellFee = null;

    this.target = null;
  }
}
