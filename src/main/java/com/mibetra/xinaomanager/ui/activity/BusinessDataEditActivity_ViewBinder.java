/*
 * Gives ButterKnife a factory for this activity: bind creates a
 * BusinessDataEditActivity_ViewBinding that wires the target's views and clicks.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessDataEditActivity_ViewBinder
    implements ViewBinder<BusinessDataEditActivity> {
  @Override public Unbinder bind(Finder finder, BusinessDataEditActivity target, Object source) {
    return new BusinessDataEditActivity_ViewBinding<>(target, finder, source);
  }
}
