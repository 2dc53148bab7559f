/*
 * Connects FQAActivity's three view fields to views found by id in a source view, and routes
 * clicks on the feedback text to onViewClicked. unbind clears those fields and the click listener.
 * The one-argument constructor searches the window's decor view, so the activity's layout must
 * already be set when it runs.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FQAActivity_ViewBinding implements Unbinder {
  private FQAActivity target;

  /**
   * Holds the clicked view so that unbind can detach its listener later.
   */
  private View view2131296561;

  public FQAActivity_ViewBinding(FQAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FQAActivity_ViewBinding(final FQAActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout mismatch fails at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.fqa_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fqa_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // A single lookup serves both the fqaFeedback field and its click listener.
    view = Utils.findRequiredView(source, R.id.fqa_feedback, "field 'fqaFeedback' and method 'onViewClicked'");
    target.fqaFeedback = Utils.castView(view, R.id.fqa_feedback, "field 'fqaFeedback'", TextView.class);
    view2131296561 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens FeedbackActivity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FQAActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.fqaFeedback = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous class.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
