/*
 * Factory that ButterKnife calls to bind a ResetSellReportActivity; it returns the binding whose
 * unbind later clears the views and click listeners.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetSellReportActivity_ViewBinder implements ViewBinder<ResetSellReportActivity> {
  @Override
  public Unbinder bind(Finder finder, ResetSellReportActivity target, Object source) {
    return new ResetSellReportActivity_ViewBinding<>(target, finder, source);
  }
}
