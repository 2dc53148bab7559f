package com.lanlavio.pyf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanlavio.pyf.R;

/**
 * Base of the bottom-sheet dialogs: a transparent, untitled, full-width window at the bottom of
 * the screen that slides up when shown and down when dismissed; a touch outside closes it.
 */
public class BaseDialog2 extends Dialog {

    public BaseDialog2(Context context) {
        super(context, R.style.Transparent_Dialog);
        Window window = getWindow();
        // A floating window is reset to wrap its content when its decor is built, so the decor is
        // built first.
        window.getDecorView();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
        setCanceledOnTouchOutside(true);
    }
}
