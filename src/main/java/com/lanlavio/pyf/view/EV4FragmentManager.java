/*
 * Shows one Fragment at a time inside the container layoutId, using the inherited pages map from
 * fragment class to instance and pageList, which mirrors its values. Classes can be registered
 * without an instance and are created on first show through getFragment. load hides the other
 * fragments, then adds or unhides the target in one transaction and records it as currentFragment.
 * onSaveInstanceState stores that fragment and show(Bundle) brings it back.
 */
package com.lanlavio.pyf.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlavio.helper.fragment.navigation.NavigationManager;
import com.lanlavio.helper.fragment.navigation.OnNavigationChangeCallBack;

/**
 * 描述：Fragment 管理者
 */

public class EV4FragmentManager extends NavigationManager<Fragment> {
    private Fragment currentFragment;
    private int layoutId;
    private FragmentManager fragmentManager;

    public EV4FragmentManager(int layoutId, FragmentActivity activity) {
        this.layoutId = layoutId;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    @Override
    public NavigationManager<Fragment> addFragment(Class... cs) {
        // Registers each class with a null instance; getFragment creates the instance when the
        // class is first shown.
        for (int i = 0; i < cs.length; i++) {
            pages.put(cs[i], null);
        }
        notifyDataSetChanged();
        return this;
    }

    @Override
    public NavigationManager<Fragment> addFragment(Fragment... fragments) {
        // Keys by runtime class, so a second instance of the same class replaces the first in
        // pages.
        for (int i = 0; i < fragments.length; i++) {
            pages.put(fragments[i].getClass(), fragments[i]);
        }
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void show(Class<? extends Fragment> c) {
        try {
            // If getFragment fails it returns null, load then throws, and the stack trace is
            // printed.
            load(getFragment(c));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(Fragment f) {
        try {
            if (!pages.containsKey(f.getClass())) {
                pages.put(f.getClass(), f);
                notifyDataSetChanged();
            }
            load(f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean show(Bundle bundle) {
        // True only when the bundle holds a fragment saved under currentFragment; that fragment is
        // then shown again.
        boolean restored = bundle != null && (currentFragment = fragmentManager.getFragment(bundle, "currentFragment")) != null;
        if (restored)
            show(currentFragment);
        return restored;
    }

    @Override
    public void show(int num) {
        if (num < pageList.size()) {
            // num selects the num-th class in pages' key order. The bound uses pageList, which
            // notifyDataSetChanged sizes to pages' values.
            show(getFragment((Class) pages.keySet().toArray()[num]));
        }
    }

    @Override
    public void remove(Class... cs) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < cs.length; i++) {
            // Classes with no instance yet are skipped. Their entries stay in pages, and only the
            // FragmentManager drops the fragments.
            if (pages.get(cs[i]) != null) {
                transaction.remove(pages.get(cs[i]));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        fragmentManager.putFragment(outState, "currentFragment", currentFragment);
    }

    @Override
    public void setOnNavigationChangeCallBack(OnNavigationChangeCallBack<Fragment> onNavigationChangeCallBack) {
        this.onNavigationChangeCallBack = onNavigationChangeCallBack;
    }

    @Override
    protected void load(Fragment page) throws Exception {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides every visible fragment before showing page, so only one is shown. The others stay
        // added and keep their state.
        for (Fragment fragment : pages.values()) {
            if (fragment != null && !fragment.isHidden())
                transaction.hide(fragment);
        }
        if (page.isAdded()) {
            transaction.show(page);
        } else if (!page.isAdded()) {
            // The first show adds page into layoutId. Later shows only unhide it.
            transaction.add(layoutId, page).show(page);
        }
        // commitAllowingStateLoss lets the switch commit even after the activity has saved its
        // state, at the cost that this change may be missing from that saved state.
        transaction.commitAllowingStateLoss();
        currentFragment = page;
    }

    @Override
    protected void notifyDataSetChanged() {
        // pageList mirrors pages' values, including null for classes not created yet.
        pageList.clear();
        pageList.addAll(pages.values());
    }

    public Fragment getFragment(Class fragment) {
        if (pages.containsKey(fragment) && pages.get(fragment) != null) {
            return pages.get(fragment);
        }
        Fragment f = null;
        try {
            // newInstance needs a public no-argument constructor; a class that was not registered
            // is also added to pages here.
            f = (Fragment) fragment.newInstance();
            pages.put(fragment, f);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }
}
