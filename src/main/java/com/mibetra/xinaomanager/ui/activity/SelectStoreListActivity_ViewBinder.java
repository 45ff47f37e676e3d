/*
 * Creates a SelectStoreListActivity_ViewBinding for the activity and returns it as the Unbinder
 * that later clears those bindings.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectStoreListActivity_ViewBinder implements ViewBinder<SelectStoreListActivity> {
  @Override public Unbinder bind(Finder finder, SelectStoreListActivity target, Object source) {
    return new SelectStoreListActivity_ViewBinding<>(target, finder, source);
  }
}
