/*
 * Fills and later clears the five view fields of a MySecondDecorationAdapter.ViewHolder. The
 * constructor resolves each field from the source view by id and type. Unbind nulls them all so
 * the holder stops keeping the row's views. It can run only once per binding.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class MySecondDecorationAdapter$ViewHolder_ViewBinding<T extends MySecondDecorationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MySecondDecorationAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type; the
    // quoted field name appears in that error.
    target.tvDecoration = finder.findRequiredViewAsType(source, R.id.tv_decoration, "field 'tvDecoration'", TextView.class);
    target.tvDecorationType = finder.findRequiredViewAsType(source, R.id.tv_decoration_type, "field 'tvDecorationType'", TextView.class);
    target.rlTypeBg = finder.findRequiredViewAsType(source, R.id.rl_type_bg, "field 'rlTypeBg'", RelativeLayout.class);
    target.tvApplyTime = finder.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvDecorationStatus = finder.findRequiredViewAsType(source, R.id.tv_decoration_status, "field 'tvDecorationStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDecoration = null;
    target.tvDecorationType = null;
    target.rlTypeBg = null;
    target.tvApplyTime = null;
    target.tvDecorationStatus = null;

    this.target = null;
  }
}
