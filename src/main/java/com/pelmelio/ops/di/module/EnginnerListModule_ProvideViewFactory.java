/*
 * Exposes the EnginnerListContract.View stored in an EnginnerListModule. get() calls through
 * provideInstance and proxyProvideView to the module's provideView. If the stored view is null,
 * the call throws a NullPointerException instead of returning it.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.EnginnerListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnginnerListModule_ProvideViewFactory implements Factory<EnginnerListContract.View> {
    private final EnginnerListModule module;

    public EnginnerListModule_ProvideViewFactory(EnginnerListModule module) {
        this.module = module;
    }

    @Override
    public EnginnerListContract.View get() {
        return provideInstance(module);
    }

    public static EnginnerListContract.View provideInstance(EnginnerListModule module) {
        return proxyProvideView(module);
    }

    public static EnginnerListModule_ProvideViewFactory create(EnginnerListModule module) {
        return new EnginnerListModule_ProvideViewFactory(module);
    }

    /**
     * Reads the view from the module on every call; nothing is kept in this factory.
     */
    public static EnginnerListContract.View proxyProvideView(EnginnerListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
