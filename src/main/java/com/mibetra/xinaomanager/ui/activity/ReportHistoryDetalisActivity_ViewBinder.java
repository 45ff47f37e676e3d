/*
 * Factory through which ButterKnife binds ReportHistoryDetalisActivity: bind returns a new
 * ReportHistoryDetalisActivity_ViewBinding for the given target and source.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportHistoryDetalisActivity_ViewBinder implements ViewBinder<ReportHistoryDetalisActivity> {
  @Override
  public Unbinder bind(Finder finder, ReportHistoryDetalisActivity target, Object source) {
    return new ReportHistoryDetalisActivity_ViewBinding<>(target, finder, source);
  }
}
