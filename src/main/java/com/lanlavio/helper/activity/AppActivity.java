package com.lanlavio.helper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlavio.helper.view.asy.AsyViewLayout;

/**
 * Base of the app's screens. setContentViewAsy puts the layout into the application's async
 * container, the class named by the manifest meta-data "com.lanlavio.helper.asy.ACTIVITY" on the
 * application (AsyViewDefault when there is none).
 */
public class AppActivity extends AppCompatActivity {

    protected Activity context = this;

    private Bundle savedInstanceState;
    private boolean asyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }

    /**
     * Sets the layout inside the async container through setContentView(int), then calls
     * onAsyLayoutInit.
     */
    public void setContentViewAsy(int layoutResID) {
        asyLayout = true;
        setContentView(layoutResID);
        asyLayout = false;
        onAsyLayoutInit(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (!asyLayout) {
            super.setContentView(layoutResID);
            return;
        }
        AsyViewLayout layout = AsyViewLayout.create(this, "com.lanlavio.helper.asy.ACTIVITY", this);
        getLayoutInflater().inflate(layoutResID, layout, true);
        super.setContentView(layout);
    }

    /**
     * The screen's setup after setContentViewAsy; its views are in place.
     */
    public void onAsyLayoutInit(Bundle savedInstanceState) {
    }

    /**
     * Opens c; if a screen of c is already open, goes back to it, closing the screens above it.
     */
    public void startVerifyActivity(Class<? extends Activity> c) {
        Intent intent = new Intent(this, c);
        if (ActivityStack.contains(c)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startActivity(intent);
    }
}
