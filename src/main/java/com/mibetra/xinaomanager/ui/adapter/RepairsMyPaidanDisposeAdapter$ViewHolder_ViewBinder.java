/*
 * Creates the binding object for a RepairsMyPaidanDisposeAdapter row holder by handing the holder,
 * the Finder and the source view to the matching ViewBinding class.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairsMyPaidanDisposeAdapter$ViewHolder_ViewBinder implements ViewBinder<RepairsMyPaidanDisposeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RepairsMyPaidanDisposeAdapter.ViewHolder target, Object source) {
    return new RepairsMyPaidanDisposeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
