/*
 * Finds each view of a ManagerHomeActivity in the given source, assigns it to the matching field,
 * and sends clicks on the logout icon to onViewClicked. The object it builds is the Unbinder:
 * unbind clears those fields and the listener, and it can succeed only once.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ManagerHomeActivity_ViewBinding<T extends ManagerHomeActivity> implements Unbinder {
  protected T target;

  private View logoutClickView;

  public ManagerHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.tvTimeNow = finder.findRequiredViewAsType(source, R.id.tv_time_now, "field 'tvTimeNow'", TextView.class);
    target.tvManagerName = finder.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.tvManagerBumen = finder.findRequiredViewAsType(source, R.id.tv_manager_bumen, "field 'tvManagerBumen'", TextView.class);
    target.gvManagerHome = finder.findRequiredViewAsType(source, R.id.gv_manager_home, "field 'gvManagerHome'", GridView.class);
    target.rlManagerTitle = finder.findRequiredViewAsType(source, R.id.rl_manager_title, "field 'rlManagerTitle'", RelativeLayout.class);
    target.tvLastLogin = finder.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvLastLogin'", TextView.class);
    target.tvTodayBaobiao = finder.findRequiredViewAsType(source, R.id.tv_today_baobiao, "field 'tvTodayBaobiao'", TextView.class);
    target.tvXiaoshouShencha = finder.findRequiredViewAsType(source, R.id.tv_xiaoshou_shencha, "field 'tvXiaoshouShencha'", TextView.class);
    target.rlXiaoshouShencha = finder.findRequiredViewAsType(source, R.id.rl_xiaoshou_shencha, "field 'rlXiaoshouShencha'", RelativeLayout.class);
    target.tvDaishenpi = finder.findRequiredViewAsType(source, R.id.tv_daishenpi, "field 'tvDaishenpi'", TextView.class);
    target.tvIsShenpi = finder.findRequiredViewAsType(source, R.id.tv_is_shenpi, "field 'tvIsShenpi'", TextView.class);
    // The logout view is looked up once and then cast, because it is both a field and a click
    // target. It is also kept in logoutClickView so unbind can detach its listener.
    View view = finder.findRequiredView(source, R.id.iv_logout, "field 'ivLogout' and method 'onViewClicked'");
    target.ivLogout = finder.castView(view, R.id.iv_logout, "field 'ivLogout'", ImageView.class);
    logoutClickView = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posts after a click has
    // run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.civUserIcon = finder.findRequiredViewAsType(source, R.id.civ_user_icon, "field 'civUserIcon'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTimeNow = null;
    target.tvManagerName = null;
    target.tvManagerBumen = null;
    target.gvManagerHome = null;
    target.rlManagerTitle = null;
    target.tvLastLogin = null;
    target.tvTodayBaobiao = null;
    target.tvXiaoshouShencha = null;
    target.rlXiaoshouShencha = null;
    target.tvDaishenpi = null;
    target.tvIsShenpi = null;
    target.ivLogout = null;
    target.civUserIcon = null;

    // Removing the listener drops the reference from the view back to target through the anonymous
    // class.
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;

    this.target = null;
  }
}
