/*
 * Binds a WithGoodsOutActivity's back icon, title, three text inputs, image grid and submit row to
 * views found by a ButterKnife Finder. The back icon and the submit row both call the same
 * onViewClicked(View) and pass the clicked view, so the activity can tell them apart by id. unbind
 * nulls every field, removes both listeners, and may run only once per instance.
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

public class WithGoodsOutActivity_ViewBinding<T extends WithGoodsOutActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are held here because unbind needs them after the target's own fields
   * are cleared.
   */
  private View ivBackView;

  private View rlSubmitView;

  public WithGoodsOutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that come too quickly, so one tap reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etWithName = finder.findRequiredViewAsType(source, R.id.et_with_name, "field 'etWithName'", EditText.class);
    target.etWithPhone = finder.findRequiredViewAsType(source, R.id.et_with_phone, "field 'etWithPhone'", EditText.class);
    target.etGoodsDescription = finder.findRequiredViewAsType(source, R.id.et_goods_description, "field 'etGoodsDescription'", EditText.class);
    target.gvGoodsImg = finder.findRequiredViewAsType(source, R.id.gv_goods_img, "field 'gvGoodsImg'", MyGridView.class);
    // Reuses the local view variable; ivBackView still keeps the earlier back-icon reference.
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = finder.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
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
    // The target is cleared first, so a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etWithName = null;
    target.etWithPhone = null;
    target.etGoodsDescription = null;
    target.gvGoodsImg = null;
    target.rlSubmit = null;

    // Removing the listeners drops the anonymous classes that point back at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
