/*
 * Implements ButterKnife's ViewBinder for BillDetailsActivity: `bind` passes target, finder and
 * source to a new BillDetailsActivity_ViewBinding and returns it so the caller can unbind later.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillDetailsActivity_ViewBinder implements ViewBinder<com.mibetra.xinaomanager.ui.activity.BillDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, com.mibetra.xinaomanager.ui.activity.BillDetailsActivity target, Object source) {
    return new com.mibetra.xinaomanager.ui.activity.BillDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
