/*
 * Creates the view binding for a WuyeXunjianActivity, which looks up and wires its views and
 * returns the Unbinder that clears them.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WuyeXunjianActivity_ViewBinder implements ViewBinder<WuyeXunjianActivity> {
  @Override
  public Unbinder bind(Finder finder, WuyeXunjianActivity target, Object source) {
    return new WuyeXunjianActivity_ViewBinding<>(target, finder, source);
  }
}
