// Stand-in for RxCache's EvictProvider (io.rx_cache2), written from the app's callers.
package io.rx_cache2;

/**
 * Whether a provider's cached data is dropped and loaded again.
 */
public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
