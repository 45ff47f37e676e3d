/*
 * Supplies the binding for a CreateNewXunjianActivity by constructing a
 * CreateNewXunjianActivity_ViewBinding, whose returned Unbinder later clears those views.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateNewXunjianActivity_ViewBinder implements ViewBinder<CreateNewXunjianActivity> {
  @Override
  public Unbinder bind(Finder finder, CreateNewXunjianActivity target, Object source) {
    return new CreateNewXunjianActivity_ViewBinding<>(target, finder, source);
  }
}
