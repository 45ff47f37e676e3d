/*
 * ButterKnife hook that binds an AddStorePersonActivity by building its
 * AddStorePersonActivity_ViewBinding from the given finder and source.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddStorePersonActivity_ViewBinder implements ViewBinder<AddStorePersonActivity> {
  @Override public Unbinder bind(Finder finder, AddStorePersonActivity target, Object source) {
    return new AddStorePersonActivity_ViewBinding<>(target, finder, source);
  }
}
