/*
 * Base for picture-handling screens built on AppPictureActivity. It sets up the same VM policy and
 * translucent status bar as BaseActivity, offers the setTitleName helper, lets the back view
 * finish the screen, and logs the top activity on resume.
 */
package com.lanlavio.pyf.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanlavio.helper.activity.ActivityStack;
import com.lanlavio.helper.activity.AppPictureActivity;
import com.lanlavio.pyf.R;

public abstract class BasePictureActivity extends AppPictureActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    public void setTitleName(String name) {
        try {
            ((TextView) findViewById(R.id.title_name)).setText(name);
        } catch (Exception e) {
        }
    }
    /**
     * Calls finish directly, whereas BaseActivity.onBack goes through onBackPressed and its
     * keyboard hiding.
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the local class name of the activity currently on top of ActivityStack.
        Log.e("onResume: ", ActivityStack.getTopActivity().getLocalClassName());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
