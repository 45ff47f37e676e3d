/*
 * Fills and later clears the four view fields of a CalendarAdapter.ViewHolder. The constructor
 * looks up each id in source, casts the view to the type the holder field declares and stores it
 * in the holder, so every id must be present in the inflated item layout. unbind sets those fields
 * and the kept target to null, so the holder no longer references the row's views.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.ui.view.SquareRelativeLayout;

public class CalendarAdapter$ViewHolder_ViewBinding<T extends CalendarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CalendarAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.srlBg = finder.findRequiredViewAsType(source, R.id.srl_bg, "field 'srlBg'", SquareRelativeLayout.class);
    target.ivKaoqin = finder.findRequiredViewAsType(source, R.id.iv_kaoqin, "field 'ivKaoqin'", ImageView.class);
    target.tvToday = finder.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvDay = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srlBg = null;
    target.ivKaoqin = null;
    target.tvToday = null;
    target.tvDay = null;

    this.target = null;
  }
}
