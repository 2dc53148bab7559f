/*
 * Binds the views of a RegisterTypeListActivity's layout to the activity's fields and sends clicks
 * on ten of them to its single onViewClicked method. The constructor looks up each view by id
 * under a root view (the window's decor view by default) and stores it on the target. For each
 * clickable view it also keeps its own reference, so that unbind can detach the listener later.
 * unbind clears the activity's fields and all listeners, and it can succeed only once.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class RegisterTypeListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards means the bindings were already cleared.
   */
  private RegisterTypeListActivity target;

  /**
   * The ten *Click fields keep the views that got click listeners, apart from the activity's
   * fields, so unbind can still reach them to remove listeners after it has nulled the activity's
   * copies.
   */
  private View typeList1Type1Click;
  private View typeList1Type2Click;
  private View typeList1Type3Click;
  private View typeList1Type4Click;
  private View typeList1Type5Click;
  private View typeList1Type6Click;
  private View typeList1Type7Click;
  private View typeList1Type8Click;
  private View typeNextClick;
  private View typeSkipClick;

  /**
   * Uses the activity's decor view as the lookup root, so the content layout must already be set
   * or every required lookup below fails.
   */
  public RegisterTypeListActivity_ViewBinding(RegisterTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterTypeListActivity_ViewBinding(final RegisterTypeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is not
    // found under source; castView likewise throws if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.type_list1_type1, "field 'typeList1Type1' and method 'onViewClicked'");
    target.typeList1Type1 = Utils.castView(view, R.id.type_list1_type1, "field 'typeList1Type1'", TextView.class);
    typeList1Type1Click = view;
    // Each listener passes the clicked view p0 to the same onViewClicked, so the activity must
    // tell all ten views apart by id; DebouncingOnClickListener ignores a click that follows
    // another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_list1_type2, "field 'typeList1Type2' and method 'onViewClicked'");
    target.typeList1Type2 = Utils.castView(view, R.id.type_list1_type2, "field 'typeList1Type2'", TextView.class);
    typeList1Type2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four LinearLayout rows are only bound and get no listener, so they need no *Click field
    // and have nothing to detach in unbind.
    target.typeList1 = Utils.findRequiredViewAsType(source, R.id.type_list1, "field 'typeList1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.type_list1_type3, "field 'typeList1Type3' and method 'onViewClicked'");
    target.typeList1Type3 = Utils.castView(view, R.id.type_list1_type3, "field 'typeList1Type3'", TextView.class);
    typeList1Type3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeList2 = Utils.findRequiredViewAsType(source, R.id.type_list2, "field 'typeList2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.type_list1_type4, "field 'typeList1Type4' and method 'onViewClicked'");
    target.typeList1Type4 = Utils.castView(view, R.id.type_list1_type4, "field 'typeList1Type4'", TextView.class);
    typeList1Type4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_list1_type5, "field 'typeList1Type5' and method 'onViewClicked'");
    target.typeList1Type5 = Utils.castView(view, R.id.type_list1_type5, "field 'typeList1Type5'", TextView.class);
    typeList1Type5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_list1_type6, "field 'typeList1Type6' and method 'onViewClicked'");
    target.typeList1Type6 = Utils.castView(view, R.id.type_list1_type6, "field 'typeList1Type6'", TextView.class);
    typeList1Type6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeList3 = Utils.findRequiredViewAsType(source, R.id.type_list3, "field 'typeList3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.type_list1_type7, "field 'typeList1Type7' and method 'onViewClicked'");
    target.typeList1Type7 = Utils.castView(view, R.id.type_list1_type7, "field 'typeList1Type7'", TextView.class);
    typeList1Type7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_list1_type8, "field 'typeList1Type8' and method 'onViewClicked'");
    target.typeList1Type8 = Utils.castView(view, R.id.type_list1_type8, "field 'typeList1Type8'", TextView.class);
    typeList1Type8Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeList4 = Utils.findRequiredViewAsType(source, R.id.type_list4, "field 'typeList4'", LinearLayout.class);
    // Next and skip go to the same onViewClicked as the eight type entries, so adding a clickable
    // view here means handling its id there too.
    view = Utils.findRequiredView(source, R.id.type_next, "field 'typeNext' and method 'onViewClicked'");
    target.typeNext = Utils.castView(view, R.id.type_next, "field 'typeNext'", TextView.class);
    typeNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_skip, "field 'typeSkip' and method 'onViewClicked'");
    target.typeSkip = Utils.castView(view, R.id.type_skip, "field 'typeSkip'", TextView.class);
    typeSkipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterTypeListActivity target = this.target;
    // target is nulled before any other work, so a second call sees null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be released even if the activity object stays referenced after
    // its layout is gone.
    target.typeList1Type1 = null;
    target.typeList1Type2 = null;
    target.typeList1 = null;
    target.typeList1Type3 = null;
    target.typeList2 = null;
    target.typeList1Type4 = null;
    target.typeList1Type5 = null;
    target.typeList1Type6 = null;
    target.typeList3 = null;
    target.typeList1Type7 = null;
    target.typeList1Type8 = null;
    target.typeList4 = null;
    target.typeNext = null;
    target.typeSkip = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which would
    // otherwise stay reachable from the view.
    typeList1Type1Click.setOnClickListener(null);
    typeList1Type1Click = null;
    typeList1Type2Click.setOnClickListener(null);
    typeList1Type2Click = null;
    typeList1Type3Click.setOnClickListener(null);
    typeList1Type3Click = null;
    typeList1Type4Click.setOnClickListener(null);
    typeList1Type4Click = null;
    typeList1Type5Click.setOnClickListener(null);
    typeList1Type5Click = null;
    typeList1Type6Click.setOnClickListener(null);
    typeList1Type6Click = null;
    typeList1Type7Click.setOnClickListener(null);
    typeList1Type7Click = null;
    typeList1Type8Click.setOnClickListener(null);
    typeList1Type8Click = null;
    typeNextClick.setOnClickListener(null);
    typeNextClick = null;
    typeSkipClick.setOnClickListener(null);
    typeSkipClick = null;
  }
}
