/*
 * Creates a RepairsSubmitActivity_ViewBinding for the given finder, target and source, and returns
 * it as the Unbinder that undoes that binding.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairsSubmitActivity_ViewBinder implements ViewBinder<RepairsSubmitActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairsSubmitActivity target, Object source) {
    return new RepairsSubmitActivity_ViewBinding<>(target, finder, source);
  }
}
