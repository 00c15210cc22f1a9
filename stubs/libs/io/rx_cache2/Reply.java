// Stand-in for RxCache's Reply (io.rx_cache2), written from the app's callers.
package io.rx_cache2;

/**
 * Data handed out by a cache provider.
 */
public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
