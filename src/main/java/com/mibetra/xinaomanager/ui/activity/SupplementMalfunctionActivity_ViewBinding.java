/*
 * Fills SupplementMalfunctionActivity's @BindView fields from the layout and sends clicks on the
 * back and submit views to onViewClicked(View). The clicked view is passed along so the activity
 * can switch on its id. The constructor binds everything at once. unbind clears the fields and
 * both listeners, and it refuses a second call.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.ui.view.MyGridView;

public class SupplementMalfunctionActivity_ViewBinding<T extends SupplementMalfunctionActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131689819;

  private View view2131689651;

  public SupplementMalfunctionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the error when the
    // layout lacks this id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one quick double tap on a
    // button does not run its action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMalfunctionDetails = finder.findRequiredViewAsType(source, R.id.et_malfunction_details, "field 'etMalfunctionDetails'", EditText.class);
    target.gvSupplement = finder.findRequiredViewAsType(source, R.id.gv_supplement, "field 'gvSupplement'", MyGridView.class);
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = finder.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    view2131689651 = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etMalfunctionDetails = null;
    target.gvSupplement = null;
    target.rlSubmit = null;

    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;

    this.target = null;
  }
}
