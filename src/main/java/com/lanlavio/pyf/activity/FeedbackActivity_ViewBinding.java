/*
 * Connects FeedbackActivity's five view fields to views found by id in a source view, and sends
 * clicks on the commit view to onViewClicked. unbind nulls every field and detaches that click
 * listener. The one-argument constructor searches the window's decor view, so the layout must be
 * in place before it runs.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Holds the commit view so that unbind can remove the click listener it was given.
   */
  private View view2131296513;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if its id is absent or the view has a different
    // type, so a layout that lacks any of these five views fails here.
    target.feedEd = Utils.findRequiredViewAsType(source, R.id.feed_ed, "field 'feedEd'", EditText.class);
    target.feedNumber = Utils.findRequiredViewAsType(source, R.id.feed_number, "field 'feedNumber'", TextView.class);
    target.feedRec = Utils.findRequiredViewAsType(source, R.id.feed_rec, "field 'feedRec'", MyRecyclerview.class);
    target.feedLxfs = Utils.findRequiredViewAsType(source, R.id.feed_lxfs, "field 'feedLxfs'", EditText.class);
    // One lookup serves both as the feedCommit field and as the target of the click listener.
    view = Utils.findRequiredView(source, R.id.feed_commit, "field 'feedCommit' and method 'onViewClicked'");
    target.feedCommit = Utils.castView(view, R.id.feed_commit, "field 'feedCommit'", TextView.class);
    view2131296513 = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedEd = null;
    target.feedNumber = null;
    target.feedRec = null;
    target.feedLxfs = null;
    target.feedCommit = null;

    // Detaching the listener means the view no longer points back at the activity.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
