/*
 * Builds the FragmentManager-backed NavigationManager. The pages map, keyed by fragment class,
 * holds at most one fragment per class. Each show resolves a class, instance, index or saved
 * Bundle to a fragment and records it in the map. load then hides every other added page and shows
 * or adds this one in a single immediate transaction. current tracks the shown page for
 * onSaveInstanceState and remove.
 */
package com.lanlavio.helper.fragment.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class NavigationManagerFactory {

    /**
     * A manager that shows the activity's fragments one at a time in the view containerId. A page
     * added by class is created (no-arg constructor) the first time it is shown; pages once shown
     * stay added and are hidden while another is shown.
     */
    public static NavigationManager<Fragment> createV4(FragmentActivity activity, int containerId) {
        // Uses the activity's support FragmentManager, so after recreation show(Bundle) can look
        // up the saved current page again.
        return new V4NavigationManager(activity.getSupportFragmentManager(), containerId);
    }

    private static class V4NavigationManager extends NavigationManager<Fragment> {
        /**
         * The key in the saved Bundle under which putFragment stores the current page.
         */
        private static final String CURRENT = "navigation_current";

        private final FragmentManager manager;
        private final int containerId;
        /**
         * The page last passed to load; null before any show, and after remove takes it out.
         */
        private Fragment current;

        V4NavigationManager(FragmentManager manager, int containerId) {
            this.manager = manager;
            this.containerId = containerId;
        }

        @Override
        public NavigationManager<Fragment> addFragment(Class... cs) {
            for (Class c : cs) {
                // Keeps an instance already registered for c, so adding the same class twice
                // yields one page.
                if (!pages.containsKey(c)) {
                    pages.put(c, null);
                }
            }
            notifyDataSetChanged();
            return this;
        }

        @Override
        public NavigationManager<Fragment> addFragment(Fragment... fragments) {
            for (Fragment fragment : fragments) {
                // Replaces any page registered for the same class, so the last instance given for
                // a class wins.
                pages.put(fragment.getClass(), fragment);
            }
            notifyDataSetChanged();
            return this;
        }

        @Override
        public void show(Class<? extends Fragment> c) {
            Fragment fragment = pages.get(c);
            if (fragment == null) {
                try {
                    // A new instance is made on each call while the map holds null for c;
                    // show(Fragment) then stores it, so later calls reuse it. Throws
                    // IllegalStateException when c has no accessible no-arg constructor.
                    fragment = c.getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("cannot create " + c.getName(), e);
                }
            }
            show(fragment);
        }

        @Override
        public void show(Fragment f) {
            // An identity check: a fragment restored by the FragmentManager is a new object, so it
            // replaces the map's entry for its class.
            if (pages.get(f.getClass()) != f) {
                pages.put(f.getClass(), f);
                notifyDataSetChanged();
            }
            load(f);
        }

        @Override
        public boolean show(Bundle bundle) {
            // getFragment resolves the reference stored by putFragment back to the instance the
            // FragmentManager restored.
            Fragment saved = bundle == null ? null : manager.getFragment(bundle, CURRENT);
            if (saved != null) {
                show(saved);
            }
            return saved != null;
        }

        @Override
        public void show(int num) {
            // num indexes the classes in the order they were added: after addFragment(A, B, C),
            // show(1) shows B. An index past the end does nothing, while a negative one throws
            // from ArrayList.get.
            if (num < pages.size()) {
                show((Class<? extends Fragment>) new ArrayList<>(pages.keySet()).get(num));
            }
        }

        @Override
        public void remove(Class... cs) {
            // All the classes go into one transaction, committed allowing state loss so that a
            // removal after onSaveInstanceState does not throw.
            FragmentTransaction transaction = manager.beginTransaction();
            for (Class c : cs) {
                Fragment fragment = pages.remove(c);
                if (fragment != null && fragment.isAdded()) {
                    transaction.remove(fragment);
                }
                if (fragment != null && fragment == current) {
                    // Cleared so that onSaveInstanceState does not save a removed page.
                    current = null;
                }
            }
            transaction.commitAllowingStateLoss();
            notifyDataSetChanged();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            if (current != null && current.isAdded()) {
                manager.putFragment(outState, CURRENT, current);
            }
        }

        @Override
        public void setOnNavigationChangeCallBack(OnNavigationChangeCallBack<Fragment> onNavigationChangeCallBack) {
            this.onNavigationChangeCallBack = onNavigationChangeCallBack;
        }

        @Override
        protected void load(Fragment page) {
            FragmentTransaction transaction = manager.beginTransaction();
            // Only pages already added are hidden; a class still mapped to null has no fragment
            // yet.
            for (Fragment fragment : pages.values()) {
                if (fragment != null && fragment != page && fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
            if (page.isAdded()) {
                transaction.show(page);
            } else {
                transaction.add(containerId, page);
            }
            // at once, so that a second show finds page added
            transaction.commitNowAllowingStateLoss();
            // Set only after the commit, so the callback and onSaveInstanceState see the page that
            // is actually shown.
            current = page;
            if (onNavigationChangeCallBack != null) {
                onNavigationChangeCallBack.onNavigationChange(page);
            }
        }

        @Override
        protected void notifyDataSetChanged() {
            // Rebuilt wholesale from the map, so pageList keeps the order of addition and holds
            // null for pages not created yet.
            pageList.clear();
            pageList.addAll(pages.values());
        }
    }
}
