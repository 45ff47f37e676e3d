/*
 * Fulfils ButterKnife's ViewBinder contract for CheckDayReportActivity: bind builds a
 * CheckDayReportActivity_ViewBinding from the finder, target and source and returns it as the
 * Unbinder.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckDayReportActivity_ViewBinder implements ViewBinder<CheckDayReportActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckDayReportActivity target, Object source) {
    return new CheckDayReportActivity_ViewBinding<>(target, finder, source);
  }
}
