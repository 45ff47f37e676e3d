/*
 * Factory ButterKnife uses for RepeatReportSubmitActivity: bind builds a
 * RepeatReportSubmitActivity_ViewBinding that wires the target's views and click listeners.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepeatReportSubmitActivity_ViewBinder implements ViewBinder<RepeatReportSubmitActivity> {
  @Override
  public Unbinder bind(Finder finder, RepeatReportSubmitActivity target, Object source) {
    return new RepeatReportSubmitActivity_ViewBinding<>(target, finder, source);
  }
}
