/*
 * Gives ButterKnife a binding for each NotificationAdapter.ViewHolder; bind returns a new
 * ViewBinding that looks up the holder's views at once.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationAdapter$ViewHolder_ViewBinder implements ViewBinder<NotificationAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NotificationAdapter.ViewHolder target, Object source) {
    return new NotificationAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
