/*
 * Gives ButterKnife a binding for each MyPaidanSupplementAdapter.ViewHolder; bind returns a new
 * ViewBinding, whose constructor looks up the holder's views at once.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPaidanSupplementAdapter$ViewHolder_ViewBinder implements ViewBinder<MyPaidanSupplementAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyPaidanSupplementAdapter.ViewHolder target, Object source) {
    return new MyPaidanSupplementAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
