/*
 * Builds the RecyclerView.LayoutManager for the expandable device list. get() takes a View from
 * viewProvider, passes it to the static ExpandaDeviceListModule.provideLayoutManager, and checks
 * that the result is non-null. The provides method is static, so no module instance is stored,
 * only the view provider.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.ExpandaDeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpandaDeviceListModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final Provider<ExpandaDeviceListContract.View> viewProvider;

    public ExpandaDeviceListModule_ProvideLayoutManagerFactory(Provider<ExpandaDeviceListContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideInstance(viewProvider);
    }

    public static RecyclerView.LayoutManager provideInstance(Provider<ExpandaDeviceListContract.View> viewProvider) {
        // The view is fetched on each call, and each call creates a new LinearLayoutManager; reuse
        // would have to come from whatever wraps this factory.
        return proxyProvideLayoutManager(viewProvider.get());
    }

    public static ExpandaDeviceListModule_ProvideLayoutManagerFactory create(Provider<ExpandaDeviceListContract.View> viewProvider) {
        return new ExpandaDeviceListModule_ProvideLayoutManagerFactory(viewProvider);
    }

    /**
     * Accepts the View directly, so a caller that already holds one can skip the provider.
     */
    public static RecyclerView.LayoutManager proxyProvideLayoutManager(ExpandaDeviceListContract.View view) {
        return Preconditions.checkNotNull(
                ExpandaDeviceListModule.provideLayoutManager(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
