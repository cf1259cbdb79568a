// Stand-in for the Banner library's click listener (com.youth.banner.listener), which no registry
// serves: the callback for a tap on a banner image.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /** position counts from 1: the first image of the list given to setImages is 1. */
    void OnBannerClick(int position);
}
