/*
 * Connects StoreTodayDealActivity's fields to views in its layout and sends the back button's
 * clicks to the activity's no-argument onViewClicked. The constructor does every lookup at once.
 * unbind undoes that work, so it must run after construction and only once, and it leaves the
 * activity's view fields null.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class StoreTodayDealActivity_ViewBinding<T extends StoreTodayDealActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button view only so that unbind can remove its click listener.
   */
  private View view2131689819;

  public StoreTodayDealActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so a
    // layout missing any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvNotification = finder.findRequiredViewAsType(source, R.id.lv_notification, "field 'lvNotification'", ListView.class);
    target.srlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.lvNotification = null;
    target.srlRefresh = null;

    view2131689819.setOnClickListener(null);
    view2131689819 = null;

    this.target = null;
  }
}
