/*
 * Supplies the view binding for DataReportActivity by creating a DataReportActivity_ViewBinding
 * for the given target, finder and source.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataReportActivity_ViewBinder implements ViewBinder<DataReportActivity> {
  @Override public Unbinder bind(Finder finder, DataReportActivity target, Object source) {
    return new DataReportActivity_ViewBinding<>(target, finder, source);
  }
}
