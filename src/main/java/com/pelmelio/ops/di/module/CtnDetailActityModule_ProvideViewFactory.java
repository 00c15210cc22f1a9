/*
 * Dagger factory that returns the CtnDetailActityContract.View stored in a CtnDetailActityModule,
 * read through provideView. Every route ends in proxyProvideView's null check.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.CtnDetailActityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CtnDetailActityModule_ProvideViewFactory implements Factory<CtnDetailActityContract.View> {
    private final CtnDetailActityModule module;

    public CtnDetailActityModule_ProvideViewFactory(CtnDetailActityModule module) {
        this.module = module;
    }

    @Override
    public CtnDetailActityContract.View get() {
        // This class caches nothing, so each call reads the module's view again.
        return provideInstance(module);
    }

    public static CtnDetailActityContract.View provideInstance(CtnDetailActityModule module) {
        return proxyProvideView(module);
    }

    public static CtnDetailActityModule_ProvideViewFactory create(CtnDetailActityModule module) {
        return new CtnDetailActityModule_ProvideViewFactory(module);
    }

    public static CtnDetailActityContract.View proxyProvideView(CtnDetailActityModule instance) {
        // If the module holds a null view, NullPointerException is thrown with this message.
        return Preconditions.checkNotNull(instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
