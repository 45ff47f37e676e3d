/*
 * Gives the binding entry point for RepairsBohuiDetailsActivity: bind just builds a
 * RepairsBohuiDetailsActivity_ViewBinding, which does all view lookup and listener wiring for the
 * given target and source.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairsBohuiDetailsActivity_ViewBinder
    implements ViewBinder<RepairsBohuiDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairsBohuiDetailsActivity target, Object source) {
    return new RepairsBohuiDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
