/*
 * Builds a RepairsDisposeActivity_ViewBinding for the given activity and source, returning it as
 * the Unbinder the caller later uses to release the bindings.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairsDisposeActivity_ViewBinder implements ViewBinder<RepairsDisposeActivity> {
    @Override public Unbinder bind(Finder finder, RepairsDisposeActivity target, Object source) {
        return new RepairsDisposeActivity_ViewBinding<>(target, finder, source);
    }
}
