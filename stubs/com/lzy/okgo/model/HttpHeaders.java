/*
 * Holds header pairs in insertion order.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Replacement for OkGo's request headers.
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }
}
