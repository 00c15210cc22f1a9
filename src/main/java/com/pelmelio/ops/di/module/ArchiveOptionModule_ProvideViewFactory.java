/*
 * Returns the ArchiveOptionContract.View stored in an ArchiveOptionModule, passing through get,
 * provideInstance and then proxyProvideView, which calls provideView and checks the result for
 * null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ArchiveOptionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArchiveOptionModule_ProvideViewFactory
        implements Factory<ArchiveOptionContract.View> {
    private final ArchiveOptionModule module;

    public ArchiveOptionModule_ProvideViewFactory(ArchiveOptionModule module) {
        this.module = module;
    }

    @Override
    public ArchiveOptionContract.View get() {
        return provideInstance(module);
    }

    public static ArchiveOptionContract.View provideInstance(ArchiveOptionModule module) {
        return proxyProvideView(module);
    }

    /**
     * Equivalent to calling the constructor; no validation of the module happens here.
     */
    public static ArchiveOptionModule_ProvideViewFactory create(ArchiveOptionModule module) {
        return new ArchiveOptionModule_ProvideViewFactory(module);
    }

    public static ArchiveOptionContract.View proxyProvideView(ArchiveOptionModule instance) {
        // Throws a NullPointerException when the module holds a null view, so that error appears
        // at injection time.
        return Preconditions.checkNotNull(
                instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
