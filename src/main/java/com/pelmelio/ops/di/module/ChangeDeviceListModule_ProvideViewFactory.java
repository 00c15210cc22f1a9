/*
 * Returns the ChangeDeviceListContract.View held by a ChangeDeviceListModule through get,
 * provideInstance and proxyProvideView. It relies on same-package access to the module's
 * package-private provideView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ChangeDeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeDeviceListModule_ProvideViewFactory
        implements Factory<ChangeDeviceListContract.View> {
    /**
     * Set once; it is the only place the view comes from.
     */
    private final ChangeDeviceListModule module;

    public ChangeDeviceListModule_ProvideViewFactory(ChangeDeviceListModule module) {
        this.module = module;
    }

    @Override
    public ChangeDeviceListContract.View get() {
        return provideInstance(module);
    }

    public static ChangeDeviceListContract.View provideInstance(ChangeDeviceListModule module) {
        return proxyProvideView(module);
    }

    public static ChangeDeviceListModule_ProvideViewFactory create(ChangeDeviceListModule module) {
        return new ChangeDeviceListModule_ProvideViewFactory(module);
    }

    public static ChangeDeviceListContract.View proxyProvideView(ChangeDeviceListModule instance) {
        // Throws a NullPointerException if the module was given a null view, surfacing the problem
        // when the view is injected.
        return Preconditions.checkNotNull(
                instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
