// Stand-in for MVPArms' RxLifecycleUtils (com.jess.arms.utils), written from the app's callers;
// the binding is done with android.arch.lifecycle, not with the RxLifecycle library.
package com.jess.arms.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

/**
 * Ties a stream to the life of a view.
 */
public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /**
     * Disposes the stream (nothing more reaches the subscriber) when the view is destroyed: an
     * activity at onDestroy; a fragment at onDestroyView when subscribed while its view exists,
     * else at onDestroy. A view that is neither leaves the stream as it is.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        return upstream -> {
            Lifecycle lifecycle = lifecycleOf(view);
            if (lifecycle == null) {
                return upstream;
            }
            return Observable.defer(() -> {
                DisposeOnDestroy watcher = new DisposeOnDestroy(lifecycle);
                return upstream.doOnSubscribe(watcher::attach).doFinally(watcher::detach);
            });
        };
    }

    private static Lifecycle lifecycleOf(IView view) {
        if (view instanceof Fragment && ((Fragment) view).getView() != null) {
            return ((Fragment) view).getViewLifecycleOwner().getLifecycle();
        }
        if (view instanceof LifecycleOwner) {
            return ((LifecycleOwner) view).getLifecycle();
        }
        return null;
    }

    private static final class DisposeOnDestroy implements GenericLifecycleObserver {
        private final Lifecycle mLifecycle;
        private Disposable mDisposable;

        DisposeOnDestroy(Lifecycle lifecycle) {
            this.mLifecycle = lifecycle;
        }

        void attach(Disposable disposable) {
            mDisposable = disposable;
            onMainThread(() -> {
                if (mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    disposable.dispose();
                } else if (!disposable.isDisposed()) {
                    mLifecycle.addObserver(this);
                }
            });
        }

        void detach() {
            onMainThread(() -> mLifecycle.removeObserver(this));
        }

        // The lifecycle may only be touched on the main thread.
        private static void onMainThread(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mLifecycle.removeObserver(this);
                if (mDisposable != null) {
                    mDisposable.dispose();
                }
            }
        }
    }
}
