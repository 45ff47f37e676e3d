/*
 * Fills the nine view fields of a RepairsSubmitActivity from source through finder and sends
 * clicks on iv_back and rl_submit to its onViewClicked. Every lookup is required, so a missing id
 * or a view of the wrong type throws during construction. unbind nulls the same nine fields,
 * removes both listeners and clears target, so a second call throws IllegalStateException.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.ui.view.MyGridView;

public class RepairsSubmitActivity_ViewBinding<T extends RepairsSubmitActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_back view only so that unbind can remove its listener.
   */
  private View view2131689819;

  private View view2131689651;

  public RepairsSubmitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The grid is cast to MyGridView, so the layout must use that view class for gv_repairs_img.
    target.gvRepairsImg = finder.findRequiredViewAsType(source, R.id.gv_repairs_img, "field 'gvRepairsImg'", MyGridView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // Passes the clicked view on, and the activity's onViewClicked then finishes on iv_back or
    // submits on rl_submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRepairTitle = finder.findRequiredViewAsType(source, R.id.et_repair_title, "field 'etRepairTitle'", EditText.class);
    target.etRepairAddress = finder.findRequiredViewAsType(source, R.id.et_repair_address, "field 'etRepairAddress'", EditText.class);
    target.etRepairCause = finder.findRequiredViewAsType(source, R.id.et_repair_cause, "field 'etRepairCause'", EditText.class);
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = finder.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    view2131689651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = finder.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvSubmit = finder.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.gvRepairsImg = null;
    target.ivBack = null;
    target.etRepairTitle = null;
    target.etRepairAddress = null;
    target.etRepairCause = null;
    target.rlSubmit = null;
    target.llParent = null;
    target.tvSubmit = null;

    // Clearing the listeners drops the anonymous classes that hold target.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;

    this.target = null;
  }
}
