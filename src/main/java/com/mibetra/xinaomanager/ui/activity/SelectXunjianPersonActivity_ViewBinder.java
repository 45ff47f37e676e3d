/*
 * Entry point the binding library calls for SelectXunjianPersonActivity. bind only builds a
 * SelectXunjianPersonActivity_ViewBinding from the given target, finder and source.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectXunjianPersonActivity_ViewBinder
implements ViewBinder<SelectXunjianPersonActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectXunjianPersonActivity target, Object source) {
    return new SelectXunjianPersonActivity_ViewBinding<>(target, finder, source);
  }
}
