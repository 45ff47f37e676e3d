/*
 * Finds each view the activity annotates, casts it and assigns it to the matching field, and
 * attaches click listeners that send iv_back and rl_qianshou taps to onViewClicked. The two
 * clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind nulls every field it set and can run only once; a second call throws
 * IllegalStateException.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class NotificationDeatilsActivity_ViewBinding<T extends NotificationDeatilsActivity> implements Unbinder {
  protected T target;

  private View view2131689819;

  private View view2131689772;

  public NotificationDeatilsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method, and ButterKnife uses it in the error it
    // raises when a required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, which keeps a
    // quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotifyTitle = finder.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
    target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvNotifyContent = finder.findRequiredViewAsType(source, R.id.tv_notify_content, "field 'tvNotifyContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_qianshou, "field 'rlQianshou' and method 'onViewClicked'");
    target.rlQianshou = finder.castView(view, R.id.rl_qianshou, "field 'rlQianshou'", RelativeLayout.class);
    view2131689772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQianshou = finder.findRequiredViewAsType(source, R.id.tv_qianshou, "field 'tvQianshou'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check makes a second unbind fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvNotifyTitle = null;
    target.tvStoreName = null;
    target.tvNotifyContent = null;
    target.rlQianshou = null;
    target.tvQianshou = null;

    // The listeners capture target, so they are removed together with the stored views.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689772.setOnClickListener(null);
    view2131689772 = null;

    this.target = null;
  }
}
