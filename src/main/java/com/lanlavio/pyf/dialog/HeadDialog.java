/*
 * Bottom-anchored chooser with album, camera and cancel buttons, where subclasses supply onAlbum
 * and onCamera. Creating an instance shows the dialog at once. Any of the three buttons dismisses
 * it, after running the chosen action.
 */
package com.lanlavio.pyf.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanlavio.pyf.R;

public abstract class HeadDialog extends BaseDialog implements View.OnClickListener {

    public HeadDialog(Context context) {
        super(context);
        Window window = getWindow();
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.BOTTOM);
        // The dialog is shown before its content is set, so constructing an instance is enough to
        // display it.
        show();
        setContentView(R.layout.dialog_head);
        findViewById(R.id.head_album).setOnClickListener(this);
        findViewById(R.id.head_camera).setOnClickListener(this);
        findViewById(R.id.head_cancel).setOnClickListener(this);
    }

    /**
     * The body is empty, so no superclass onCreate logic runs for this dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

    }

    protected abstract void onAlbum();

    protected abstract void onCamera();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_album: {
                onAlbum();
                break;
            }
            case R.id.head_camera: {
                onCamera();
                break;
            }
        }
        // Runs for every button, so cancel only dismisses, and album or camera dismiss after their
        // action.
        dismiss();
    }
}
