// Stand-in for RxErrorHandler's RetryWithDelay (me.jessyan.rxerrorhandler), written from the app's
// callers.
package me.jessyan.rxerrorhandler.handler;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For {@code retryWhen}: resubscribes up to maxRetries times, retryDelaySecond seconds after each
 * error, then lets the last error through.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int retryDelaySecond;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        this.maxRetries = maxRetries;
        this.retryDelaySecond = retryDelaySecond;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        int[] retryCount = {0};
        return errors.flatMap(error -> {
            // Counts per subscription, unlike RxErrorHandler, which counts per instance.
            if (++retryCount[0] <= maxRetries) {
                return Observable.timer(retryDelaySecond, TimeUnit.SECONDS);
            }
            return Observable.error(error);
        });
    }
}
