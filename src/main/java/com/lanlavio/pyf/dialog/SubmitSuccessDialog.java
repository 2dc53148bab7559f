/*
 * A blocking confirmation dialog that is shown on construction. Back and outside taps can't cancel
 * it, so its confirm button is the only way out. A click calls the subclass's onAffirm unless
 * Utils.notFastClick rejects it.
 */
package com.lanlavio.pyf.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.utils.Utils;

public abstract class SubmitSuccessDialog extends BaseDialog implements View.OnClickListener {
    private TextView confirm;

    public SubmitSuccessDialog(Context context) {
        super(context);
        show();
        setContentView(R.layout.dialog_group_submit_success);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        confirm = findViewById(R.id.group_confirm);

        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_confirm:
                //确定按钮不能连续快速点击
                if (Utils.notFastClick()) {
                    onAffirm();
                }
                break;
            default:
                break;
        }
        // The dialog dismisses even when notFastClick returned false and onAffirm was skipped.
        dismiss();
    }

    public abstract void onAffirm();
}
