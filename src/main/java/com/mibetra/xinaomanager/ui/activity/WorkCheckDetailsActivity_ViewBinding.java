/*
 * Connects the views of a work-check details layout to fields on a WorkCheckDetailsActivity and
 * sends taps on six of them to its onViewClicked method. The constructor does every lookup at once
 * against the given source, with the Finder fetching each id and checking its type. Views that
 * take clicks are also kept in private fields. unbind must follow the constructor exactly once: it
 * nulls all eighteen bound fields on the target, detaches the six click listeners and drops the
 * target, and a second call throws.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;
import com.bm.library.PhotoView;

public class WorkCheckDetailsActivity_ViewBinding<T extends WorkCheckDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the five view fields below
   * play the same role for their own views.
   */
  private View view2131689819;

  private View view2131689711;

  private View view2131689712;

  private View view2131689623;

  private View view2131689624;

  private View view2131689625;

  public WorkCheckDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the description string if the id is absent from
    // source, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Click targets are found untyped and then cast, so the same view object can be stored in the
    // field and also receive the listener; castView checks it against ImageView first.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // The debouncing listener filters rapid repeat taps and then calls doClick, which passes the
    // tapped view on to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single findRequiredViewAsType
    // call and need no private field here.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvApplyType = finder.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tvApplyType'", TextView.class);
    target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvApplyTime = finder.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyAddress = finder.findRequiredViewAsType(source, R.id.tv_apply_address, "field 'tvApplyAddress'", TextView.class);
    target.tvApplyDesc = finder.findRequiredViewAsType(source, R.id.tv_apply_desc, "field 'tvApplyDesc'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_bohui, "field 'rlBohui' and method 'onViewClicked'");
    target.rlBohui = finder.castView(view, R.id.rl_bohui, "field 'rlBohui'", RelativeLayout.class);
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pass, "field 'rlPass' and method 'onViewClicked'");
    target.rlPass = finder.castView(view, R.id.rl_pass, "field 'rlPass'", RelativeLayout.class);
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBohuiCause = finder.findRequiredViewAsType(source, R.id.tv_bohui_cause, "field 'tvBohuiCause'", TextView.class);
    target.llBohuiCause = finder.findRequiredViewAsType(source, R.id.ll_bohui_cause, "field 'llBohuiCause'", LinearLayout.class);
    target.tvFinishStatus = finder.findRequiredViewAsType(source, R.id.tv_finish_status, "field 'tvFinishStatus'", TextView.class);
    target.rlFinishStatus = finder.findRequiredViewAsType(source, R.id.rl_finish_status, "field 'rlFinishStatus'", RelativeLayout.class);
    target.rlStatus = finder.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_error_img, "field 'ivErrorImg' and method 'onViewClicked'");
    // castView requires each of the three error images to be a PhotoView, and each also forwards
    // taps to the same onViewClicked.
    target.ivErrorImg = finder.castView(view, R.id.iv_error_img, "field 'ivErrorImg'", PhotoView.class);
    view2131689623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_error_img1, "field 'ivErrorImg1' and method 'onViewClicked'");
    target.ivErrorImg1 = finder.castView(view, R.id.iv_error_img1, "field 'ivErrorImg1'", PhotoView.class);
    view2131689624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_error_img2, "field 'ivErrorImg2' and method 'onViewClicked'");
    target.ivErrorImg2 = finder.castView(view, R.id.iv_error_img2, "field 'ivErrorImg2'", PhotoView.class);
    view2131689625 = view;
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
    // A second unbind throws here rather than failing on the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity outlive its views without holding on to them.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvApplyType = null;
    target.tvStoreName = null;
    target.tvApplyTime = null;
    target.tvApplyAddress = null;
    target.tvApplyDesc = null;
    target.rlBohui = null;
    target.rlPass = null;
    target.tvBohuiCause = null;
    target.llBohuiCause = null;
    target.tvFinishStatus = null;
    target.rlFinishStatus = null;
    target.rlStatus = null;
    target.ivErrorImg = null;
    target.ivErrorImg1 = null;
    target.ivErrorImg2 = null;

    // Each listener must be removed because the anonymous listeners capture target; left in place,
    // they would keep the activity reachable from the view tree.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689623.setOnClickListener(null);
    view2131689623 = null;
    view2131689624.setOnClickListener(null);
    view2131689624 = null;
    view2131689625.setOnClickListener(null);
    view2131689625 = null;

    // Cleared last, so the null check at the top of unbind only trips after a complete unbind.
    this.target = null;
  }
}
