/*
 * Looks up every annotated WorkCheckActivity view through a ButterKnife Finder and assigns it to
 * the matching field. It then attaches debounced click listeners to the back icon and to both tab
 * rows. All three listeners pass the clicked view to onViewClicked(View), which switches on the
 * view id to decide between closing the screen and changing tabs. unbind clears the ten fields and
 * the three listeners, and refuses a second call.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class WorkCheckActivity_ViewBinding<T extends WorkCheckActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View ivBackView;

  private View rlNoCheckView;

  private View rlCheckOverView;

  public WorkCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is what the Finder reports if the id is missing, and it names both
    // the field and the click method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoCheck = finder.findRequiredViewAsType(source, R.id.tv_no_check, "field 'tvNoCheck'", TextView.class);
    // The tab rows get the same forwarding listener as the back icon, because the activity's click
    // handler switches on all three ids.
    view = finder.findRequiredView(source, R.id.rl_no_check, "field 'rlNoCheck' and method 'onViewClicked'");
    target.rlNoCheck = finder.castView(view, R.id.rl_no_check, "field 'rlNoCheck'", RelativeLayout.class);
    rlNoCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckOver = finder.findRequiredViewAsType(source, R.id.tv_check_over, "field 'tvCheckOver'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_check_over, "field 'rlCheckOver' and method 'onViewClicked'");
    target.rlCheckOver = finder.castView(view, R.id.rl_check_over, "field 'rlCheckOver'", RelativeLayout.class);
    rlCheckOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two list and refresh pairs are bound without listeners; the activity attaches their
    // adapters and refresh callbacks itself.
    target.lvWorkApply = finder.findRequiredViewAsType(source, R.id.lv_work_apply, "field 'lvWorkApply'", ListView.class);
    target.srlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.lvFinishWorkApply = finder.findRequiredViewAsType(source, R.id.lv_finish_work_apply, "field 'lvFinishWorkApply'", ListView.class);
    target.srlFinishRefresh = finder.findRequiredViewAsType(source, R.id.srl_finish_refresh, "field 'srlFinishRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvNoCheck = null;
    target.rlNoCheck = null;
    target.tvCheckOver = null;
    target.rlCheckOver = null;
    target.lvWorkApply = null;
    target.srlRefresh = null;
    target.lvFinishWorkApply = null;
    target.srlFinishRefresh = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlNoCheckView.setOnClickListener(null);
    rlNoCheckView = null;
    rlCheckOverView.setOnClickListener(null);
    rlCheckOverView = null;
  }
}
