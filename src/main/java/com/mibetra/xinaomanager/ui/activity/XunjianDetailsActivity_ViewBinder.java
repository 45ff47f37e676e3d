/*
 * Creates the view binding for a XunjianDetailsActivity, which finds and wires its views and
 * returns the Unbinder that clears them again.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XunjianDetailsActivity_ViewBinder implements ViewBinder<XunjianDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, XunjianDetailsActivity target, Object source) {
    return new XunjianDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
