package com.bradetor.blackbears;

import android.app.Application;
import android.content.Context;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * The application: holds the shared request builders every screen sends its requests through.
 */
public class MakerApplication extends Application {
    public static PostFormBuilder okHttpUtilsPost = new PostFormBuilder();
    public static GetBuilder okHttpUtilsGet = new GetBuilder();
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
