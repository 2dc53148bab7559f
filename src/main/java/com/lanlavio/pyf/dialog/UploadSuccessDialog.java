/*
 * A blocking dialog that is shown on construction and can't be closed by back or outside taps. Its
 * confirm button calls the subclass's onAffirm when Utils.notFastClick allows it, and that click
 * dismisses the dialog either way.
 */
package com.lanlavio.pyf.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.utils.Utils;

public abstract class UploadSuccessDialog extends BaseDialog implements View.OnClickListener {
    private TextView confirm;

    public UploadSuccessDialog(Context context) {
        super(context);
        show();
        setContentView(R.layout.dialog_uoload_success);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        confirm = findViewById(R.id.upload_confirm);
        // Only this view gets the listener in this class, so clicks reach onClick only through the
        // confirm button.
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_confirm:
                //确定按钮不能连续快速点击
                if (Utils.notFastClick()) {
                    onAffirm();
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    public abstract void onAffirm();
}
