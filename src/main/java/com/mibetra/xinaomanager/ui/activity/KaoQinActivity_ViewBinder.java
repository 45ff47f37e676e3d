/*
 * Lets ButterKnife bind a KaoQinActivity: bind creates a KaoQinActivity_ViewBinding and returns it
 * so the caller can unbind later.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KaoQinActivity_ViewBinder implements ViewBinder<KaoQinActivity> {
  @Override
  public Unbinder bind(Finder finder, KaoQinActivity target, Object source) {
    return new KaoQinActivity_ViewBinding<>(target, finder, source);
  }
}
