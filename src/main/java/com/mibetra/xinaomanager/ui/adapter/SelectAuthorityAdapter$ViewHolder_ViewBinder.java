/*
 * Creates the binding object for a SelectAuthorityAdapter row holder by passing the holder, the
 * Finder and the source view to the matching ViewBinding constructor.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAuthorityAdapter$ViewHolder_ViewBinder implements ViewBinder<SelectAuthorityAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectAuthorityAdapter.ViewHolder target, Object source) {
    return new SelectAuthorityAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
