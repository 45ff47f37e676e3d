/*
 * Entry point used by ButterKnife's Finder-based binding for RepairsActivity; it only builds a
 * RepairsActivity_ViewBinding for the target.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairsActivity_ViewBinder implements ViewBinder<RepairsActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairsActivity target, Object source) {
    return new RepairsActivity_ViewBinding<>(target, finder, source);
  }
}
