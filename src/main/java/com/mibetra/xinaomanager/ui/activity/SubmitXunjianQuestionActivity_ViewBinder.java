/*
 * Builds a SubmitXunjianQuestionActivity_ViewBinding for the given target and source and returns
 * it as the Unbinder the caller keeps for unbinding later.
 */
package com.mibetra.xinaomanager.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitXunjianQuestionActivity_ViewBinder implements ViewBinder<SubmitXunjianQuestionActivity> {
  @Override
  public Unbinder bind(Finder finder, SubmitXunjianQuestionActivity target, Object source) {
    return new SubmitXunjianQuestionActivity_ViewBinding<>(target, finder, source);
  }
}
