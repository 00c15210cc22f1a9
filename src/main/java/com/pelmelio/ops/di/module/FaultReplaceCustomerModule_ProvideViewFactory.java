/*
 * Supplies FaultReplaceCustomerContract.View for Dagger by forwarding get() through
 * provideInstance and proxyProvideView to FaultReplaceCustomerModule.provideView. That method
 * returns the view held by the module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.FaultReplaceCustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultReplaceCustomerModule_ProvideViewFactory implements Factory<FaultReplaceCustomerContract.View> {
    /**
     * Holds the module that owns the view, so every get() returns that same view object.
     */
    private final FaultReplaceCustomerModule module;

    public FaultReplaceCustomerModule_ProvideViewFactory(FaultReplaceCustomerModule module) {
        this.module = module;
    }

    @Override
    public FaultReplaceCustomerContract.View get() {
        return provideInstance(module);
    }

    public static FaultReplaceCustomerContract.View provideInstance(FaultReplaceCustomerModule module) {
        return proxyProvideView(module);
    }

    public static FaultReplaceCustomerModule_ProvideViewFactory create(FaultReplaceCustomerModule module) {
        return new FaultReplaceCustomerModule_ProvideViewFactory(module);
    }

    public static FaultReplaceCustomerContract.View proxyProvideView(FaultReplaceCustomerModule instance) {
        // A module built with a null view throws NullPointerException here with this message.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
