package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

/**
 * Replacement for OkGo's POST request: collects headers and params, then {@link OkGo} sends it.
 */
public class PostRequest<T> {
    private final String url;
    private final HttpHeaders headers = new HttpHeaders();
    private HttpParams params;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /**
     * Ignores the cache mode and returns the request unchanged; in OkGo the mode sets how the
     * request uses its cache.
     */
    public PostRequest<T> cacheMode(CacheMode cacheMode) {
        return this;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params = params;
        return this;
    }

    public void execute(AbsCallback<T> callback) {
        OkGo.getInstance().execute(url, headers, params, callback);
    }
}
