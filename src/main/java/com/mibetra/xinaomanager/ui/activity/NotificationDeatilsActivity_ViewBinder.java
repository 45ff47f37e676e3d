/*
 * Entry point used by ButterKnife's Finder-based binding for NotificationDeatilsActivity; it only
 * builds a NotificationDeatilsActivity_ViewBinding, whose constructor does all lookups and
 * listener setup.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationDeatilsActivity_ViewBinder implements ViewBinder<NotificationDeatilsActivity> {
  @Override
  public Unbinder bind(Finder finder, NotificationDeatilsActivity target, Object source) {
    return new NotificationDeatilsActivity_ViewBinding<>(target, finder, source);
  }
}
