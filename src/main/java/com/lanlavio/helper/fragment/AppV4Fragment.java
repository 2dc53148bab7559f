package com.lanlavio.helper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lanlavio.helper.view.asy.AsyViewLayout;

/**
 * Base of the app's fragments: inflates layoutId() into the application's async container for
 * fragments, the class named by the manifest meta-data "com.lanlavio.helper.asy.FRAGMENT" on the
 * application (AsyViewDefault when there is none), and binds the fragment's views on it. A
 * layoutId() of 0 gives no view.
 */
public abstract class AppV4Fragment extends Fragment {

    protected abstract int layoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        AsyViewLayout layout = AsyViewLayout.create(inflater.getContext(), "com.lanlavio.helper.asy.FRAGMENT", this);
        View view = inflater.inflate(layoutId(), layout, false);
        layout.addView(view);
        ButterKnife.bind(this, view);
        return layout;
    }
}
