// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: the callback a tab
// strip gives when a tab is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was tapped; the pager moves to it. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
