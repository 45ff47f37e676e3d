/*
 * Fills and later clears the eight view fields of a MyPaidanSupplementAdapter.ViewHolder. The
 * constructor resolves each field from the source view by id and expected type. Unbind sets every
 * field back to null so the holder no longer keeps the row's views. Each binding can be unbound
 * only once.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class MyPaidanSupplementAdapter$ViewHolder_ViewBinding<T extends MyPaidanSupplementAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyPaidanSupplementAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view there is not of
    // the asked type; the quoted field name is used in that error message.
    target.rlRecord = finder.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.tvMalfunctionCount = finder.findRequiredViewAsType(source, R.id.tv_malfunction_count, "field 'tvMalfunctionCount'", TextView.class);
    target.tvRepairsPerson = finder.findRequiredViewAsType(source, R.id.tv_repairs_person, "field 'tvRepairsPerson'", TextView.class);
    target.tvRepairsTime = finder.findRequiredViewAsType(source, R.id.tv_repairs_time, "field 'tvRepairsTime'", TextView.class);
    target.tvRepairsDesc = finder.findRequiredViewAsType(source, R.id.tv_repairs_desc, "field 'tvRepairsDesc'", TextView.class);
    target.ivErrorImg = finder.findRequiredViewAsType(source, R.id.iv_error_img, "field 'ivErrorImg'", ImageView.class);
    target.ivErrorImg1 = finder.findRequiredViewAsType(source, R.id.iv_error_img1, "field 'ivErrorImg1'", ImageView.class);
    target.ivErrorImg2 = finder.findRequiredViewAsType(source, R.id.iv_error_img2, "field 'ivErrorImg2'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so a second call ends here with an exception instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlRecord = null;
    target.tvMalfunctionCount = null;
    target.tvRepairsPerson = null;
    target.tvRepairsTime = null;
    target.tvRepairsDesc = null;
    target.ivErrorImg = null;
    target.ivErrorImg1 = null;
    target.ivErrorImg2 = null;

    this.target = null;
  }
}
