/*
 * Gives ButterKnife a binding for each RepairsDisposeAdapter.ViewHolder; bind returns a new
 * ViewBinding that looks up the holder's views at once.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairsDisposeAdapter$ViewHolder_ViewBinder implements ViewBinder<RepairsDisposeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RepairsDisposeAdapter.ViewHolder target, Object source) {
    return new RepairsDisposeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
