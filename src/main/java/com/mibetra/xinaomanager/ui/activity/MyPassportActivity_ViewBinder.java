/*
 * Lets ButterKnife create the binding for MyPassportActivity by building a
 * MyPassportActivity_ViewBinding from the finder and source it is given.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPassportActivity_ViewBinder implements ViewBinder<MyPassportActivity> {
  @Override
  public Unbinder bind(Finder finder, MyPassportActivity target, Object source) {
    return new MyPassportActivity_ViewBinding<>(target, finder, source);
  }
}
