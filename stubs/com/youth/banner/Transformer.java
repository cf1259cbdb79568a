// Stand-in for the Banner library's page animations (com.youth.banner.Transformer), which no
// registry serves: only the plain slide the callers choose.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class Transformer implements ViewPager.PageTransformer {
    /** Pages slide in side by side, unchanged. */
    public static final Transformer Default = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
