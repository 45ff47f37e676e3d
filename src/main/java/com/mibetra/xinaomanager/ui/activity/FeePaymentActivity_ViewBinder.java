/*
 * Fulfils ButterKnife's ViewBinder contract for FeePaymentActivity by building a
 * FeePaymentActivity_ViewBinding from the finder, target and source and returning it as the
 * Unbinder.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeePaymentActivity_ViewBinder implements ViewBinder<FeePaymentActivity> {
  @Override
  public Unbinder bind(Finder finder, FeePaymentActivity target, Object source) {
    return new FeePaymentActivity_ViewBinding<>(target, finder, source);
  }
}
