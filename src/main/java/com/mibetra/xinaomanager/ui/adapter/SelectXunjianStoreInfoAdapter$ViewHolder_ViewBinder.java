/*
 * Creates the binding for a SelectXunjianStoreInfoAdapter ViewHolder by passing the Finder, holder
 * and source view to the ViewBinding constructor, which sets the holder's view fields.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectXunjianStoreInfoAdapter$ViewHolder_ViewBinder implements ViewBinder<SelectXunjianStoreInfoAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, SelectXunjianStoreInfoAdapter.ViewHolder target, Object source) {
    return new SelectXunjianStoreInfoAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
