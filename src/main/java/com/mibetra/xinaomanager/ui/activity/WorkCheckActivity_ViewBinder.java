/*
 * Gives ButterKnife a WorkCheckActivity_ViewBinding for the target, finder and source. Its
 * Unbinder releases those view bindings later.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkCheckActivity_ViewBinder implements ViewBinder<WorkCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, WorkCheckActivity target, Object source) {
    return new WorkCheckActivity_ViewBinding<>(target, finder, source);
  }
}
