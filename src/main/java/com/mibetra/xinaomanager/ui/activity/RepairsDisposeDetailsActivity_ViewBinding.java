/*
 * Finds the views of a RepairsDisposeDetailsActivity layout, assigns them to the activity's fields
 * and sends clicks on the back button and the two action rows to the activity's onViewClicked. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind then nulls the
 * activity's fields and its own target, so it may run only once, after the constructor.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class RepairsDisposeDetailsActivity_ViewBinding<T extends RepairsDisposeDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Stored click targets, each cleared by unbind after its listener is removed.
     */
    private View view2131689819;

    private View view2131689801;

    private View view2131689802;

    public RepairsDisposeDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView fail with a message naming the field and method,
        // instead of leaving a null field.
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
        target.lvRepairsMalfunction = finder.findRequiredViewAsType(source, R.id.lv_repairs_malfunction, "field 'lvRepairsMalfunction'", ListView.class);
        target.srlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        view = finder.findRequiredView(source, R.id.rl_supplement_malfunction, "field 'rlSupplementMalfunction' and method 'onViewClicked'");
        target.rlSupplementMalfunction = finder.castView(view, R.id.rl_supplement_malfunction, "field 'rlSupplementMalfunction'", RelativeLayout.class);
        view2131689801 = view;
        // All three debounced listeners call the same method, so onViewClicked tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_repairs_finish, "field 'rlRepairsFinish' and method 'onViewClicked'");
        target.rlRepairsFinish = finder.castView(view, R.id.rl_repairs_finish, "field 'rlRepairsFinish'", RelativeLayout.class);
        view2131689802 = view;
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
        // A repeat call fails here since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.lvRepairsMalfunction = null;
        target.srlRefresh = null;
        target.rlSupplementMalfunction = null;
        target.rlRepairsFinish = null;

        // Listeners are removed so the views no longer refer to the binding or the activity.
        view2131689819.setOnClickListener(null);
        view2131689819 = null;
        view2131689801.setOnClickListener(null);
        view2131689801 = null;
        view2131689802.setOnClickListener(null);
        view2131689802 = null;

        this.target = null;
    }
}
