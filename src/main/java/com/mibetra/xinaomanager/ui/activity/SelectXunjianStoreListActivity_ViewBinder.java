/*
 * Entry point the binding library calls for SelectXunjianStoreListActivity. bind only builds a
 * SelectXunjianStoreListActivity_ViewBinding from the given target, finder and source.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectXunjianStoreListActivity_ViewBinder
implements ViewBinder<SelectXunjianStoreListActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectXunjianStoreListActivity target, Object source) {
    return new SelectXunjianStoreListActivity_ViewBinding<>(target, finder, source);
  }
}
