/*
 * Returns the ExpandaDeviceListContract.View held by an ExpandaDeviceListModule. get() goes
 * through provideInstance and proxyProvideView to the module's provideView. A null view triggers a
 * NullPointerException instead of being returned.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ExpandaDeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpandaDeviceListModule_ProvideViewFactory implements Factory<ExpandaDeviceListContract.View> {
    private final ExpandaDeviceListModule module;

    public ExpandaDeviceListModule_ProvideViewFactory(ExpandaDeviceListModule module) {
        this.module = module;
    }

    @Override
    public ExpandaDeviceListContract.View get() {
        return provideInstance(module);
    }

    public static ExpandaDeviceListContract.View provideInstance(ExpandaDeviceListModule module) {
        return proxyProvideView(module);
    }

    public static ExpandaDeviceListModule_ProvideViewFactory create(ExpandaDeviceListModule module) {
        return new ExpandaDeviceListModule_ProvideViewFactory(module);
    }

    /**
     * Reads the module's view afresh on each call; no copy of it is kept in this factory.
     */
    public static ExpandaDeviceListContract.View proxyProvideView(ExpandaDeviceListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
