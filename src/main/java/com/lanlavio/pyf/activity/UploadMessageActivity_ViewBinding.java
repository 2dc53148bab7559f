/*
 * Assigns UploadMessageActivity's six text inputs and its submit button from views found by id,
 * and routes submit clicks to onViewClicked. unbind reverses this: it nulls every bound field and
 * removes the click listener. Each lookup throws if the id is absent or the view has the wrong
 * type.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class UploadMessageActivity_ViewBinding implements Unbinder {
  private UploadMessageActivity target;

  private View uploadSubmitView;

  public UploadMessageActivity_ViewBinding(UploadMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadMessageActivity_ViewBinding(final UploadMessageActivity target, View source) {
    this.target = target;

    View view;
    target.uploadName = Utils.findRequiredViewAsType(source, R.id.upload_name, "field 'uploadName'", EditText.class);
    target.uploadPhone = Utils.findRequiredViewAsType(source, R.id.upload_phone, "field 'uploadPhone'", EditText.class);
    target.uploadAddress = Utils.findRequiredViewAsType(source, R.id.upload_address, "field 'uploadAddress'", EditText.class);
    target.uploadCome = Utils.findRequiredViewAsType(source, R.id.upload_come, "field 'uploadCome'", EditText.class);
    target.uploadMblp = Utils.findRequiredViewAsType(source, R.id.upload_mblp, "field 'uploadMblp'", EditText.class);
    target.uploadNote = Utils.findRequiredViewAsType(source, R.id.upload_note, "field 'uploadNote'", EditText.class);
    // The submit view is also kept in its own field, because unbind needs it to remove the
    // listener after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.upload_submit, "field 'uploadSubmit' and method 'onViewClicked'");
    target.uploadSubmit = Utils.castView(view, R.id.upload_submit, "field 'uploadSubmit'", TextView.class);
    uploadSubmitView = view;
    // DebouncingOnClickListener ignores clicks fired in quick succession, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadMessageActivity target = this.target;
    // Calling unbind a second time fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadName = null;
    target.uploadPhone = null;
    target.uploadAddress = null;
    target.uploadCome = null;
    target.uploadMblp = null;
    target.uploadNote = null;
    target.uploadSubmit = null;

    uploadSubmitView.setOnClickListener(null);
    uploadSubmitView = null;
  }
}
