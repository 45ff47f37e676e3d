/*
 * Creates the TemporaryRentActivity_ViewBinding for the target and source and returns it as the
 * Unbinder that undoes those bindings.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TemporaryRentActivity_ViewBinder implements ViewBinder<TemporaryRentActivity> {
  @Override
  public Unbinder bind(Finder finder, TemporaryRentActivity target, Object source) {
    return new TemporaryRentActivity_ViewBinding<>(target, finder, source);
  }
}
