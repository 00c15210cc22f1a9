// Stand-in for RxCache's DynamicKey (io.rx_cache2), written from the app's callers.
package io.rx_cache2;

/**
 * Key of one cached entry among several of a provider.
 */
public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
