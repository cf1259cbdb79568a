// Stand-in for the Tencent X5 browser core's WebView (com.tencent.smtt.sdk), which no registry
// serves: the platform WebView, which does the same work for the callers.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
