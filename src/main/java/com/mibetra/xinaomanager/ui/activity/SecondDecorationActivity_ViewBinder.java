/*
 * Creates a SecondDecorationActivity_ViewBinding for the given activity and source, and returns it
 * so the bindings can later be released through unbind.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecondDecorationActivity_ViewBinder implements ViewBinder<SecondDecorationActivity> {
  @Override public Unbinder bind(Finder finder, SecondDecorationActivity target, Object source) {
    return new SecondDecorationActivity_ViewBinding<>(target, finder, source);
  }
}
