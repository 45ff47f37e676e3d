/*
 * Lets ButterKnife bind FeePaymentAdapter.ViewHolder: bind returns a new
 * FeePaymentAdapter$ViewHolder_ViewBinding, which fills the holder's view fields from source and
 * can clear them.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeePaymentAdapter$ViewHolder_ViewBinder
  implements ViewBinder<FeePaymentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FeePaymentAdapter.ViewHolder target, Object source) {
    return new FeePaymentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
