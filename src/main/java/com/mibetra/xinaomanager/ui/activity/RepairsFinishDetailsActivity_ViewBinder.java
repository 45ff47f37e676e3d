/*
 * Gives ButterKnife a RepairsFinishDetailsActivity_ViewBinding built from the target, finder and
 * source, which finds the activity's views and wires its clicks.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairsFinishDetailsActivity_ViewBinder implements ViewBinder<RepairsFinishDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairsFinishDetailsActivity target, Object source) {
    return new RepairsFinishDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
