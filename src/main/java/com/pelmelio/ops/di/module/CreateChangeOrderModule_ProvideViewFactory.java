/*
 * Dagger factory that returns the CreateChangeOrderContract.View held by a
 * CreateChangeOrderModule, read through provideView. Both entry points end in proxyProvideView's
 * null check.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.CreateChangeOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateChangeOrderModule_ProvideViewFactory implements Factory<CreateChangeOrderContract.View> {
    private final CreateChangeOrderModule module;

    public CreateChangeOrderModule_ProvideViewFactory(CreateChangeOrderModule module) {
        this.module = module;
    }

    @Override
    public CreateChangeOrderContract.View get() {
        // This class keeps no cached view, so each call reads the module field again.
        return provideInstance(module);
    }

    public static CreateChangeOrderContract.View provideInstance(CreateChangeOrderModule module) {
        return proxyProvideView(module);
    }

    public static CreateChangeOrderModule_ProvideViewFactory create(CreateChangeOrderModule module) {
        return new CreateChangeOrderModule_ProvideViewFactory(module);
    }

    public static CreateChangeOrderContract.View proxyProvideView(CreateChangeOrderModule instance) {
        // A null view stored in the module throws NullPointerException here with this message.
        return Preconditions.checkNotNull(instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
