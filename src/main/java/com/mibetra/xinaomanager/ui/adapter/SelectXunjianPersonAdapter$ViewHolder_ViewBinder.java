/*
 * Creates the binding object for a SelectXunjianPersonAdapter row holder by handing the holder,
 * the Finder and the source view to the matching ViewBinding constructor.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectXunjianPersonAdapter$ViewHolder_ViewBinder implements ViewBinder<SelectXunjianPersonAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectXunjianPersonAdapter.ViewHolder target, Object source) {
    return new SelectXunjianPersonAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
