/*
 * Builds a SupplementMalfunctionActivity_ViewBinding for the target and source and returns it as
 * the Unbinder that later clears those bindings.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplementMalfunctionActivity_ViewBinder implements ViewBinder<SupplementMalfunctionActivity> {
  @Override
  public Unbinder bind(Finder finder, SupplementMalfunctionActivity target, Object source) {
    return new SupplementMalfunctionActivity_ViewBinding<>(target, finder, source);
  }
}
