/*
 * Hands out the ArchiveZeroFragmentContract.View held by an ArchiveZeroFragmentModule. get,
 * provideInstance and proxyProvideView run in that order, and the last step calls provideView and
 * refuses a null result.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ArchiveZeroFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArchiveZeroFragmentModule_ProvideViewFactory
        implements Factory<ArchiveZeroFragmentContract.View> {
    /**
     * Fixed at construction; it is the only source of the view.
     */
    private final ArchiveZeroFragmentModule module;

    public ArchiveZeroFragmentModule_ProvideViewFactory(ArchiveZeroFragmentModule module) {
        this.module = module;
    }

    @Override
    public ArchiveZeroFragmentContract.View get() {
        return provideInstance(module);
    }

    public static ArchiveZeroFragmentContract.View provideInstance(ArchiveZeroFragmentModule module) {
        return proxyProvideView(module);
    }

    public static ArchiveZeroFragmentModule_ProvideViewFactory create(
            ArchiveZeroFragmentModule module) {
        // Same as the constructor; it is offered so callers can use a static entry point.
        return new ArchiveZeroFragmentModule_ProvideViewFactory(module);
    }

    public static ArchiveZeroFragmentContract.View proxyProvideView(
            ArchiveZeroFragmentModule instance) {
        // A module constructed with a null view makes this throw a NullPointerException on the
        // first view request.
        return Preconditions.checkNotNull(
                instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
