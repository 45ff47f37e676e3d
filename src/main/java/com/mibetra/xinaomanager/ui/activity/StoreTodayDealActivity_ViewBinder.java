/*
 * Lets ButterKnife bind StoreTodayDealActivity by creating a StoreTodayDealActivity_ViewBinding
 * for the given target and source.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreTodayDealActivity_ViewBinder implements ViewBinder<StoreTodayDealActivity> {
  @Override
  public Unbinder bind(Finder finder, StoreTodayDealActivity target, Object source) {
    return new StoreTodayDealActivity_ViewBinding<>(target, finder, source);
  }
}
