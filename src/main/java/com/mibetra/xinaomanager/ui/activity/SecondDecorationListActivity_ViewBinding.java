/*
 * Binds the views of a SecondDecorationListActivity to its fields and sends clicks on the back
 * icon and the right-hand title text to its onViewClicked. The constructor looks each view up in
 * source through the Finder, keeping the two clickable views in private fields so their listeners
 * can be detached later. unbind undoes everything once: it nulls the target's four view fields,
 * removes both click listeners and drops the target.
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

public class SecondDecorationListActivity_ViewBinding<T extends SecondDecorationListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back icon's click listener; the next field plays the same
   * role for the right-hand title text.
   */
  private View view2131689819;

  private View view2131690102;

  public SecondDecorationListActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131690102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvDecoration = finder.findRequiredViewAsType(source, R.id.lv_decoration, "field 'lvDecoration'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.lvDecoration = null;

    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131690102.setOnClickListener(null);
    view2131690102 = null;

    this.target = null;
  }
}
