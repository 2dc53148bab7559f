/*
 * Connects a FindCheapFragment to its inflated layout. The constructor looks up each required view
 * by id, writes it into the fragment's fields and registers a click listener on the search icon
 * that calls onViewClicked. unbind reverses this and may be called only once.
 */
package com.lanlavio.pyf.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindCheapFragment_ViewBinding implements Unbinder {
  private FindCheapFragment target;

  /**
   * Kept so unbind can remove the click listener set on the search icon.
   */
  private View view7f09011b;

  public FindCheapFragment_ViewBinding(final FindCheapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.titile = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titile'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.findcheap_recycler_view, "field 'recyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.findcheap_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.findcheap_search, "field 'findcheapSearch' and method 'onViewClicked'");
    target.findcheapSearch = Utils.castView(view, R.id.findcheap_search, "field 'findcheapSearch'", ImageView.class);
    view7f09011b = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens SearchActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FindCheapFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titile = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.findcheapSearch = null;

    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
  }
}
