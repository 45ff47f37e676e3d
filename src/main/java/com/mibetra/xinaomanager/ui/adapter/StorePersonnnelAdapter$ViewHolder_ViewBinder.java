/*
 * Creates the binding for a StorePersonnnelAdapter ViewHolder by passing the Finder, holder and
 * source view to its ViewBinding constructor.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StorePersonnnelAdapter$ViewHolder_ViewBinder implements ViewBinder<StorePersonnnelAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, StorePersonnnelAdapter.ViewHolder target, Object source) {
    return new StorePersonnnelAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
