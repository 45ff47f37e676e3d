/*
 * Answers ButterKnife's bind request for a WorkApplyActivity by building a
 * WorkApplyActivity_ViewBinding from the same three arguments.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkApplyActivity_ViewBinder implements ViewBinder<WorkApplyActivity> {
  @Override
  public Unbinder bind(Finder finder, WorkApplyActivity target, Object source) {
    // The constructor takes target before finder, unlike bind's own parameter order.
    return new WorkApplyActivity_ViewBinding<>(target, finder, source);
  }
}
