/*
 * Hands ButterKnife a way to bind CalendarAdapter.ViewHolder: bind returns a new
 * CalendarAdapter$ViewHolder_ViewBinding, which fills the holder's view fields from source and can
 * later clear them.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CalendarAdapter$ViewHolder_ViewBinder
  implements ViewBinder<CalendarAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CalendarAdapter.ViewHolder target, Object source) {
    return new CalendarAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
