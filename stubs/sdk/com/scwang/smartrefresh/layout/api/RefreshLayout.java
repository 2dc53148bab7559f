// Stand-in for the SmartRefreshLayout SDK: the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Where a header or footer stands: idle, being pulled, pulled far enough to act, working, done. */
    enum State { NONE, PULLING, RELEASE_TO_ACT, WORKING, FINISHED }

    void finishRefresh();

    void finishLoadMore();
}
