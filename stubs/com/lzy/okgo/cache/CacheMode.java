/*
 * Only NO_CACHE exists; the real OkGo also has DEFAULT and cache-reading modes.
 */
package com.lzy.okgo.cache;

/**
 * Replacement for OkGo's cache modes: this replacement caches nothing.
 */
public enum CacheMode {
    NO_CACHE
}
