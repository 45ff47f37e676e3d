/*
 * Assigns SecondDecorationActivity's eight view fields by looking up their ids in the source
 * through Finder. Click listeners are attached to the back icon, the decoration-type row and the
 * submit row. Each of these three forwards the clicked view to onViewClicked, which tells them
 * apart by id. The clickable views are also stored in private fields so that unbind can detach
 * their listeners. unbind nulls every activity field and then its own target, so a second call
 * throws.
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

public class SecondDecorationActivity_ViewBinding<T extends SecondDecorationActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept so unbind can clear its listener.
   */
  private View view2131689819;

  /**
   * The decoration-type row, kept so unbind can clear its listener.
   */
  private View view2131690076;

  /**
   * The submit row, kept so unbind can clear its listener.
   */
  private View view2131689651;

  public SecondDecorationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description string if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDecorationType = finder.findRequiredViewAsType(source, R.id.tv_decoration_type, "field 'tvDecorationType'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_decoration_type, "field 'rlDecorationType' and method 'onViewClicked'");
    target.rlDecorationType = finder.castView(view, R.id.rl_decoration_type, "field 'rlDecorationType'", RelativeLayout.class);
    view2131690076 = view;
    // Debounced like the other two listeners, so a quick double tap does not open the selector
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three text inputs receive no listeners, so unbind only nulls their fields.
    target.etLinkmanName = finder.findRequiredViewAsType(source, R.id.et_linkman_name, "field 'etLinkmanName'", EditText.class);
    target.etLinkPhone = finder.findRequiredViewAsType(source, R.id.et_link_phone, "field 'etLinkPhone'", EditText.class);
    target.etLocation = finder.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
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
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvDecorationType = null;
    target.rlDecorationType = null;
    target.etLinkmanName = null;
    target.etLinkPhone = null;
    target.etLocation = null;
    target.rlSubmit = null;

    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131690076.setOnClickListener(null);
    view2131690076 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;

    this.target = null;
  }
}
