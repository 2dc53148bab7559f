/*
 * Binds SchemeRecommendActivity's recycler view by id under a root view, the decor view by
 * default; unbind clears it.
 */
package com.lanlavio.pyf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;

public class SchemeRecommendActivity_ViewBinding implements Unbinder {
  private SchemeRecommendActivity target;

  public SchemeRecommendActivity_ViewBinding(SchemeRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchemeRecommendActivity_ViewBinding(SchemeRecommendActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the view is missing or is not a MyRecyclerview.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'recyclerview'", MyRecyclerview.class);
  }

  @Override
  public void unbind() {
    SchemeRecommendActivity target = this.target;
    // target is nulled before the field, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
