/*
 * Finds the icon, name, apply time and status views of a TrackProgressAdapter row in the source
 * view, stores them in the holder, and sets them back to null on unbind.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class TrackProgressAdapter$ViewHolder_ViewBinding<T extends TrackProgressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TrackProgressAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each typed lookup fails, naming the field in its message, if the layout lacks the id or
    // holds another view type there.
    target.ivProgressIcon = finder.findRequiredViewAsType(source, R.id.iv_progress_icon, "field 'ivProgressIcon'", ImageView.class);
    target.tvProgressName = finder.findRequiredViewAsType(source, R.id.tv_progress_name, "field 'tvProgressName'", TextView.class);
    target.tvApplyTime = finder.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvProgressStatus = finder.findRequiredViewAsType(source, R.id.tv_progress_status, "field 'tvProgressStatus'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A binding can be released once; a second call sees the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProgressIcon = null;
    target.tvProgressName = null;
    target.tvApplyTime = null;
    target.tvProgressStatus = null;

    this.target = null;
  }
}
