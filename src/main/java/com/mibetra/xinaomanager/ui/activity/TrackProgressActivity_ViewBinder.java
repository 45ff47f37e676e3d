/*
 * Creates the TrackProgressActivity_ViewBinding for the target and source and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrackProgressActivity_ViewBinder implements ViewBinder<TrackProgressActivity> {
  @Override
  public Unbinder bind(Finder finder, TrackProgressActivity target, Object source) {
    return new TrackProgressActivity_ViewBinding<>(target, finder, source);
  }
}
