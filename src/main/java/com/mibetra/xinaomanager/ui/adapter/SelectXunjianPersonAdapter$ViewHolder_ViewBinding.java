/*
 * Assigns the circular image, the name text and the selection box of a SelectXunjianPersonAdapter
 * row from the source view, each as a required typed lookup that fails at bind time naming the
 * field. Unbind nulls all three so the holder keeps no views, and it throws if called twice.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectXunjianPersonAdapter$ViewHolder_ViewBinding<T extends SelectXunjianPersonAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelectXunjianPersonAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.civXunjianPerson = finder.findRequiredViewAsType(source, R.id.civ_xunjian_person, "field 'civXunjianPerson'", CircleImageView.class);
    target.tvXunjianName = finder.findRequiredViewAsType(source, R.id.tv_xunjian_name, "field 'tvXunjianName'", TextView.class);
    target.rlSelectBox = finder.findRequiredViewAsType(source, R.id.rl_select_box, "field 'rlSelectBox'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civXunjianPerson = null;
    target.tvXunjianName = null;
    target.rlSelectBox = null;

    // Clearing target marks the binding as spent, which the null check above relies on.
    this.target = null;
  }
}
