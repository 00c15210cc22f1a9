/*
 * Returns the ArchivedListContract.View kept in an ArchivedListModule. The call chain is get, then
 * provideInstance, then proxyProvideView, which reads provideView and null-checks it.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ArchivedListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArchivedListModule_ProvideViewFactory
        implements Factory<ArchivedListContract.View> {
    /**
     * The module supplying the view; it is set once in the constructor.
     */
    private final ArchivedListModule module;

    public ArchivedListModule_ProvideViewFactory(ArchivedListModule module) {
        this.module = module;
    }

    @Override
    public ArchivedListContract.View get() {
        return provideInstance(module);
    }

    public static ArchivedListContract.View provideInstance(ArchivedListModule module) {
        return proxyProvideView(module);
    }

    public static ArchivedListModule_ProvideViewFactory create(ArchivedListModule module) {
        return new ArchivedListModule_ProvideViewFactory(module);
    }

    public static ArchivedListContract.View proxyProvideView(ArchivedListModule instance) {
        // When the module received a null view, resolution fails here with a NullPointerException
        // instead of injecting null.
        return Preconditions.checkNotNull(
                instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
