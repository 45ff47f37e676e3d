/*
 * Generated ButterKnife binder: bind returns a BusinessHomeActivity_ViewBinding for the given
 * target, finder and source.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessHomeActivity_ViewBinder implements ViewBinder<BusinessHomeActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessHomeActivity target, Object source) {
    return new BusinessHomeActivity_ViewBinding<>(target, finder, source);
  }
}
