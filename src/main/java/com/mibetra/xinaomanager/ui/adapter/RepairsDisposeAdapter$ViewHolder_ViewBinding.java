/*
 * Fills and later clears the five view fields of a RepairsDisposeAdapter.ViewHolder. The
 * constructor resolves each field from the source view by id and type. Unbind nulls them all so
 * the holder releases the row's views, and works once per binding.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class RepairsDisposeAdapter$ViewHolder_ViewBinding<T extends RepairsDisposeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RepairsDisposeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type; the
    // quoted field name goes into the error.
    target.tvRepairsTitle = finder.findRequiredViewAsType(source, R.id.tv_repairs_title, "field 'tvRepairsTitle'", TextView.class);
    target.tvRepairsAddress = finder.findRequiredViewAsType(source, R.id.tv_repairs_address, "field 'tvRepairsAddress'", TextView.class);
    target.tvRepairsDate = finder.findRequiredViewAsType(source, R.id.tv_repairs_date, "field 'tvRepairsDate'", TextView.class);
    target.tvRepairsPerson = finder.findRequiredViewAsType(source, R.id.tv_repairs_person, "field 'tvRepairsPerson'", TextView.class);
    target.tvRepairsStatus = finder.findRequiredViewAsType(source, R.id.tv_repairs_status, "field 'tvRepairsStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once unbound, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRepairsTitle = null;
    target.tvRepairsAddress = null;
    target.tvRepairsDate = null;
    target.tvRepairsPerson = null;
    target.tvRepairsStatus = null;

    this.target = null;
  }
}
