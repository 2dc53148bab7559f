package com.lanlavio.helper.fragment.navigation;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Switches the pages of a screen (tabs), one shown at a time. pages holds the pages by class in
 * the order they were added (null for a page not created yet); pageList mirrors its values.
 */
public abstract class NavigationManager<T> {

    protected Map<Class, T> pages = new LinkedHashMap<>();
    protected List<T> pageList = new ArrayList<>();
    protected OnNavigationChangeCallBack<T> onNavigationChangeCallBack;

    public abstract NavigationManager<T> addFragment(Class... cs);

    public abstract NavigationManager<T> addFragment(T... fragments);

    public abstract void show(Class<? extends T> c);

    public abstract void show(T f);

    /**
     * Shows the page saved by onSaveInstanceState; false when there is none.
     */
    public abstract boolean show(Bundle bundle);

    /**
     * Shows the num-th added page.
     */
    public abstract void show(int num);

    public abstract void remove(Class... cs);

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void setOnNavigationChangeCallBack(OnNavigationChangeCallBack<T> onNavigationChangeCallBack);

    /**
     * Shows page and hides the others.
     */
    protected abstract void load(T page) throws Exception;

    /**
     * Brings pageList in line with pages.
     */
    protected abstract void notifyDataSetChanged();
}
