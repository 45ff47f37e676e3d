/*
 * Creates a SecondDecorationListActivity_ViewBinding for the given activity and view source, and
 * returns it as the Unbinder that later releases those bindings.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecondDecorationListActivity_ViewBinder implements ViewBinder<SecondDecorationListActivity> {
  @Override public Unbinder bind(Finder finder, SecondDecorationListActivity target, Object source) {
    return new SecondDecorationListActivity_ViewBinding<>(target, finder, source);
  }
}
