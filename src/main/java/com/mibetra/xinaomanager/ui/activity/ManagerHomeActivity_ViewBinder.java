/*
 * Called by ButterKnife to bind a ManagerHomeActivity; it builds a
 * ManagerHomeActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManagerHomeActivity_ViewBinder implements ViewBinder<ManagerHomeActivity> {
  @Override
  public Unbinder bind(Finder finder, ManagerHomeActivity target, Object source) {
    return new ManagerHomeActivity_ViewBinding<>(target, finder, source);
  }
}
