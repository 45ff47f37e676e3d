/*
 * Binds RepairsFinishActivity's views. The constructor looks up each view by id, stores it in the
 * activity field of the same name, and gives each of the four clickable views a listener that
 * forwards to onViewClicked. It keeps those four views so that unbind can detach their listeners.
 * unbind nulls every field it set and then its own target, so a second call throws.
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

public class RepairsFinishActivity_ViewBinding<T extends RepairsFinishActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and it serves as the marker that the bindings are
   * still active.
   */
  protected T target;

  /**
   * Kept only so that unbind can clear the click listener set on it.
   */
  private View ivBackView;

  private View rlRepairsManView;

  private View rlRepairsTimeView;

  private View rlSubmitView;

  public RepairsFinishActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a removed or renamed view fails at
    // bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap on submit runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are looked up and cast in one step.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRepairMan = finder.findRequiredViewAsType(source, R.id.et_repair_man, "field 'etRepairMan'", EditText.class);
    view = finder.findRequiredView(source, R.id.rl_repairs_man, "field 'rlRepairsMan' and method 'onViewClicked'");
    target.rlRepairsMan = finder.castView(view, R.id.rl_repairs_man, "field 'rlRepairsMan'", RelativeLayout.class);
    rlRepairsManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRepairsTime = finder.findRequiredViewAsType(source, R.id.tv_repairs_time, "field 'tvRepairsTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_repairs_time, "field 'rlRepairsTime' and method 'onViewClicked'");
    target.rlRepairsTime = finder.castView(view, R.id.rl_repairs_time, "field 'rlRepairsTime'", RelativeLayout.class);
    rlRepairsTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRepairDesc = finder.findRequiredViewAsType(source, R.id.et_repair_desc, "field 'etRepairDesc'", EditText.class);
    target.gvRepairsFinish = finder.findRequiredViewAsType(source, R.id.gv_repairs_finish, "field 'gvRepairsFinish'", MyGridView.class);
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = finder.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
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
    // Set to null at the end of the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etRepairMan = null;
    target.rlRepairsMan = null;
    target.tvRepairsTime = null;
    target.rlRepairsTime = null;
    target.etRepairDesc = null;
    target.gvRepairsFinish = null;
    target.rlSubmit = null;

    // Detaching the listeners stops these views from reaching the activity through the captured
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlRepairsManView.setOnClickListener(null);
    rlRepairsManView = null;
    rlRepairsTimeView.setOnClickListener(null);
    rlRepairsTimeView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;

    this.target = null;
  }
}
