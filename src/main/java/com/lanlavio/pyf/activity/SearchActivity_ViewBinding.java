/*
 * Binds SearchActivity's eight filter and search views to its fields and sends their clicks to
 * onViewClicked; unbind later undoes both. The one-argument constructor looks the views up in the
 * activity window's decor view. Each view is found by id, cast to TextView and written into the
 * matching target field, and it is also kept in a private field here so its listener can be
 * removed later. Clicks go through DebouncingOnClickListener, which drops rapid repeat taps before
 * they reach the activity.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can detach each click listener.
   */
  private View qyClick;
  private View gzjcClick;
  private View areaClick;
  private View hxClick;
  private View floorClick;
  private View stateClick;
  private View towardClick;
  private View searchClick;

  /**
   * Delegates with the window's decor view as the root for the id lookups.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and its message names the field and
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.search_qy, "field 'searchQy' and method 'onViewClicked'");
    target.searchQy = Utils.castView(view, R.id.search_qy, "field 'searchQy'", TextView.class);
    qyClick = view;
    // Every bound view sends its click to the same handler, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_gzjc, "field 'searchGzjc' and method 'onViewClicked'");
    target.searchGzjc = Utils.castView(view, R.id.search_gzjc, "field 'searchGzjc'", TextView.class);
    gzjcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_area, "field 'searchArea' and method 'onViewClicked'");
    target.searchArea = Utils.castView(view, R.id.search_area, "field 'searchArea'", TextView.class);
    areaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_hx, "field 'searchHx' and method 'onViewClicked'");
    target.searchHx = Utils.castView(view, R.id.search_hx, "field 'searchHx'", TextView.class);
    hxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_floor, "field 'searchFloor' and method 'onViewClicked'");
    target.searchFloor = Utils.castView(view, R.id.search_floor, "field 'searchFloor'", TextView.class);
    floorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_xszt, "field 'searchState' and method 'onViewClicked'");
    target.searchState = Utils.castView(view, R.id.search_xszt, "field 'searchState'", TextView.class);
    stateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_toward, "field 'searchToward' and method 'onViewClicked'");
    target.searchToward = Utils.castView(view, R.id.search_toward, "field 'searchToward'", TextView.class);
    towardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_search, "field 'searchSearch' and method 'onViewClicked'");
    target.searchSearch = Utils.castView(view, R.id.search_search, "field 'searchSearch'", TextView.class);
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call finds it null and throws.
   */
  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold the views.
    target.searchQy = null;
    target.searchGzjc = null;
    target.searchArea = null;
    target.searchHx = null;
    target.searchFloor = null;
    target.searchState = null;
    target.searchToward = null;
    target.searchSearch = null;

    // Removes each listener so the views stop referring to this binding and the activity.
    qyClick.setOnClickListener(null);
    qyClick = null;
    gzjcClick.setOnClickListener(null);
    gzjcClick = null;
    areaClick.setOnClickListener(null);
    areaClick = null;
    hxClick.setOnClickListener(null);
    hxClick = null;
    floorClick.setOnClickListener(null);
    floorClick = null;
    stateClick.setOnClickListener(null);
    stateClick = null;
    towardClick.setOnClickListener(null);
    towardClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
  }
}
