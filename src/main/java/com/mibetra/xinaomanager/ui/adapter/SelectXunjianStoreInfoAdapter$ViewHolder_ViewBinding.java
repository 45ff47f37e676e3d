/*
 * Looks up the five views that a SelectXunjianStoreInfoAdapter ViewHolder needs in the source view
 * and stores them in the holder's fields, all at once in the constructor. unbind later sets the
 * same fields back to null and then drops the holder reference.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class SelectXunjianStoreInfoAdapter$ViewHolder_ViewBinding<T extends SelectXunjianStoreInfoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelectXunjianStoreInfoAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each typed lookup fails if the layout lacks the id or if the view there has another type;
    // the quoted field name appears in that failure's message.
    target.ivStoreLogo = finder.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreType = finder.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.rlSelectBox = finder.findRequiredViewAsType(source, R.id.rl_select_box, "field 'rlSelectBox'", RelativeLayout.class);
    target.tvStoreLocation = finder.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvStoreType = null;
    target.rlSelectBox = null;
    target.tvStoreLocation = null;

    // Dropping target lets the holder be collected and marks this binding as used.
    this.target = null;
  }
}
