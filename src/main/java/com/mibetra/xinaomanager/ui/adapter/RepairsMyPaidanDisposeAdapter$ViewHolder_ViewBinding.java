/*
 * Looks up the five views of a RepairsMyPaidanDisposeAdapter row in the source view and assigns
 * them to the holder's fields, then nulls them all on unbind. Each lookup is required and typed,
 * so a missing id or a view of another class fails at bind time, naming the field.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class RepairsMyPaidanDisposeAdapter$ViewHolder_ViewBinding<T extends RepairsMyPaidanDisposeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RepairsMyPaidanDisposeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvRepairsTitle = finder.findRequiredViewAsType(source, R.id.tv_repairs_title, "field 'tvRepairsTitle'", TextView.class);
    target.tvRepairsAddress = finder.findRequiredViewAsType(source, R.id.tv_repairs_address, "field 'tvRepairsAddress'", TextView.class);
    target.tvRepairsDate = finder.findRequiredViewAsType(source, R.id.tv_repairs_date, "field 'tvRepairsDate'", TextView.class);
    target.tvRepairsPerson = finder.findRequiredViewAsType(source, R.id.tv_repairs_person, "field 'tvRepairsPerson'", TextView.class);
    target.tvRepairsStatus = finder.findRequiredViewAsType(source, R.id.tv_repairs_status, "field 'tvRepairsStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRepairsTitle = null;
    target.tvRepairsAddress = null;
    target.tvRepairsDate = null;
    target.tvRepairsPerson = null;
    target.tvRepairsStatus = null;

    this.target = null;
  }
}
