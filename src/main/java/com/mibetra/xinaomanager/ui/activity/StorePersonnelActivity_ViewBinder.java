/*
 * Lets ButterKnife bind StorePersonnelActivity by creating a StorePersonnelActivity_ViewBinding
 * for the target and source.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StorePersonnelActivity_ViewBinder implements ViewBinder<StorePersonnelActivity> {
  @Override
  public Unbinder bind(Finder finder, StorePersonnelActivity target, Object source) {
    return new StorePersonnelActivity_ViewBinding<>(target, finder, source);
  }
}
