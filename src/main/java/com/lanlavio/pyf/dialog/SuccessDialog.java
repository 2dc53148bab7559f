/*
 * A blocking message dialog that is shown on construction with the given text. Back and outside
 * taps are disabled. Its confirm button calls the subclass's onAffirm when Utils.notFastClick
 * allows it, then closes the dialog.
 */
package com.lanlavio.pyf.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.utils.Utils;

public abstract class SuccessDialog extends BaseDialog implements View.OnClickListener {
    private TextView message,confirm;

    /**
     * Calls show() before setContentView, so the layout is installed after the dialog is already
     * visible.
     */
    public SuccessDialog(Context context,String mess) {
        super(context);
        show();
        setContentView(R.layout.dialog_message);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        message = findViewById(R.id.success_message);
        message.setText(mess);
        confirm=findViewById(R.id.success_confirm);

        confirm.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.success_confirm:
                //确定按钮不能连续快速点击
                if (Utils.notFastClick()) {
                    onAffirm();
                }
                break;
            default:
                break;
        }
        // Dismisses whether or not onAffirm ran.
        dismiss();
    }



    public abstract void onAffirm();
}
