/*
 * Implements ButterKnife's ViewBinder for AdminRepairsDetailsActivity: `bind` builds an
 * AdminRepairsDetailsActivity_ViewBinding, which wires the views in its constructor, and returns
 * it as the Unbinder for later release.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdminRepairsDetailsActivity_ViewBinder implements ViewBinder<com.mibetra.xinaomanager.ui.activity.AdminRepairsDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder,
      com.mibetra.xinaomanager.ui.activity.AdminRepairsDetailsActivity target, Object source) {
    return new com.mibetra.xinaomanager.ui.activity.AdminRepairsDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
