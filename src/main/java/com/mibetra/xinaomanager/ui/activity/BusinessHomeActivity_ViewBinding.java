/*
 * Binds views from a layout source into fields of a BusinessHomeActivity and routes clicks on six
 * of them to the activity's single onViewClicked handler. The constructor looks up each view
 * through the Finder and stores it on the target. For clickable views it also keeps its own
 * reference, so the listener can be removed later. unbind reverses all of this: it nulls every
 * target field, detaches and drops the six listeners, then clears target, so it can succeed only
 * once per binding.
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
import com.mibetra.xinaomanager.ui.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The generic bound lets the same binding fill in an instance of any BusinessHomeActivity
 * subclass.
 */
public class BusinessHomeActivity_ViewBinding<T extends BusinessHomeActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are kept apart from the target fields so their listeners can still be detached
   * after those fields have been nulled.
   */
  private View view2131689652;

  private View view2131689653;

  private View view2131689655;

  private View view2131689654;

  private View view2131689659;

  private View view2131689661;

  public BusinessHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails, using the description text in its message, if the id is absent. A
    // layout missing any of these views therefore stops binding at once instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131689652 = view;
    // Every listener forwards the clicked view to the same onViewClicked, so that method must tell
    // the views apart by id. The debouncing base class drops repeated taps that arrive in quick
    // succession.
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
    // These views are display-only: they are looked up and type-checked in one step, and no
    // listener is attached or saved.
    target.tvDaibanCount = finder.findRequiredViewAsType(source, R.id.tv_daiban_count, "field 'tvDaibanCount'", TextView.class);
    target.tvDealNowCounts = finder.findRequiredViewAsType(source, R.id.tv_deal_now_counts, "field 'tvDealNowCounts'", TextView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.gvItem = finder.findRequiredViewAsType(source, R.id.gv_item, "field 'gvItem'", MyGridView.class);
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_edit_info, "field 'rlEditInfo' and method 'onViewClicked'");
    target.rlEditInfo = finder.castView(view, R.id.rl_edit_info, "field 'rlEditInfo'", RelativeLayout.class);
    view2131689655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon1 = finder.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.tvShanghuName = finder.findRequiredViewAsType(source, R.id.tv_shanghu_name, "field 'tvShanghuName'", TextView.class);
    target.tvEditInfo = finder.findRequiredViewAsType(source, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
    target.tvDataPecent = finder.findRequiredViewAsType(source, R.id.tv_data_pecent, "field 'tvDataPecent'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_shanghu_icon, "field 'ivShanghuIcon' and method 'onViewClicked'");
    // The cast fails if the layout declares this id with a view class other than CircleImageView.
    target.ivShanghuIcon = finder.castView(view, R.id.iv_shanghu_icon, "field 'ivShanghuIcon'", CircleImageView.class);
    view2131689654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLouwuName = finder.findRequiredViewAsType(source, R.id.tv_louwu_name, "field 'tvLouwuName'", TextView.class);
    target.tvLouwuPhone = finder.findRequiredViewAsType(source, R.id.tv_louwu_phone, "field 'tvLouwuPhone'", TextView.class);
    target.tvShangguangName = finder.findRequiredViewAsType(source, R.id.tv_shangguang_name, "field 'tvShangguangName'", TextView.class);
    target.tvShangguangPhone = finder.findRequiredViewAsType(source, R.id.tv_shangguang_phone, "field 'tvShangguangPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_today_daiban, "field 'rlTodayDaiban' and method 'onViewClicked'");
    target.rlTodayDaiban = finder.castView(view, R.id.rl_today_daiban, "field 'rlTodayDaiban'", RelativeLayout.class);
    view2131689659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_apply_now, "field 'rlApplyNow' and method 'onViewClicked'");
    target.rlApplyNow = finder.castView(view, R.id.rl_apply_now, "field 'rlApplyNow'", RelativeLayout.class);
    view2131689661 = view;
    // This is the sixth and last clickable view; all six share the one handler.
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
    // A second call throws instead of passing silently, because target is cleared at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no references to these views once it is
    // unbound.
    target.ivScan = null;
    target.ivLogout = null;
    target.tvDaibanCount = null;
    target.tvDealNowCounts = null;
    target.ivIcon = null;
    target.gvItem = null;
    target.rlTitle = null;
    target.rlEditInfo = null;
    target.ivIcon1 = null;
    target.tvShanghuName = null;
    target.tvEditInfo = null;
    target.tvDataPecent = null;
    target.ivShanghuIcon = null;
    target.tvLouwuName = null;
    target.tvLouwuPhone = null;
    target.tvShangguangName = null;
    target.tvShangguangPhone = null;
    target.rlTodayDaiban = null;
    target.rlApplyNow = null;

    // The saved references are needed here because the target fields are already null. Removing
    // each listener also breaks the link from the view to the target that the anonymous listener
    // captured.
    view2131689652.setOnClickListener(null);
    view2131689652 = null;
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
    view2131689655.setOnClickListener(null);
    view2131689655 = null;
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689659.setOnClickListener(null);
    view2131689659 = null;
    view2131689661.setOnClickListener(null);
    view2131689661 = null;

    // Cleared last, so any later call is caught by the check above.
    this.target = null;
  }
}
