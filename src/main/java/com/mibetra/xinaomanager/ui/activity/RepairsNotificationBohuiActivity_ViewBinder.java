/*
 * Gives ButterKnife a RepairsNotificationBohuiActivity_ViewBinding, built from the target, finder
 * and source, as the binder for this activity.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairsNotificationBohuiActivity_ViewBinder implements ViewBinder<RepairsNotificationBohuiActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairsNotificationBohuiActivity target, Object source) {
    return new RepairsNotificationBohuiActivity_ViewBinding<>(target, finder, source);
  }
}
