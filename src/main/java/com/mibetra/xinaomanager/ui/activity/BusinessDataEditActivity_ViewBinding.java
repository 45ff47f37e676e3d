/*
 * Connects BusinessDataEditActivity's annotated fields to views found in source and sends clicks
 * from four of those views to onViewClicked. The constructor looks up each view by id and fails
 * when a required view is missing or has the wrong type. It keeps the four clickable views so that
 * unbind can detach their listeners later. unbind reverses the binding: it nulls every field,
 * removes the listeners and clears target, so calling it a second time throws.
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

public class BusinessDataEditActivity_ViewBinding<T extends BusinessDataEditActivity>
    implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener; it is set in the constructor.
   */
  private View view2131689819;

  private View view2131689641;

  private View view2131689644;

  private View view2131689651;

  public BusinessDataEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views that need both a field and a click listener are found first and then cast. The
    // description strings name the field and method in the error raised when the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // Forwards the click to onViewClicked, which switches on the view id. The debouncing base
    // class drops a repeated tap that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCompany = finder.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etBrand = finder.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onViewClicked'");
    target.rlSelectAddress = finder.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
    view2131689641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = finder.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.tvHouseUse = finder.findRequiredViewAsType(source, R.id.tv_house_use, "field 'tvHouseUse'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_house_use, "field 'rlHouseUse' and method 'onViewClicked'");
    target.rlHouseUse = finder.castView(view, R.id.rl_house_use, "field 'rlHouseUse'", RelativeLayout.class);
    view2131689644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUseArea = finder.findRequiredViewAsType(source, R.id.et_use_area, "field 'etUseArea'", EditText.class);
    target.etUseYears = finder.findRequiredViewAsType(source, R.id.et_use_years, "field 'etUseYears'", EditText.class);
    target.etEnterpriseLinkman = finder.findRequiredViewAsType(source, R.id.et_enterprise_linkman, "field 'etEnterpriseLinkman'", EditText.class);
    target.etLinkPhone = finder.findRequiredViewAsType(source, R.id.et_link_phone, "field 'etLinkPhone'", EditText.class);
    target.etTips = finder.findRequiredViewAsType(source, R.id.et_tips, "field 'etTips'", EditText.class);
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
    // target is null only after an earlier unbind, so a second call fails here instead of hitting
    // the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field so the activity keeps no view references after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.etCompany = null;
    target.etBrand = null;
    target.tvAddress = null;
    target.rlSelectAddress = null;
    target.etDetailAddress = null;
    target.tvHouseUse = null;
    target.rlHouseUse = null;
    target.etUseArea = null;
    target.etUseYears = null;
    target.etEnterpriseLinkman = null;
    target.etLinkPhone = null;
    target.etTips = null;
    target.rlSubmit = null;

    // The listener is removed before the reference is dropped, so a later click on this view
    // cannot reach onViewClicked.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689644.setOnClickListener(null);
    view2131689644 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;

    // Clearing target marks the binding as released, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
