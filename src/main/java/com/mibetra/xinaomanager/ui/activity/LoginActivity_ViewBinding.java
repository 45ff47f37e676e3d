/*
 * Looks up the login screen's views by id, stores them in the activity's fields and routes clicks
 * on the login and get-code areas to onViewClicked. unbind clears those fields and listeners, and
 * it may run only once.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the login view so unbind can detach its listener.
   */
  private View view2131689733;

  /**
   * Keeps the get-code view for the same reason.
   */
  private View view2131689731;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etUserPhone = finder.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etUserPsd = finder.findRequiredViewAsType(source, R.id.et_user_psd, "field 'etUserPsd'", EditText.class);
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    view2131689733 = view;
    // The debouncing listener drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSeconds = finder.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_getcode, "field 'rlGetcode' and method 'onViewClicked'");
    target.rlGetcode = finder.castView(view, R.id.rl_getcode, "field 'rlGetcode'", RelativeLayout.class);
    view2131689731 = view;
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
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUserPhone = null;
    target.etUserPsd = null;
    target.rlLogin = null;
    target.tvSeconds = null;
    target.rlGetcode = null;

    // Removing the listeners stops the views from referring back to the activity after unbind.
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689731.setOnClickListener(null);
    view2131689731 = null;

    this.target = null;
  }
}
