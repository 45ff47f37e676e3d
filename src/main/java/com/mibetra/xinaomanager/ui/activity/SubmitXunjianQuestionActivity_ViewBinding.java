/*
 * Binds SubmitXunjianQuestionActivity's seventeen view fields from the source by id and attaches a
 * debounced listener calling onViewClicked to ten of them, so that one method must handle all ten
 * by their ids. Each lookup throws if its id is missing or its view has the wrong type, and the
 * description string names the field in that error. unbind nulls all seventeen fields, detaches
 * the ten listeners through the private copies and marks the binding cleared, so it can run only
 * once.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mibetra.xinaomanager.R;

public class SubmitXunjianQuestionActivity_ViewBinding<T extends SubmitXunjianQuestionActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; its being null is the only marker of a
   * cleared binding.
   */
  protected T target;

  /**
   * Each of these fields mirrors one clickable view and is kept so its listener can be removed
   * after the target's copy is nulled.
   */
  private View viewIvBack;

  private View viewRlSelectWhere;

  private View viewRlQuestionType;

  private View viewRlQuestionContent;

  private View viewIvQuestion;

  private View viewIvQuestion1;

  private View viewIvQuestion2;

  private View viewRlSelectZhenggai;

  private View viewRlZhenggaiDate;

  private View viewRlSubmit;

  /**
   * The source must already hold the inflated layout when this runs, since every id is looked up
   * as required.
   */
  public SubmitXunjianQuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this view is stored and also
    // wired for clicks.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle, tvSelectWhere and gvQuestion are stored only; they get no listener and so no
    // private reference.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelectWhere = finder.findRequiredViewAsType(source, R.id.tv_select_where, "field 'tvSelectWhere'", TextView.class);
    // gvQuestion is typed as the plain GridView, so any GridView subclass in the layout passes the
    // cast.
    target.gvQuestion = finder.findRequiredViewAsType(source, R.id.gv_question, "field 'gvQuestion'", GridView.class);
    view = finder.findRequiredView(source, R.id.rl_select_where, "field 'rlSelectWhere' and method 'onViewClicked'");
    target.rlSelectWhere = finder.castView(view, R.id.rl_select_where, "field 'rlSelectWhere'", RelativeLayout.class);
    viewRlSelectWhere = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionType = finder.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_question_type, "field 'rlQuestionType' and method 'onViewClicked'");
    target.rlQuestionType = finder.castView(view, R.id.rl_question_type, "field 'rlQuestionType'", RelativeLayout.class);
    viewRlQuestionType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An EditText and a TextView are bound here from separate ids, and neither gets a listener.
    target.etQuestionContent = finder.findRequiredViewAsType(source, R.id.et_question_content, "field 'etQuestionContent'", EditText.class);
    target.tvQuestionContent = finder.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_question_content, "field 'rlQuestionContent' and method 'onViewClicked'");
    target.rlQuestionContent = finder.castView(view, R.id.rl_question_content, "field 'rlQuestionContent'", RelativeLayout.class);
    viewRlQuestionContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three image views share onViewClicked with the rest, so the activity distinguishes
    // iv_question, iv_question1 and iv_question2 only by view id.
    view = finder.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = finder.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    viewIvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_question1, "field 'ivQuestion1' and method 'onViewClicked'");
    target.ivQuestion1 = finder.castView(view, R.id.iv_question1, "field 'ivQuestion1'", ImageView.class);
    viewIvQuestion1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_question2, "field 'ivQuestion2' and method 'onViewClicked'");
    target.ivQuestion2 = finder.castView(view, R.id.iv_question2, "field 'ivQuestion2'", ImageView.class);
    viewIvQuestion2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_zhenggai, "field 'rlSelectZhenggai' and method 'onViewClicked'");
    target.rlSelectZhenggai = finder.castView(view, R.id.rl_select_zhenggai, "field 'rlSelectZhenggai'", RelativeLayout.class);
    viewRlSelectZhenggai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zhenggai_date, "field 'rlZhenggaiDate' and method 'onViewClicked'");
    target.rlZhenggaiDate = finder.castView(view, R.id.rl_zhenggai_date, "field 'rlZhenggaiDate'", RelativeLayout.class);
    viewRlZhenggaiDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhenggaiDate = finder.findRequiredViewAsType(source, R.id.tv_zhenggai_date, "field 'tvZhenggaiDate'", TextView.class);
    // rl_submit is the last required lookup, so a layout missing any earlier id fails before this
    // one is reached.
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = finder.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    viewRlSubmit = view;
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
    // Calling unbind twice throws here instead of failing on the null private references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled first; the private references below still hold the clickable views, so
    // their listeners can be removed afterwards.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSelectWhere = null;
    target.gvQuestion = null;
    target.rlSelectWhere = null;
    target.tvQuestionType = null;
    target.rlQuestionType = null;
    target.etQuestionContent = null;
    target.tvQuestionContent = null;
    target.rlQuestionContent = null;
    target.ivQuestion = null;
    target.ivQuestion1 = null;
    target.ivQuestion2 = null;
    target.rlSelectZhenggai = null;
    target.rlZhenggaiDate = null;
    target.tvZhenggaiDate = null;
    target.rlSubmit = null;

    // Each listener captures target, so detaching it breaks the view-to-activity link before the
    // reference is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlSelectWhere.setOnClickListener(null);
    viewRlSelectWhere = null;
    viewRlQuestionType.setOnClickListener(null);
    viewRlQuestionType = null;
    viewRlQuestionContent.setOnClickListener(null);
    viewRlQuestionContent = null;
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
    viewIvQuestion1.setOnClickListener(null);
    viewIvQuestion1 = null;
    viewIvQuestion2.setOnClickListener(null);
    viewIvQuestion2 = null;
    viewRlSelectZhenggai.setOnClickListener(null);
    viewRlSelectZhenggai = null;
    viewRlZhenggaiDate.setOnClickListener(null);
    viewRlZhenggaiDate = null;
    viewRlSubmit.setOnClickListener(null);
    viewRlSubmit = null;

    // Set last so that the guard at the top rejects any later call.
    this.target = null;
  }
}
