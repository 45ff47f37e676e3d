/*
 * Lets ButterKnife bind RepairsFinishActivity: bind passes the finder and source to a new
 * RepairsFinishActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairsFinishActivity_ViewBinder implements ViewBinder<RepairsFinishActivity> {
    @Override
    public Unbinder bind(Finder finder, final RepairsFinishActivity target, Object source) {
        return new RepairsFinishActivity_ViewBinding<>(target, finder, source);
    }
}
