/*
 * Entry point used by ButterKnife's Finder-based binding for RepairListActivity; it only builds a
 * RepairListActivity_ViewBinding, which does all lookups and listener setup.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairListActivity_ViewBinder implements ViewBinder<RepairListActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairListActivity target, Object source) {
    return new RepairListActivity_ViewBinding<>(target, finder, source);
  }
}
