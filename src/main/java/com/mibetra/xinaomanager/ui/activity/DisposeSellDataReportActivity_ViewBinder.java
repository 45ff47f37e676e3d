/*
 * Hands the finder, target and source straight to DisposeSellDataReportActivity_ViewBinding, whose
 * constructor does every lookup, and returns it as the Unbinder.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DisposeSellDataReportActivity_ViewBinder implements ViewBinder<DisposeSellDataReportActivity> {
  @Override
  public Unbinder bind(Finder finder, DisposeSellDataReportActivity target, Object source) {
    return new DisposeSellDataReportActivity_ViewBinding<>(target, finder, source);
  }
}
