/*
 * Builds a RepairsDisposeDetailsActivity_ViewBinding for the given activity and source, returning
 * it as the Unbinder used later to release the bindings.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairsDisposeDetailsActivity_ViewBinder implements ViewBinder<RepairsDisposeDetailsActivity> {
    @Override public Unbinder bind(Finder finder, RepairsDisposeDetailsActivity target, Object source) {
        return new RepairsDisposeDetailsActivity_ViewBinding<>(target, finder, source);
    }
}
