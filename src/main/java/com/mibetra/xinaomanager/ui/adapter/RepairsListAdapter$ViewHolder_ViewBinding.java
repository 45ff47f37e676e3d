/*
 * Fills the three text fields of a repairs-list row holder from the source view when it is
 * constructed, and clears them again on unbind. Each lookup is required and typed, so a row layout
 * that lacks one of the ids fails at bind time with the field name in the message.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class RepairsListAdapter$ViewHolder_ViewBinding<T extends RepairsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RepairsListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvRepairsTitle = finder.findRequiredViewAsType(source, R.id.tv_repairs_title, "field 'tvRepairsTitle'", TextView.class);
    target.tvRepairsDate = finder.findRequiredViewAsType(source, R.id.tv_repairs_date, "field 'tvRepairsDate'", TextView.class);
    target.tvRepairsWay = finder.findRequiredViewAsType(source, R.id.tv_repairs_way, "field 'tvRepairsWay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRepairsTitle = null;
    target.tvRepairsDate = null;
    target.tvRepairsWay = null;

    this.target = null;
  }
}
