/*
 * Binds TemporaryRentActivity's eleven fields to its layout: two text inputs, four text views and
 * five clickable views. The back button, the ll_changdi_select row, the start and end time rows
 * and the submit button all call the same onViewClicked(View), so the activity must tell them
 * apart by view id. unbind nulls every field, detaches the five listeners and then clears target,
 * so a second call throws.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class TemporaryRentActivity_ViewBinding<T extends TemporaryRentActivity> implements Unbinder {
  protected T target;

  /**
   * There is one field per clickable view, kept only so that unbind can remove that view's
   * listener. The plain text and input fields need none.
   */
  private View view2131689819;

  private View view2131689859;

  private View view2131689861;

  private View view2131689862;

  private View view2131689651;

  public TemporaryRentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused: each findRequiredView result is cast into the target field, stored in its
    // keep field and given a listener before the next lookup overwrites it.
    View view;
    // A missing id makes findRequiredView fail with this description, so the layout must contain
    // every id bound here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // Each listener captures target and stays on its view until unbind, which is why unbind
    // detaches all five.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etLinkmanName = finder.findRequiredViewAsType(source, R.id.et_linkman_name, "field 'etLinkmanName'", EditText.class);
    target.etYezhuPhone = finder.findRequiredViewAsType(source, R.id.et_yezhu_phone, "field 'etYezhuPhone'", EditText.class);
    target.tvChangdiName = finder.findRequiredViewAsType(source, R.id.tv_changdi_name, "field 'tvChangdiName'", TextView.class);
    // The row and its text are separate views: the LinearLayout receives the clicks, while
    // tvChangdiName gets no listener.
    view = finder.findRequiredView(source, R.id.ll_changdi_select, "field 'llChangdiSelect' and method 'onViewClicked'");
    target.llChangdiSelect = finder.castView(view, R.id.ll_changdi_select, "field 'llChangdiSelect'", LinearLayout.class);
    view2131689859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = finder.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    view2131689861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    view2131689862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // A null target means unbind has already run. The exception stops a second pass from calling
    // setOnClickListener on keep fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etLinkmanName = null;
    target.etYezhuPhone = null;
    target.tvChangdiName = null;
    target.llChangdiSelect = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.rlSubmit = null;

    // Listeners are removed before the keep fields are nulled, because each removal needs the
    // stored view.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689859.setOnClickListener(null);
    view2131689859 = null;
    view2131689861.setOnClickListener(null);
    view2131689861 = null;
    view2131689862.setOnClickListener(null);
    view2131689862 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;

    // Clearing target last is what makes a later call fail the check above.
    this.target = null;
  }
}
