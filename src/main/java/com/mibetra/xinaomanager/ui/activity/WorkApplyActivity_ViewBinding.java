/*
 * Connects a WorkApplyActivity's fields to its layout views and later disconnects them. The
 * constructor looks up each id through the Finder, casts the view to the field's type and assigns
 * it on the target. For the ten clickable ids it also registers a debouncing listener that
 * forwards to target.onViewClicked, and it keeps that view in a private field. After unbind, the
 * target's twelve view fields and all kept views are null and the listeners are removed; a second
 * unbind throws.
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

public class WorkApplyActivity_ViewBinding<T extends WorkApplyActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the nine view fields below hold each clickable view apart from the target, so
   * unbind can still remove its listener after the target fields are nulled.
   */
  private View viewIvBack;

  private View viewTvGenzongJindu;

  private View viewTvShenqingCount;

  private View viewRlTiqianClose;

  private View viewRlBaoxiu;

  private View viewRlSecondZhuangxiu;

  private View viewRlYanchangYingye;

  private View viewRlLinshiZuyong;

  private View viewRlYingyeYunhuo;

  private View viewRlWithGoods;

  /**
   * source is passed through to the Finder, which performs each lookup against it.
   */
  public WorkApplyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names the field and the
    // method for that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view's class, so a view of the wrong type fails here rather than at a
    // later use.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, and onViewClicked tells them apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so a typed lookup is enough and no view is kept for unbind.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_genzong_jindu, "field 'tvGenzongJindu' and method 'onViewClicked'");
    target.tvGenzongJindu = finder.castView(view, R.id.tv_genzong_jindu, "field 'tvGenzongJindu'", TextView.class);
    viewTvGenzongJindu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shenqing_count, "field 'tvShenqingCount' and method 'onViewClicked'");
    target.tvShenqingCount = finder.castView(view, R.id.tv_shenqing_count, "field 'tvShenqingCount'", TextView.class);
    viewTvShenqingCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tiqian_close, "field 'rlTiqianClose' and method 'onViewClicked'");
    target.rlTiqianClose = finder.castView(view, R.id.rl_tiqian_close, "field 'rlTiqianClose'", RelativeLayout.class);
    viewRlTiqianClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_baoxiu, "field 'rlBaoxiu' and method 'onViewClicked'");
    target.rlBaoxiu = finder.castView(view, R.id.rl_baoxiu, "field 'rlBaoxiu'", RelativeLayout.class);
    viewRlBaoxiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_second_zhuangxiu, "field 'rlSecondZhuangxiu' and method 'onViewClicked'");
    target.rlSecondZhuangxiu = finder.castView(view, R.id.rl_second_zhuangxiu, "field 'rlSecondZhuangxiu'", RelativeLayout.class);
    viewRlSecondZhuangxiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yanchang_yingye, "field 'rlYanchangYingye' and method 'onViewClicked'");
    target.rlYanchangYingye = finder.castView(view, R.id.rl_yanchang_yingye, "field 'rlYanchangYingye'", RelativeLayout.class);
    viewRlYanchangYingye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_linshi_zuyong, "field 'rlLinshiZuyong' and method 'onViewClicked'");
    target.rlLinshiZuyong = finder.castView(view, R.id.rl_linshi_zuyong, "field 'rlLinshiZuyong'", RelativeLayout.class);
    viewRlLinshiZuyong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yingye_yunhuo, "field 'rlYingyeYunhuo' and method 'onViewClicked'");
    target.rlYingyeYunhuo = finder.castView(view, R.id.rl_yingye_yunhuo, "field 'rlYingyeYunhuo'", RelativeLayout.class);
    viewRlYingyeYunhuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_with_goods, "field 'rlWithGoods' and method 'onViewClicked'");
    target.rlWithGoods = finder.castView(view, R.id.rl_with_goods, "field 'rlWithGoods'", RelativeLayout.class);
    viewRlWithGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Likewise, rlZaoJinchang is bound without a listener and has no kept view.
    target.rlZaoJinchang = finder.findRequiredViewAsType(source, R.id.rl_zao_jinchang, "field 'rlZaoJinchang'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, by which point target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the target's references to views of the layout being released.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvGenzongJindu = null;
    target.tvShenqingCount = null;
    target.rlTiqianClose = null;
    target.rlBaoxiu = null;
    target.rlSecondZhuangxiu = null;
    target.rlYanchangYingye = null;
    target.rlLinshiZuyong = null;
    target.rlYingyeYunhuo = null;
    target.rlWithGoods = null;
    target.rlZaoJinchang = null;

    // Each anonymous listener holds target, so the listeners are removed to stop the views from
    // keeping the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGenzongJindu.setOnClickListener(null);
    viewTvGenzongJindu = null;
    viewTvShenqingCount.setOnClickListener(null);
    viewTvShenqingCount = null;
    viewRlTiqianClose.setOnClickListener(null);
    viewRlTiqianClose = null;
    viewRlBaoxiu.setOnClickListener(null);
    viewRlBaoxiu = null;
    viewRlSecondZhuangxiu.setOnClickListener(null);
    viewRlSecondZhuangxiu = null;
    viewRlYanchangYingye.setOnClickListener(null);
    viewRlYanchangYingye = null;
    viewRlLinshiZuyong.setOnClickListener(null);
    viewRlLinshiZuyong = null;
    viewRlYingyeYunhuo.setOnClickListener(null);
    viewRlYingyeYunhuo = null;
    viewRlWithGoods.setOnClickListener(null);
    viewRlWithGoods = null;

    // Marks the binding as cleared, so a later unbind hits the guard above.
    this.target = null;
  }
}
