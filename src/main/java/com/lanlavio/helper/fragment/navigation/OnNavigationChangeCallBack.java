package com.lanlavio.helper.fragment.navigation;

/**
 * Told by a NavigationManager which page it shows now.
 */
public interface OnNavigationChangeCallBack<T> {
    void onNavigationChange(T now);
}
