/*
 * Passes the Finder, target activity and source to a new
 * SelectPersonAuthorityActivity_ViewBinding, which does the binding and is returned as the
 * Unbinder.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectPersonAuthorityActivity_ViewBinder implements ViewBinder<SelectPersonAuthorityActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectPersonAuthorityActivity target, Object source) {
    return new SelectPersonAuthorityActivity_ViewBinding<>(target, finder, source);
  }
}
