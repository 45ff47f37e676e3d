/*
 * Links the activity's view fields to its layout and routes clicks on four views to onViewClicked.
 * The constructor finds each required view and casts it into the matching activity field. For
 * back, search, select-all and submit it also keeps the view in a field and sets a debouncing
 * click listener. unbind reverses this: it clears the activity's fields, removes those four
 * listeners and drops the target, so a second call throws.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class SelectStoreListActivity_ViewBinding<T extends SelectStoreListActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these four fields keeps a clickable view only so unbind can remove its listener.
   */
  private View view2131689819;

  private View view2131689821;

  private View view2131689686;

  private View view2131689651;

  public SelectStoreListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the layout lacks this
    // id, so layout and activity fields must stay in step.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap on back or submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this
    // object.
    target.etStoreName = finder.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131689821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spStoreType = finder.findRequiredViewAsType(source, R.id.sp_store_type, "field 'spStoreType'", Spinner.class);
    target.spStoreLocation = finder.findRequiredViewAsType(source, R.id.sp_store_location, "field 'spStoreLocation'", Spinner.class);
    target.spFirstZimu = finder.findRequiredViewAsType(source, R.id.sp_first_zimu, "field 'spFirstZimu'", Spinner.class);
    view = finder.findRequiredView(source, R.id.rl_select_box, "field 'rlSelectBox' and method 'onViewClicked'");
    target.rlSelectBox = finder.castView(view, R.id.rl_select_box, "field 'rlSelectBox'", RelativeLayout.class);
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvStore = finder.findRequiredViewAsType(source, R.id.lv_store, "field 'lvStore'", ListView.class);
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
    // Guards against a second unbind, which would otherwise fail on the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.etStoreName = null;
    target.rlSearch = null;
    target.spStoreType = null;
    target.spStoreLocation = null;
    target.spFirstZimu = null;
    target.rlSelectBox = null;
    target.lvStore = null;
    target.rlSubmit = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689821.setOnClickListener(null);
    view2131689821 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;

    this.target = null;
  }
}
