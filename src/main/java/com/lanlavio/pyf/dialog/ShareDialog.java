/*
 * A bottom-anchored share sheet that appears as soon as it is constructed. The constructor sets
 * the window gravity and soft-input mode, shows the dialog, then installs the share layout and
 * routes four buttons to one click handler. Subclasses supply onFriend, onCircle and onCopy. A
 * click on any of the four buttons dismisses the sheet after any callback runs.
 */
package com.lanlavio.pyf.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanlavio.pyf.R;

/**
 * desc :分享dialog
 */
public abstract class ShareDialog extends BaseDialog implements View.OnClickListener {

    public ShareDialog(Context context) {
        super(context);
        Window window = getWindow();
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.BOTTOM);
        // show() comes before setContentView, so creating an instance displays it. show() also
        // triggers onCreate, which is empty here.
        show();

        setContentView(R.layout.dialog_share);
        findViewById(R.id.share_friend).setOnClickListener(this);
        findViewById(R.id.share_circle).setOnClickListener(this);
        findViewById(R.id.share_copy).setOnClickListener(this);
        findViewById(R.id.head_cancel).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_friend:
                onFriend();
                break;
            case R.id.share_circle:
                onCircle();
                break;
            case R.id.share_copy:
                onCopy();
                break;
            default:
                break;
        }
        // This runs for every id, so head_cancel, which has no case, only closes the sheet.
        dismiss();
    }

    protected abstract void onFriend();

    protected abstract void onCircle();

    protected abstract void onCopy();
}
