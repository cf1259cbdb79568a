// Stand-in for the OkHttpUtils library (com.zhy okhttputils), which no registry serves: what the
// request builders share, an address and fields. The app shares one builder of each kind for all
// its requests, so build() takes the fields and leaves the builder empty for the next one.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String val) {
        params.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();

    protected Map<String, String> takeParams() {
        Map<String, String> taken = params;
        params = new LinkedHashMap<>();
        return taken;
    }
}
