/*
 * Creates the binding object for a repairs-list row holder by passing the holder, the Finder and
 * the source view straight to RepairsListAdapter$ViewHolder_ViewBinding.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairsListAdapter$ViewHolder_ViewBinder implements ViewBinder<RepairsListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RepairsListAdapter.ViewHolder target, Object source) {
    return new RepairsListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
