package com.bradetor.blackbears.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.bradetor.blackbears.MakerApplication;

public class UIUtils {

    public static void showToast(String msg) {
        showToast(MakerApplication.getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** A toast in the middle of the screen, for notices such as a feature that is not open yet. */
    public static void MyToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
