/*
 * Resolves ArchiveOneFragmentContract.View by asking an ArchiveOneFragmentModule for the view it
 * holds. get, provideInstance and proxyProvideView form one chain that ends in the module's
 * provideView, with a null check at the end.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ArchiveOneFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArchiveOneFragmentModule_ProvideViewFactory
        implements Factory<ArchiveOneFragmentContract.View> {
    /**
     * The module whose stored view is returned; it is fixed at construction.
     */
    private final ArchiveOneFragmentModule module;

    public ArchiveOneFragmentModule_ProvideViewFactory(ArchiveOneFragmentModule module) {
        this.module = module;
    }

    @Override
    public ArchiveOneFragmentContract.View get() {
        return provideInstance(module);
    }

    public static ArchiveOneFragmentContract.View provideInstance(ArchiveOneFragmentModule module) {
        return proxyProvideView(module);
    }

    public static ArchiveOneFragmentModule_ProvideViewFactory create(
            ArchiveOneFragmentModule module) {
        return new ArchiveOneFragmentModule_ProvideViewFactory(module);
    }

    public static ArchiveOneFragmentContract.View proxyProvideView(
            ArchiveOneFragmentModule instance) {
        // If the module was built with a null view, this throws a NullPointerException when the
        // view is first requested rather than passing null on to the presenter.
        return Preconditions.checkNotNull(
                instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
