/*
 * Binds the phone and content text views of a LotteryRecordViewHolder holder from its item layout,
 * and clears them again on unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class LotteryRecordViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private LotteryRecordViewHolder.ViewHolder target;

  @UiThread
  public LotteryRecordViewHolder$ViewHolder_ViewBinding(LotteryRecordViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when lottery_phone is absent from source or is not a TextView; the quoted field name
    // is used in that error message.
    target.lotteryPhone = Utils.findRequiredViewAsType(source, R.id.lottery_phone, "field 'lotteryPhone'", TextView.class);
    target.lotteryContent = Utils.findRequiredViewAsType(source, R.id.lottery_content, "field 'lotteryContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRecordViewHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryPhone = null;
    target.lotteryContent = null;
  }
}
