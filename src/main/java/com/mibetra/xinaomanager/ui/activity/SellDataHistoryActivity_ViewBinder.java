/*
 * Butter Knife's entry point for this activity. bind does no lookups itself; it returns a new
 * SellDataHistoryActivity_ViewBinding, whose constructor does all the wiring.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SellDataHistoryActivity_ViewBinder implements ViewBinder<SellDataHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, SellDataHistoryActivity target, Object source) {
    return new SellDataHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
