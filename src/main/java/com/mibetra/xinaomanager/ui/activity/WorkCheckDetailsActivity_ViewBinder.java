/*
 * Creates a WorkCheckDetailsActivity_ViewBinding for the given activity, finder and source and
 * returns it as the Unbinder ButterKnife uses to release the bindings.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkCheckDetailsActivity_ViewBinder implements ViewBinder<WorkCheckDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, WorkCheckDetailsActivity target, Object source) {
    return new WorkCheckDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
