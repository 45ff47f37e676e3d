/*
 * Fills MyPassportActivity's four @BindView fields from the given source and sends clicks on the
 * scan and logout icons to onViewClicked; unbind later clears those fields and listeners. The two
 * clickable views are kept in fields so that unbind can detach their listeners. The target field
 * also acts as a flag, where null means the bindings are already cleared.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class MyPassportActivity_ViewBinding<T extends MyPassportActivity> implements Unbinder {
  protected T target;

  private View view2131689652;

  private View view2131689653;

  /**
   * The quoted strings name the field, and the method where there is one, for the error raised
   * when a required view is missing or has the wrong type.
   */
  public MyPassportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.vpPassport = finder.findRequiredViewAsType(source, R.id.vp_passport, "field 'vpPassport'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131689652 = view;
    // The clicked view is passed through so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_logout, "field 'ivLogout' and method 'onViewClicked'");
    target.ivLogout = finder.castView(view, R.id.iv_logout, "field 'ivLogout'", ImageView.class);
    view2131689653 = view;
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
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlTitle = null;
    target.vpPassport = null;
    target.ivScan = null;
    target.ivLogout = null;

    view2131689652.setOnClickListener(null);
    view2131689652 = null;
    view2131689653.setOnClickListener(null);
    view2131689653 = null;

    this.target = null;
  }
}
