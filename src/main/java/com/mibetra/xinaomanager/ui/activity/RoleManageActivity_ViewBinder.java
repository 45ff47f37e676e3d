/*
 * Hands a RoleManageActivity and its view source to a new RoleManageActivity_ViewBinding, which
 * performs the view lookups and listener wiring, and returns it so the bindings can later be
 * released through unbind.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoleManageActivity_ViewBinder implements ViewBinder<RoleManageActivity> {
  @Override public Unbinder bind(Finder finder, RoleManageActivity target, Object source) {
    return new RoleManageActivity_ViewBinding<>(target, finder, source);
  }
}
