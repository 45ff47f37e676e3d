/*
 * Hands the finder, target and source to ExtendSellActivity_ViewBinding, which does the lookups
 * and is returned as the Unbinder.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExtendSellActivity_ViewBinder implements ViewBinder<ExtendSellActivity> {
  @Override
  public Unbinder bind(Finder finder, ExtendSellActivity target, Object source) {
    return new ExtendSellActivity_ViewBinding<>(target, finder, source);
  }
}
