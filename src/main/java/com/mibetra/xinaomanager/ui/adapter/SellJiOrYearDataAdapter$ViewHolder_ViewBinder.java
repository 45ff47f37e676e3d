/*
 * Creates the binding for a SellJiOrYearDataAdapter ViewHolder by passing the Finder, holder and
 * source view to its ViewBinding constructor.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellJiOrYearDataAdapter$ViewHolder_ViewBinder implements ViewBinder<SellJiOrYearDataAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, SellJiOrYearDataAdapter.ViewHolder target, Object source) {
    return new SellJiOrYearDataAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
