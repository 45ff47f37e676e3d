/*
 * Binds RepairsActivity's back arrow, title and two LinearLayout views into its fields; the back
 * arrow and both layouts get debounced listeners that all call onViewClicked, which must dispatch
 * on the clicked view's id. unbind nulls the fields, detaches the three listeners and can be
 * called only once.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class RepairsActivity_ViewBinding<T extends RepairsActivity> implements Unbinder {
  protected T target;

  private View viewIvBack;

  /**
   * These separate references to the clickable views survive the nulling of the target's fields in
   * unbind, which still needs them to remove the listeners.
   */
  private View viewLlYouchang;

  private View viewLlWuchang;

  public RepairsActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    // A missing ll_youchang, or one that is not a LinearLayout, makes binding throw with the
    // description string in the message.
    view = finder.findRequiredView(source, R.id.ll_youchang, "field 'llYouchang' and method 'onViewClicked'");
    target.llYouchang = finder.castView(view, R.id.ll_youchang, "field 'llYouchang'", LinearLayout.class);
    viewLlYouchang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wuchang, "field 'llWuchang' and method 'onViewClicked'");
    target.llWuchang = finder.castView(view, R.id.ll_wuchang, "field 'llWuchang'", LinearLayout.class);
    viewLlWuchang = view;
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
    // A second call throws, since the private references below were nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.llYouchang = null;
    target.llWuchang = null;

    // Removing the listeners drops each view's reference to the target captured by its listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlYouchang.setOnClickListener(null);
    viewLlYouchang = null;
    viewLlWuchang.setOnClickListener(null);
    viewLlWuchang = null;

    this.target = null;
  }
}
