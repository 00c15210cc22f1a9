/*
 * Builds the RecyclerView.LayoutManager for the engineer list. get() takes the current View from
 * viewProvider and passes it to the static EnginnerListModule.provideLayoutManager, then checks
 * that the result is non-null. That provides method is static, so the factory holds no module
 * instance, only the view provider.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.EnginnerListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnginnerListModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final Provider<EnginnerListContract.View> viewProvider;

    public EnginnerListModule_ProvideLayoutManagerFactory(Provider<EnginnerListContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideInstance(viewProvider);
    }

    public static RecyclerView.LayoutManager provideInstance(Provider<EnginnerListContract.View> viewProvider) {
        // The view is fetched on every call, so each call builds a new LinearLayoutManager from
        // whatever view the provider returns at that moment.
        return proxyProvideLayoutManager(viewProvider.get());
    }

    public static EnginnerListModule_ProvideLayoutManagerFactory create(Provider<EnginnerListContract.View> viewProvider) {
        return new EnginnerListModule_ProvideLayoutManagerFactory(viewProvider);
    }

    /**
     * Takes the View directly, so a caller that already has one can skip the provider.
     */
    public static RecyclerView.LayoutManager proxyProvideLayoutManager(EnginnerListContract.View view) {
        return Preconditions.checkNotNull(
                EnginnerListModule.provideLayoutManager(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
