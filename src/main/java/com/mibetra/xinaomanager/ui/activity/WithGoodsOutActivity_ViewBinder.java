/*
 * Gives ButterKnife a WithGoodsOutActivity_ViewBinding for the target, finder and source. Its
 * Unbinder clears those bindings later.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithGoodsOutActivity_ViewBinder implements ViewBinder<WithGoodsOutActivity> {
  @Override
  public Unbinder bind(Finder finder, WithGoodsOutActivity target, Object source) {
    return new WithGoodsOutActivity_ViewBinding<>(target, finder, source);
  }
}
