/*
 * Supplies Home2FragmentContract.View for Dagger by forwarding get() through provideInstance and
 * proxyProvideWorkOrderView to Home2FragmentModule.provideWorkOrderView. That method returns the
 * view held by the module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.Home2FragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Home2FragmentModule_ProvideWorkOrderViewFactory implements Factory<Home2FragmentContract.View> {
    /**
     * The module owns the view, so every get() returns the same object.
     */
    private final Home2FragmentModule module;

    public Home2FragmentModule_ProvideWorkOrderViewFactory(Home2FragmentModule module) {
        this.module = module;
    }

    @Override
    public Home2FragmentContract.View get() {
        return provideInstance(module);
    }

    public static Home2FragmentContract.View provideInstance(Home2FragmentModule module) {
        return proxyProvideWorkOrderView(module);
    }

    public static Home2FragmentModule_ProvideWorkOrderViewFactory create(Home2FragmentModule module) {
        return new Home2FragmentModule_ProvideWorkOrderViewFactory(module);
    }

    public static Home2FragmentContract.View proxyProvideWorkOrderView(Home2FragmentModule instance) {
        // A module built with a null view throws NullPointerException here with this message.
        return Preconditions.checkNotNull(instance.provideWorkOrderView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
