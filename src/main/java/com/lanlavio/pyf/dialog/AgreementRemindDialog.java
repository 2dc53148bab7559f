package com.lanlavio.pyf.dialog;

import android.content.Context;

import com.lanlavio.pyf.R;

/**
 * The follow-up shown after the agreement was declined: the same links and buttons, with the
 * warning that the app cannot be used without consent.
 */
public abstract class AgreementRemindDialog extends AgreementDialog {

    public AgreementRemindDialog(Context context) {
        super(context, "温馨提示",
                "您需要同意《用户协议》和《隐私条款》后才能使用" + context.getString(R.string.app_name)
                        + "。如果您仍不同意，将无法继续使用我们的服务。",
                "不同意并退出", "同意");
    }
}
