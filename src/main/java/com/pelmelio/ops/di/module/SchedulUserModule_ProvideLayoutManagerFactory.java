/*
 * Builds the RecyclerView.LayoutManager binding. get pulls the SchedulUserContract.View from
 * viewProvider and passes it to the static SchedulUserModule.provideLayoutManager, which wraps the
 * view's activity in a LinearLayoutManager. No module instance is held because that provider
 * method is static, and a null result is rejected.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.SchedulUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulUserModule_ProvideLayoutManagerFactory
        implements Factory<RecyclerView.LayoutManager> {
    /**
     * Queried on each get; every call builds a new LinearLayoutManager from the view this provider
     * returns.
     */
    private final Provider<SchedulUserContract.View> viewProvider;

    public SchedulUserModule_ProvideLayoutManagerFactory(
            Provider<SchedulUserContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideInstance(viewProvider);
    }

    public static RecyclerView.LayoutManager provideInstance(
            Provider<SchedulUserContract.View> viewProvider) {
        return proxyProvideLayoutManager(viewProvider.get());
    }

    public static SchedulUserModule_ProvideLayoutManagerFactory create(
            Provider<SchedulUserContract.View> viewProvider) {
        return new SchedulUserModule_ProvideLayoutManagerFactory(viewProvider);
    }

    public static RecyclerView.LayoutManager proxyProvideLayoutManager(SchedulUserContract.View view) {
        return Preconditions.checkNotNull(
                SchedulUserModule.provideLayoutManager(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
