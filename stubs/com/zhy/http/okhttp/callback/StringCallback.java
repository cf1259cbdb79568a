// Stand-in for the OkHttpUtils library (com.zhy okhttputils), which no registry serves: the string
// callback that RequestCall answers on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
