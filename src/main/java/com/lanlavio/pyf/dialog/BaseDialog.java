package com.lanlavio.pyf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanlavio.pyf.R;

/**
 * Base of the app's dialogs: a transparent, untitled window as wide as the screen, dimming what is
 * behind it. All of it is set up here in the constructor, so subclasses that override onCreate
 * without calling super keep it.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
        Window window = getWindow();
        // A floating window is reset to wrap its content when its decor is built, so the decor is
        // built first.
        window.getDecorView();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
    }
}
