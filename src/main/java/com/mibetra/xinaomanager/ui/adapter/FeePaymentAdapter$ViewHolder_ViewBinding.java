/*
 * Fills and later clears the eleven view fields of a FeePaymentAdapter.ViewHolder. The constructor
 * looks up each id in source, casts the view to the type the holder field declares and stores it
 * there, so every id must be present in the inflated item layout with that type. unbind sets each
 * of those fields and the kept target to null, leaving the holder without view references; a
 * second unbind throws because target is already null.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class FeePaymentAdapter$ViewHolder_ViewBinding<T extends FeePaymentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FeePaymentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvYear = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.llYearItem = finder.findRequiredViewAsType(source, R.id.ll_year_item, "field 'llYearItem'", LinearLayout.class);
    target.tvBillMonth = finder.findRequiredViewAsType(source, R.id.tv_bill_month, "field 'tvBillMonth'", TextView.class);
    // The iv_qianshou_state view is cast to TextView, the type the holder field ivQianshouState
    // declares.
    target.ivQianshouState = finder.findRequiredViewAsType(source, R.id.iv_qianshou_state, "field 'ivQianshouState'", TextView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivJiantou = finder.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
    target.tvYuqiDays = finder.findRequiredViewAsType(source, R.id.tv_yuqi_days, "field 'tvYuqiDays'", TextView.class);
    target.rlYuqi = finder.findRequiredViewAsType(source, R.id.rl_yuqi, "field 'rlYuqi'", RelativeLayout.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.llBillItem = finder.findRequiredViewAsType(source, R.id.ll_bill_item, "field 'llBillItem'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared in the same order the constructor bound them; afterwards the holder keeps no
    // reference to any view of the row.
    target.tvYear = null;
    target.llYearItem = null;
    target.tvBillMonth = null;
    target.ivQianshouState = null;
    target.ivIcon = null;
    target.tvDate = null;
    target.ivJiantou = null;
    target.tvYuqiDays = null;
    target.rlYuqi = null;
    target.tvFee = null;
    target.llBillItem = null;

    this.target = null;
  }
}
