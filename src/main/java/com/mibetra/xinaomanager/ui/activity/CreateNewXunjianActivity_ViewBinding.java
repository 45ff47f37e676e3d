/*
 * Connects the views of a CreateNewXunjianActivity layout to the activity's fields and sends taps
 * on its eleven clickable views to the single onViewClicked handler. The constructor resolves
 * every view by id through the Finder and casts it either to a plain widget or to the custom
 * FlowLayout, MyGridView and MyListView types. For each clickable view, it stores the View in a
 * private field and attaches a debounced listener. unbind reverses both steps using those stored
 * references and may run only once per binding.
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
import com.mibetra.xinaomanager.ui.view.FlowLayout;
import com.mibetra.xinaomanager.ui.view.MyGridView;
import com.mibetra.xinaomanager.ui.view.MyListView;

public class CreateNewXunjianActivity_ViewBinding<T extends CreateNewXunjianActivity> implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null and relies on that null to reject a
   * second call.
   */
  protected T target;

  /**
   * Each of these eleven View fields holds one clickable view so that unbind can later remove its
   * listener.
   */
  private View view2131689819;

  private View view2131689756;

  private View view2131689753;

  private View view2131689754;

  private View view2131689755;

  private View view2131689759;

  private View view2131689761;

  private View view2131689750;

  private View view2131689764;

  private View view2131689651;

  private View view2131689767;

  /**
   * Every lookup is required: a missing id throws from findRequiredView or findRequiredViewAsType,
   * and a view of the wrong class throws from the cast, each message quoting the field
   * description. target is final so the anonymous listeners can capture it.
   */
  public CreateNewXunjianActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // flShanghu is cast to the custom FlowLayout, so the layout must declare fl_shanghu with that
    // class or a subclass, or binding fails here.
    target.flShanghu = finder.findRequiredViewAsType(source, R.id.fl_shanghu, "field 'flShanghu'", FlowLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // The listener holds target, tying the activity to the view until unbind; debouncing turns a
    // burst of fast taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOtherXunjian = finder.findRequiredViewAsType(source, R.id.tv_other_xunjian, "field 'tvOtherXunjian'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_other_xunjian, "field 'rlOtherXunjian' and method 'onViewClicked'");
    target.rlOtherXunjian = finder.castView(view, R.id.rl_other_xunjian, "field 'rlOtherXunjian'", RelativeLayout.class);
    view2131689756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three rows rl_yiduan, rl_erduan and rl_sanduan all route to the same handler, which must
    // distinguish them by the id of the view passed in.
    view = finder.findRequiredView(source, R.id.rl_yiduan, "field 'rlYiduan' and method 'onViewClicked'");
    target.rlYiduan = finder.castView(view, R.id.rl_yiduan, "field 'rlYiduan'", RelativeLayout.class);
    view2131689753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_erduan, "field 'rlErduan' and method 'onViewClicked'");
    target.rlErduan = finder.castView(view, R.id.rl_erduan, "field 'rlErduan'", RelativeLayout.class);
    view2131689754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sanduan, "field 'rlSanduan' and method 'onViewClicked'");
    target.rlSanduan = finder.castView(view, R.id.rl_sanduan, "field 'rlSanduan'", RelativeLayout.class);
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = finder.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    // rl_submit's reference goes into view2131689651, and unbind detaches it through that same
    // field, so the order of fields in the constructor and in unbind need not match.
    view2131689651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_store, "field 'rlAddStore' and method 'onViewClicked'");
    target.rlAddStore = finder.castView(view, R.id.rl_add_store, "field 'rlAddStore'", RelativeLayout.class);
    view2131689759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_store_center, "field 'rlAddStoreCenter' and method 'onViewClicked'");
    target.rlAddStoreCenter = finder.castView(view, R.id.rl_add_store_center, "field 'rlAddStoreCenter'", RelativeLayout.class);
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddStore = finder.findRequiredViewAsType(source, R.id.ll_add_store, "field 'llAddStore'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rl_xunjian_type, "field 'rlXunjianType' and method 'onViewClicked'");
    target.rlXunjianType = finder.castView(view, R.id.rl_xunjian_type, "field 'rlXunjianType'", RelativeLayout.class);
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXunjianType = finder.findRequiredViewAsType(source, R.id.tv_xunjian_type, "field 'tvXunjianType'", TextView.class);
    // mgvLocation, and lvMygroup further down, use the custom MyGridView and MyListView types;
    // like flShanghu, they fail the cast if the layout declares another class.
    target.mgvLocation = finder.findRequiredViewAsType(source, R.id.mgv_location, "field 'mgvLocation'", MyGridView.class);
    target.etXunjianName = finder.findRequiredViewAsType(source, R.id.et_xunjian_name, "field 'etXunjianName'", EditText.class);
    target.ivBlock1 = finder.findRequiredViewAsType(source, R.id.iv_block_1, "field 'ivBlock1'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_add_group, "field 'rlAddGroup' and method 'onViewClicked'");
    target.rlAddGroup = finder.castView(view, R.id.rl_add_group, "field 'rlAddGroup'", RelativeLayout.class);
    view2131689764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_group_center, "field 'rlAddGroupCenter' and method 'onViewClicked'");
    target.rlAddGroupCenter = finder.castView(view, R.id.rl_add_group_center, "field 'rlAddGroupCenter'", RelativeLayout.class);
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGroupInfo = finder.findRequiredViewAsType(source, R.id.ll_group_info, "field 'llGroupInfo'", LinearLayout.class);
    target.lvMygroup = finder.findRequiredViewAsType(source, R.id.lv_mygroup, "field 'lvMygroup'", MyListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise reach setOnClickListener on view
    // fields already set to null and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields releases its hold on the views; the activity must not read
    // these fields after unbind.
    target.tvTitle = null;
    target.flShanghu = null;
    target.ivBack = null;
    target.tvOtherXunjian = null;
    target.rlOtherXunjian = null;
    target.rlYiduan = null;
    target.rlErduan = null;
    target.rlSanduan = null;
    target.rlSubmit = null;
    target.rlAddStore = null;
    target.rlAddStoreCenter = null;
    target.llAddStore = null;
    target.rlXunjianType = null;
    target.tvXunjianType = null;
    target.mgvLocation = null;
    target.etXunjianName = null;
    target.ivBlock1 = null;
    target.rlAddGroup = null;
    target.rlAddGroupCenter = null;
    target.llGroupInfo = null;
    target.lvMygroup = null;

    // Removing each listener breaks the view-to-activity link that the captured target created.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689756.setOnClickListener(null);
    view2131689756 = null;
    view2131689753.setOnClickListener(null);
    view2131689753 = null;
    view2131689754.setOnClickListener(null);
    view2131689754 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;
    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689764.setOnClickListener(null);
    view2131689764 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;

    // Set last; any later unbind call fails the null check above.
    this.target = null;
  }
}
