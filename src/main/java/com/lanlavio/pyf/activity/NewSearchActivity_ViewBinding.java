/*
 * Connects NewSearchActivity's three annotated fields to views found under a root view and sends
 * clicks on the search icon to onViewClicked. unbind reverses this and clears every field, so the
 * activity holds no views afterwards.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.flowlayout.MyTagFlowLayout;

public class NewSearchActivity_ViewBinding implements Unbinder {
  private NewSearchActivity target;

  private View searchSearchClickView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSearchActivity_ViewBinding(final NewSearchActivity target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.search_search, "field 'searchSearch' and method 'onViewClicked'");
    target.searchSearch = Utils.castView(view, R.id.search_search, "field 'searchSearch'", ImageView.class);
    // Kept only so unbind can detach the listener later.
    searchSearchClickView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap opens one search screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchTag = Utils.findRequiredViewAsType(source, R.id.search_tag, "field 'searchTag'", MyTagFlowLayout.class);
  }

  @Override
  public void unbind() {
    NewSearchActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchSearch = null;
    target.searchTag = null;

    // The listener is removed because it captures target and would otherwise keep the activity
    // reachable.
    searchSearchClickView.setOnClickListener(null);
    searchSearchClickView = null;
  }
}
