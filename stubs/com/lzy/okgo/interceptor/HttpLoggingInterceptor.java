/*
 * BASIC logs the request and status lines, HEADERS adds headers, and BODY adds the request body
 * and up to 1 MiB of the response body, peeked so callers can still read it.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Replacement for OkGo's logging interceptor: logs each request and its response to
 * java.util.logging under the given tag, in as much detail as the print level asks.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = printLevel.compareTo(Level.HEADERS) >= 0;
        boolean body = printLevel == Level.BODY;
        logger.log(colorLevel, "--> " + request.method() + " " + request.url()
                + (headers ? "\n" + request.headers() : ""));
        if (body && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(colorLevel, buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        logger.log(colorLevel, "<-- " + response.code() + " " + response.request().url()
                + (headers ? "\n" + response.headers() : ""));
        if (body) {
            logger.log(colorLevel, response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
