/*
 * Fills and later clears the five view fields of a CheckDayReportAdapter.ViewHolder. The
 * constructor looks up each id in source, casts the view to the field's declared type (one
 * RelativeLayout and four TextViews) and stores it in the holder, so every id must exist in the
 * inflated item layout. unbind sets the same fields and the kept target to null, dropping the
 * holder's references to the row's views.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class CheckDayReportAdapter$ViewHolder_ViewBinding<T extends CheckDayReportAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CheckDayReportAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rlSelectBox = finder.findRequiredViewAsType(source, R.id.rl_select_box, "field 'rlSelectBox'", RelativeLayout.class);
    target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreLocation = finder.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
    target.tvStoreSellType = finder.findRequiredViewAsType(source, R.id.tv_store_sell_type, "field 'tvStoreSellType'", TextView.class);
    target.tvSubmitStatus = finder.findRequiredViewAsType(source, R.id.tv_submit_status, "field 'tvSubmitStatus'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSelectBox = null;
    target.tvStoreName = null;
    target.tvStoreLocation = null;
    target.tvStoreSellType = null;
    target.tvSubmitStatus = null;

    this.target = null;
  }
}
