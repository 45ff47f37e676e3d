/*
 * Finds each bound view of WuyeXunjianActivity in source, stores it in the matching field, and
 * routes back and right-title clicks to onViewClicked. The constructor must finish before the
 * activity uses any of these fields. unbind undoes this and may run only once.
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

public class WuyeXunjianActivity_ViewBinding<T extends WuyeXunjianActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back button's click listener; tvTitleRightView below serves
   * the same purpose.
   */
  private View ivBackView;

  private View tvTitleRightView;

  public WuyeXunjianActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and the text names the field and method
    // so the broken binding can be found.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvXunjian = finder.findRequiredViewAsType(source, R.id.lv_xunjian, "field 'lvXunjian'", ListView.class);
    target.srlXunjian = finder.findRequiredViewAsType(source, R.id.srl_xunjian, "field 'srlXunjian'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.lvXunjian = null;
    target.srlXunjian = null;

    // Removing the listeners drops their hold on target, which the anonymous classes captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;

    this.target = null;
  }
}
