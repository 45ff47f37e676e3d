/*
 * Looks up the views of a RepairsDisposeActivity layout, assigns them to the activity's fields and
 * routes clicks on five of them to the activity's single onViewClicked method. The constructor
 * does all lookup and listener wiring at once, keeping each clickable view in its own field.
 * unbind later uses those fields to detach the listeners and nulls the activity's fields, so the
 * constructor must run first and unbind only once.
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

public class RepairsDisposeActivity_ViewBinding<T extends RepairsDisposeActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the back button without looking it up
     * again; the four fields below do the same for the title-right text and the three row layouts.
     */
    private View view2131689819;

    private View view2131690102;

    private View view2131689789;

    private View view2131689791;

    private View view2131689793;

    public RepairsDisposeActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails instead of returning null when the id is missing from source, and
        // the description string names the field and method so the failure says which binding
        // broke; castView then checks that the view is an ImageView.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131689819 = view;
        // Every click listener here forwards to the same onViewClicked, so the activity must
        // branch on the view's id. The debouncing listener drops a further click that arrives
        // before the main thread has run the re-enable step queued by an earlier click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener use findRequiredViewAsType, which finds and casts in one
        // call.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view2131690102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAllRepairs = finder.findRequiredViewAsType(source, R.id.tv_all_repairs, "field 'tvAllRepairs'", TextView.class);
        view = finder.findRequiredView(source, R.id.rl_all_repairs, "field 'rlAllRepairs' and method 'onViewClicked'");
        target.rlAllRepairs = finder.castView(view, R.id.rl_all_repairs, "field 'rlAllRepairs'", RelativeLayout.class);
        view2131689789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMyPaidan = finder.findRequiredViewAsType(source, R.id.tv_my_paidan, "field 'tvMyPaidan'", TextView.class);
        view = finder.findRequiredView(source, R.id.rl_my_paidan, "field 'rlMyPaidan' and method 'onViewClicked'");
        target.rlMyPaidan = finder.castView(view, R.id.rl_my_paidan, "field 'rlMyPaidan'", RelativeLayout.class);
        view2131689791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDisposeFinish = finder.findRequiredViewAsType(source, R.id.tv_dispose_finish, "field 'tvDisposeFinish'", TextView.class);
        view = finder.findRequiredView(source, R.id.rl_dispose_finish, "field 'rlDisposeFinish' and method 'onViewClicked'");
        target.rlDisposeFinish = finder.castView(view, R.id.rl_dispose_finish, "field 'rlDisposeFinish'", RelativeLayout.class);
        view2131689793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three list and swipe-refresh pairs are bound for the activity to fill; no listeners are
        // set on them here.
        target.lvRepairs = finder.findRequiredViewAsType(source, R.id.lv_repairs, "field 'lvRepairs'", ListView.class);
        target.srlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.lvRepairsFinish = finder.findRequiredViewAsType(source, R.id.lv_repairs_finish, "field 'lvRepairsFinish'", ListView.class);
        target.srlRefreshFinish = finder.findRequiredViewAsType(source, R.id.srl_refresh_finish, "field 'srlRefreshFinish'", SwipeRefreshLayout.class);
        target.lvRepairsMyPaidan = finder.findRequiredViewAsType(source, R.id.lv_repairs_my_paidan, "field 'lvRepairsMyPaidan'", ListView.class);
        target.srlRefreshMyPaidan = finder.findRequiredViewAsType(source, R.id.srl_refresh_my_paidan, "field 'srlRefreshMyPaidan'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here because the last step clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields drops its references to the views, so any later use of
        // them in the activity finds null.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.tvAllRepairs = null;
        target.rlAllRepairs = null;
        target.tvMyPaidan = null;
        target.rlMyPaidan = null;
        target.tvDisposeFinish = null;
        target.rlDisposeFinish = null;
        target.lvRepairs = null;
        target.srlRefresh = null;
        target.lvRepairsFinish = null;
        target.srlRefreshFinish = null;
        target.lvRepairsMyPaidan = null;
        target.srlRefreshMyPaidan = null;

        // Removing each listener breaks the link from the view back to this binding and the target
        // before the stored view reference is dropped.
        view2131689819.setOnClickListener(null);
        view2131689819 = null;
        view2131690102.setOnClickListener(null);
        view2131690102 = null;
        view2131689789.setOnClickListener(null);
        view2131689789 = null;
        view2131689791.setOnClickListener(null);
        view2131689791 = null;
        view2131689793.setOnClickListener(null);
        view2131689793 = null;

        this.target = null;
    }
}
