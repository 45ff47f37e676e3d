/*
 * Lets ButterKnife bind SellReportStatusActivity by creating a
 * SellReportStatusActivity_ViewBinding for the given target and view source.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellReportStatusActivity_ViewBinder implements ViewBinder<SellReportStatusActivity> {
  @Override
  public Unbinder bind(Finder finder, SellReportStatusActivity target, Object source) {
    return new SellReportStatusActivity_ViewBinding<>(target, finder, source);
  }
}
