/*
 * Binds the fragment's recycler view and refresh layout fields to the views with matching ids
 * under the given root, and clears them on unbind. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.lanlavio.pyf.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotifacationFragment_ViewBinding implements Unbinder {
  private NotifacationFragment target;

  public NotifacationFragment_ViewBinding(NotifacationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and it names
    // the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notica_list, "field 'recyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notica_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotifacationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
