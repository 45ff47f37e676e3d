/*
 * Connects the views of the repair-record layout to WriteRepairsRecordActivity fields and sends
 * taps on four of them to onViewClicked. Every lookup runs in the constructor, and the Finder
 * fails on any missing id or wrong type. The four clickable views are kept in private fields.
 * unbind nulls the nine bound fields, detaches the four listeners and clears target, and it throws
 * if called again.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.ui.view.MyGridView;

public class WriteRepairsRecordActivity_ViewBinding<T extends WriteRepairsRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener, as are the three view fields after
   * it.
   */
  private View view2131689819;

  private View view2131689630;

  private View view2131689805;

  private View view2131689651;

  public WriteRepairsRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRepairsPerson = finder.findRequiredViewAsType(source, R.id.tv_repairs_person, "field 'tvRepairsPerson'", TextView.class);
    // Clickable views are found untyped first, so the same view is both cast into the field and
    // given the listener.
    view = finder.findRequiredView(source, R.id.rl_repairs_person, "field 'rlRepairsPerson' and method 'onViewClicked'");
    target.rlRepairsPerson = finder.castView(view, R.id.rl_repairs_person, "field 'rlRepairsPerson'", RelativeLayout.class);
    view2131689630 = view;
    // Every listener forwards to the single onViewClicked, which tells the taps apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRepairsTime = finder.findRequiredViewAsType(source, R.id.tv_repairs_time, "field 'tvRepairsTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_repairs_time, "field 'rlRepairsTime' and method 'onViewClicked'");
    target.rlRepairsTime = finder.castView(view, R.id.rl_repairs_time, "field 'rlRepairsTime'", RelativeLayout.class);
    view2131689805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRepairDesc = finder.findRequiredViewAsType(source, R.id.et_repair_desc, "field 'etRepairDesc'", EditText.class);
    // The grid must be a MyGridView, or the type check fails the binding.
    target.gvRepairs = finder.findRequiredViewAsType(source, R.id.gv_repairs, "field 'gvRepairs'", MyGridView.class);
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = finder.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    view2131689651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than failing on the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRepairsPerson = null;
    target.rlRepairsPerson = null;
    target.tvRepairsTime = null;
    target.rlRepairsTime = null;
    target.etRepairDesc = null;
    target.gvRepairs = null;
    target.rlSubmit = null;

    // Detaching the listeners drops the references they hold to target, so the activity is no
    // longer reachable from its views.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689630.setOnClickListener(null);
    view2131689630 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;

    this.target = null;
  }
}
