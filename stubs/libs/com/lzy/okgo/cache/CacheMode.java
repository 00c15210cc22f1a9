// Stand-in for OkGo's cache mode (com.lzy.okgo.cache.CacheMode); the app only sends uncached requests.
package com.lzy.okgo.cache;

/**
 * OkGo's enum also has DEFAULT and cache-reading modes; this has one.
 */
public enum CacheMode {
    /** Always ask the network, never read or write a cache. */
    NO_CACHE
}
