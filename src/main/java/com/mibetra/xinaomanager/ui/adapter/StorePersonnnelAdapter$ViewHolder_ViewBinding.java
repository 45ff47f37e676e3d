/*
 * Finds the seven views of a StorePersonnnelAdapter row in the source view and stores them in the
 * holder's fields, with a CircleImageView for the portrait. Lookups run in the order written, and
 * the first missing or mistyped view throws before any later field is set. unbind clears all seven
 * fields and the holder reference.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StorePersonnnelAdapter$ViewHolder_ViewBinding<T extends StorePersonnnelAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public StorePersonnnelAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The layout must hold a CircleImageView under this id, or the typed lookup fails.
    target.civPersonnelIcon = finder.findRequiredViewAsType(source, R.id.civ_personnel_icon, "field 'civPersonnelIcon'", CircleImageView.class);
    target.tvPersonnelName = finder.findRequiredViewAsType(source, R.id.tv_personnel_name, "field 'tvPersonnelName'", TextView.class);
    target.tvPersonnelPosition = finder.findRequiredViewAsType(source, R.id.tv_personnel_position, "field 'tvPersonnelPosition'", TextView.class);
    target.rlPersonnelPosition = finder.findRequiredViewAsType(source, R.id.rl_personnel_position, "field 'rlPersonnelPosition'", RelativeLayout.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPersonnelPhone = finder.findRequiredViewAsType(source, R.id.tv_personnel_phone, "field 'tvPersonnelPhone'", TextView.class);
    target.ivAuditStatus = finder.findRequiredViewAsType(source, R.id.iv_audit_status, "field 'ivAuditStatus'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civPersonnelIcon = null;
    target.tvPersonnelName = null;
    target.tvPersonnelPosition = null;
    target.rlPersonnelPosition = null;
    target.tvPhone = null;
    target.tvPersonnelPhone = null;
    target.ivAuditStatus = null;

    // Dropping target lets the holder be collected and marks this binding as used.
    this.target = null;
  }
}
