/*
 * Keeps one shared client, retry count and common header set; execute builds a POST, enqueues it
 * on OkHttp, retries each failure on a fresh call, and posts the outcome to the main looper.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Replacement for the OkGo HTTP library (not served by any registry): the members this app calls,
 * doing the HTTP work on OkHttp. Requests run on OkHttp's threads, failed calls are retried up to
 * the retry count, and the callbacks run on the main thread. Nothing is cached: {@link CacheMode}
 * has only NO_CACHE.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private OkHttpClient okHttpClient = new OkHttpClient();
    private int retryCount;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * The application is ignored, whereas the real OkGo keeps it as its context.
     */
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    /**
     * Cache settings are dropped here and in setCacheTime, whereas the real OkGo keeps them as
     * request defaults.
     */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.values.putAll(headers.values);
        return this;
    }

    /** Sends a POST: the common headers, then the request's own; the params as a form body. */
    public <T> void execute(String url, HttpHeaders headers, HttpParams params, AbsCallback<T> callback) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : commonHeaders.values.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : headers.values.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (params == null) {
            builder.post(RequestBody.create(null, new byte[0]));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.values.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.post(form.build());
        }
        enqueue(builder.build(), callback, 0);
    }

    private <T> void enqueue(final Request request, final AbsCallback<T> callback, final int attempt) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (attempt < retryCount) {
                    enqueue(request, callback, attempt + 1);
                } else {
                    deliver(callback, Response.<T>error(e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    deliver(callback, Response.success(callback.convertResponse(response)));
                } catch (IOException e) {
                    deliver(callback, Response.<T>error(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void deliver(final AbsCallback<T> callback, final Response<T> response) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
