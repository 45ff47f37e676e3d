/*
 * Fills and later clears the six view fields of a NotificationAdapter.ViewHolder. The constructor
 * resolves each field from the source view by id and expected type. Unbind sets every field back
 * to null so the holder releases the row's views, and it can run only once per binding.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class NotificationAdapter$ViewHolder_ViewBinding<T extends NotificationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NotificationAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the asked
    // type, naming the quoted field in the error.
    target.tvNotiTitle = finder.findRequiredViewAsType(source, R.id.tv_noti_title, "field 'tvNotiTitle'", TextView.class);
    target.ivNotiStatus = finder.findRequiredViewAsType(source, R.id.iv_noti_status, "field 'ivNotiStatus'", ImageView.class);
    target.tvSender = finder.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
    target.tvNotiTime = finder.findRequiredViewAsType(source, R.id.tv_noti_time, "field 'tvNotiTime'", TextView.class);
    target.tvNeedAccept = finder.findRequiredViewAsType(source, R.id.tv_need_accept, "field 'tvNeedAccept'", TextView.class);
    target.rlNeedAccept = finder.findRequiredViewAsType(source, R.id.rl_need_accept, "field 'rlNeedAccept'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once unbound, target is null, so another call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNotiTitle = null;
    target.ivNotiStatus = null;
    target.tvSender = null;
    target.tvNotiTime = null;
    target.tvNeedAccept = null;
    target.rlNeedAccept = null;

    this.target = null;
  }
}
