/*
 * A modal loading indicator: the constructor builds a dialog on a transparent style that ignores
 * outside taps, inflates the loading layout and passes the window's view tree to the
 * screen-scaling helper. Each onStart then plays the loading GIF into the layout's image view.
 */
package com.lanlavio.pyf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;

public class LoadingDialog extends Dialog {

    private ImageView imageView;

    public LoadingDialog(Context context) {
        //R.style.Transparent_Dialog控制dialog容器的大小
        super(context, R.style.Transparent_Dialog);

        //点击dialog之外的地方，不让dialog消失
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading);
        imageView = findViewById(R.id.iv);
        // This runs after setContentView so that the inflated layout is already inside the decor
        // view passed to the helper.
        ScaleScreenHelperFactory.getInstance().
                loadViewGroup((ViewGroup) getWindow().getDecorView());
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the GIF is loaded again into the same image view each time
        // the dialog is shown.
        GlideLoader.getInstance().
                loadImgGifId(getContext(), R.drawable.iloading, imageView);
    }
}
