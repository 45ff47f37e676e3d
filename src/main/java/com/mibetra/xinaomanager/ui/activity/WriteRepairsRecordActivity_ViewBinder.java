/*
 * Lets ButterKnife bind a WriteRepairsRecordActivity by building its
 * WriteRepairsRecordActivity_ViewBinding and returning it as the Unbinder.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WriteRepairsRecordActivity_ViewBinder implements ViewBinder<WriteRepairsRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, WriteRepairsRecordActivity target, Object source) {
    return new WriteRepairsRecordActivity_ViewBinding<>(target, finder, source);
  }
}
