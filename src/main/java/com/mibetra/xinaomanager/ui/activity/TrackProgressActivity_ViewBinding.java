/*
 * Wires a TrackProgressActivity's view fields to views located in a source through a ButterKnife
 * Finder, and routes back-icon clicks to the activity's no-argument onViewClicked. The constructor
 * does every lookup. unbind reverses them and may run only once.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.ui.view.SuperSwipeRefreshLayout;

public class TrackProgressActivity_ViewBinding<T extends TrackProgressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the back icon's click listener after the target's own fields
   * are nulled.
   */
  private View ivBackView;

  public TrackProgressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the lines below
    // can dereference view without a check.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvProgress = finder.findRequiredViewAsType(source, R.id.lv_progress, "field 'lvProgress'", ListView.class);
    target.srlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SuperSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lvProgress = null;
    target.srlRefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
