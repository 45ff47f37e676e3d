/*
 * Binds KaoQinActivity's back arrow, title, month label, calendar grid and record list into its
 * fields, and attaches debounced listeners calling onViewClicked to the back arrow and the
 * previous and next month buttons; unbind clears fields and listeners and may run only once.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.ui.view.MyGridView;
import com.mibetra.xinaomanager.R;

public class KaoQinActivity_ViewBinding<T extends KaoQinActivity> implements Unbinder {
  protected T target;

  private View viewIvBack;

  /**
   * The month buttons have no fields on the activity, so these references are the only way unbind
   * can reach them to detach their listeners.
   */
  private View viewTvLastMonth;

  private View viewTvNextMonth;

  public KaoQinActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMonth = finder.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // The grid is cast to MyGridView, so the layout must declare that class, or a subclass, for
    // this id.
    target.gvCalendar = finder.findRequiredViewAsType(source, R.id.gv_calendar, "field 'gvCalendar'", MyGridView.class);
    target.lvKaoqin = finder.findRequiredViewAsType(source, R.id.lv_kaoqin, "field 'lvKaoqin'", ListView.class);
    // Only the method is bound here: the view is looked up so its listener can be set, but nothing
    // is stored on the target.
    view = finder.findRequiredView(source, R.id.tv_last_month, "method 'onViewClicked'");
    viewTvLastMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_month, "method 'onViewClicked'");
    viewTvNextMonth = view;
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
    // Throws on a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMonth = null;
    target.gvCalendar = null;
    target.lvKaoqin = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLastMonth.setOnClickListener(null);
    viewTvLastMonth = null;
    viewTvNextMonth.setOnClickListener(null);
    viewTvNextMonth = null;

    this.target = null;
  }
}
