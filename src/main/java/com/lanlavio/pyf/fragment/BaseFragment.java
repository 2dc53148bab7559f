package com.lanlavio.pyf.fragment;

import android.os.Bundle;
import android.view.View;

import com.lanlavio.helper.fragment.AppV4Fragment;

/**
 * Lazy page of a ViewPager or of a show/hide container: tells its subclass when it is seen for
 * the first time and whenever it becomes visible or hidden. Visibility follows setUserVisibleHint
 * (the pager adapters) and onHiddenChanged (show/hide); hints that arrive before the view exists
 * are applied once it is created.
 */
public abstract class BaseFragment extends AppV4Fragment {

    private boolean viewCreated;
    private boolean firstVisible = true;
    private boolean fragmentVisible;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint() && !isHidden()) {
            changeVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            changeVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewCreated) {
            changeVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page whose view is rebuilt later is seen anew; firstVisible stays spent.
        viewCreated = false;
        fragmentVisible = false;
    }

    private void changeVisible(boolean visible) {
        if (visible == fragmentVisible) {
            return;
        }
        fragmentVisible = visible;
        if (visible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    /**
     * The page is seen for the first time (called once, before that onFragmentVisibleChange).
     */
    protected abstract void onFragmentFirstVisible();

    /**
     * The page became visible (true) or stopped being visible (false).
     */
    protected abstract void onFragmentVisibleChange(boolean isVisible);
}
