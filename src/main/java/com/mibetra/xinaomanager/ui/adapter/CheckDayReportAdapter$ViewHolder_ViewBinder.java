/*
 * Lets ButterKnife bind CheckDayReportAdapter.ViewHolder: bind returns a new
 * CheckDayReportAdapter$ViewHolder_ViewBinding, which fills the holder's view fields from source
 * and can clear them.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckDayReportAdapter$ViewHolder_ViewBinder
  implements ViewBinder<CheckDayReportAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CheckDayReportAdapter.ViewHolder target, Object source) {
    return new CheckDayReportAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
