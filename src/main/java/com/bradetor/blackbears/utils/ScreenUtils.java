/*
 * Display width, dp-to-pixel conversion and keyboard hiding for layout and input code.
 */
package com.bradetor.blackbears.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dip) {
        // Delegates to UIUtils, which rounds dip times density to the nearest pixel: 10 dip at
        // density 1.5 gives 15.
        return UIUtils.dip2px(context, dip);
    }

    /** Hides the soft keyboard that the given field opened. */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token picks the window whose keyboard is hidden; flags 0 add no
        // condition.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
