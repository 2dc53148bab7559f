/*
 * An update-notice dialog that is shown on construction, with its text taken from the passed
 * UpData. Unlike the other success dialogs, back or an outside tap can close it, and it has a
 * separate close view. Confirm calls onAffirm when Utils.notFastClick allows it, and any click
 * then dismisses the dialog.
 */
package com.lanlavio.pyf.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.UpData;
import com.lanlavio.pyf.utils.Utils;

public abstract class UpdataDialog extends BaseDialog implements View.OnClickListener {
    private TextView confirm;
    /**
     * Public so that callers can change the message after construction.
     */
    public TextView textView;
    private RelativeLayout close;

    public UpdataDialog(Context context, UpData mess) {
        super(context);
        show();
        setContentView(R.layout.dialog_updata_success);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        confirm = findViewById(R.id.updata_dia_confirm);
        confirm.setOnClickListener(this);
        close = findViewById(R.id.updata_dia_delete);
        close.setOnClickListener(this);
        textView = findViewById(R.id.updata_dia_mess);
        // Both mess and its getResult() must be non-null here, since each is dereferenced.
        textView.setText(mess.getResult().business_content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.updata_dia_confirm:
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
