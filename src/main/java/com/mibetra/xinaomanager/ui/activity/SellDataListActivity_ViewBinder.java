/*
 * Butter Knife's entry point for this activity. bind does no lookups itself; it returns a new
 * SellDataListActivity_ViewBinding, whose constructor does all the wiring.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SellDataListActivity_ViewBinder implements ViewBinder<SellDataListActivity> {
  @Override
  public Unbinder bind(Finder finder, SellDataListActivity target, Object source) {
    return new SellDataListActivity_ViewBinding<>(target, finder, source);
  }
}
