/*
 * Binds the menu-name text and the selection box of a SelectAuthorityAdapter row from the source
 * view, failing with the field name if either id is missing or of the wrong type; unbind clears
 * both fields, and a second unbind throws.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class SelectAuthorityAdapter$ViewHolder_ViewBinding<T extends SelectAuthorityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelectAuthorityAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvMenuName = finder.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
    target.rlSelectBox = finder.findRequiredViewAsType(source, R.id.rl_select_box, "field 'rlSelectBox'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMenuName = null;
    target.rlSelectBox = null;

    this.target = null;
  }
}
