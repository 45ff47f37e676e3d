/*
 * Creates the binding for a TrackProgressAdapter ViewHolder by passing the Finder, holder and
 * source view to its ViewBinding constructor.
 */
package com.mibetra.xinaomanager.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrackProgressAdapter$ViewHolder_ViewBinder implements ViewBinder<TrackProgressAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, TrackProgressAdapter.ViewHolder target, Object source) {
    return new TrackProgressAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
