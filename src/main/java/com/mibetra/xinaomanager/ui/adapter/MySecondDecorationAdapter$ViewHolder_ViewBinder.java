/*
 * Gives ButterKnife a binding for each MySecondDecorationAdapter.ViewHolder; bind returns a new
 * ViewBinding that looks up the holder's views at once.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySecondDecorationAdapter$ViewHolder_ViewBinder implements ViewBinder<MySecondDecorationAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MySecondDecorationAdapter.ViewHolder target, Object source) {
    return new MySecondDecorationAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
