/*
 * Binds the views of an AddStorePersonActivity to its fields and routes their clicks to it. The
 * constructor resolves each required view id in `source` through the Finder, casts it to the
 * declared widget type and assigns it to the matching field on `target`. Ten of those views also
 * get a DebouncingOnClickListener that forwards to `target.onViewClicked`. Each of these ten is
 * kept in a private field so that `unbind` can detach its listener. The binding is meant to be
 * built once and unbound once: `unbind` clears `target`, so a second call throws
 * IllegalStateException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class AddStorePersonActivity_ViewBinding<T extends AddStorePersonActivity> implements Unbinder {
  /**
   * The activity being bound; it stays set until `unbind` and is reset to null there, which is how
   * a repeated `unbind` is detected.
   */
  protected T target;

  /**
   * Each of these View fields holds one view that received a click listener, so `unbind` can
   * remove it later; plain View is enough because only `setOnClickListener` is called on them.
   */
  private View view2131689819;

  private View view2131689594;

  private View view2131689600;

  private View view2131689602;

  private View view2131689604;

  private View view2131689609;

  private View view2131689610;

  private View view2131689611;

  private View view2131690102;

  private View view2131689613;

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType, so a missing id or a view of the
   * wrong class fails here, with the quoted description naming the field in the error, rather than
   * leaving a null field.
   */
  public AddStorePersonActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are looked up once and then cast with `castView`, so the same instance is
    // both stored on `target` and given the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689819 = view;
    // DebouncingOnClickListener drops extra clicks until its re-enable runnable has run on the
    // main thread, so a fast double tap reaches `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same `onViewClicked`, passing the tapped view so
        // the target can tell the sources apart by id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType and are not kept locally, because
    // `unbind` only has to null the target's field for them.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPortrait = finder.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_upload_portrait, "field 'rlUploadPortrait' and method 'onViewClicked'");
    target.rlUploadPortrait = finder.castView(view, R.id.rl_upload_portrait, "field 'rlUploadPortrait'", RelativeLayout.class);
    view2131689594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputName = finder.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    target.llAddName = finder.findRequiredViewAsType(source, R.id.ll_add_name, "field 'llAddName'", LinearLayout.class);
    target.tvInputJuese = finder.findRequiredViewAsType(source, R.id.tv_input_juese, "field 'tvInputJuese'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_add_juese, "field 'llAddJuese' and method 'onViewClicked'");
    target.llAddJuese = finder.castView(view, R.id.ll_add_juese, "field 'llAddJuese'", LinearLayout.class);
    view2131689600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInputSex = finder.findRequiredViewAsType(source, R.id.tv_input_sex, "field 'tvInputSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_add_sex, "field 'llAddSex' and method 'onViewClicked'");
    target.llAddSex = finder.castView(view, R.id.ll_add_sex, "field 'llAddSex'", LinearLayout.class);
    view2131689602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInputBirthday = finder.findRequiredViewAsType(source, R.id.tv_input_birthday, "field 'tvInputBirthday'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_add_birthday, "field 'llAddBirthday' and method 'onViewClicked'");
    target.llAddBirthday = finder.castView(view, R.id.ll_add_birthday, "field 'llAddBirthday'", LinearLayout.class);
    view2131689604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputWorkPhone = finder.findRequiredViewAsType(source, R.id.et_input_work_phone, "field 'etInputWorkPhone'", EditText.class);
    target.llAddWorkPhone = finder.findRequiredViewAsType(source, R.id.ll_add_work_phone, "field 'llAddWorkPhone'", LinearLayout.class);
    target.etInputLifePhone = finder.findRequiredViewAsType(source, R.id.et_input_life_phone, "field 'etInputLifePhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_idcard_zhengmian, "field 'ivIdcardZhengmian' and method 'onViewClicked'");
    target.ivIdcardZhengmian = finder.castView(view, R.id.iv_idcard_zhengmian, "field 'ivIdcardZhengmian'", ImageView.class);
    view2131689609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idcard_fanmian, "field 'ivIdcardFanmian' and method 'onViewClicked'");
    target.ivIdcardFanmian = finder.castView(view, R.id.iv_idcard_fanmian, "field 'ivIdcardFanmian'", ImageView.class);
    view2131689610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires the layout to declare this id as a CircleImageView from the hdodenhof
    // library; any other widget class fails the binding.
    target.civPortrait = finder.findRequiredViewAsType(source, R.id.civ_portrait, "field 'civPortrait'", CircleImageView.class);
    target.tvShenqing = finder.findRequiredViewAsType(source, R.id.tv_shenqing, "field 'tvShenqing'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_shenqing, "field 'rlShenqing' and method 'onViewClicked'");
    target.rlShenqing = finder.castView(view, R.id.rl_shenqing, "field 'rlShenqing'", RelativeLayout.class);
    view2131689611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDelete = finder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // The right-hand title view is bound by id like the rest; as a click source it lands in the
    // same `onViewClicked` as the back button.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131690102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_person_authority, "field 'rlPersonAuthority' and method 'onViewClicked'");
    target.rlPersonAuthority = finder.castView(view, R.id.rl_person_authority, "field 'rlPersonAuthority'", RelativeLayout.class);
    view2131689613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding in a fixed order: check, null the target's view fields, detach and drop
   * the stored click views, then clear `target`.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A binding whose target is already null has been unbound before, so a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding these views after unbinding; any later
    // use of them on the activity will see null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivPortrait = null;
    target.rlUploadPortrait = null;
    target.etInputName = null;
    target.llAddName = null;
    target.tvInputJuese = null;
    target.llAddJuese = null;
    target.tvInputSex = null;
    target.llAddSex = null;
    target.tvInputBirthday = null;
    target.llAddBirthday = null;
    target.etInputWorkPhone = null;
    target.llAddWorkPhone = null;
    target.etInputLifePhone = null;
    target.ivIdcardZhengmian = null;
    target.ivIdcardFanmian = null;
    target.civPortrait = null;
    target.tvShenqing = null;
    target.rlShenqing = null;
    target.tvDelete = null;
    target.tvTitleRight = null;
    target.rlPersonAuthority = null;

    // Each anonymous listener captures `target`, so removing it keeps a view that outlives the
    // activity from holding the activity alive.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689594.setOnClickListener(null);
    view2131689594 = null;
    view2131689600.setOnClickListener(null);
    view2131689600 = null;
    view2131689602.setOnClickListener(null);
    view2131689602 = null;
    view2131689604.setOnClickListener(null);
    view2131689604 = null;
    view2131689609.setOnClickListener(null);
    view2131689609 = null;
    view2131689610.setOnClickListener(null);
    view2131689610 = null;
    view2131689611.setOnClickListener(null);
    view2131689611 = null;
    view2131690102.setOnClickListener(null);
    view2131690102 = null;
    view2131689613.setOnClickListener(null);
    view2131689613 = null;

    // Cleared last so the guard above catches any later `unbind` call.
    this.target = null;
  }
}
