/*
 * Returns the ChangeOrderAllFragmentContract.View stored in a ChangeOrderAllFragmentModule. get
 * leads to provideInstance and then proxyProvideView, which calls provideView and throws rather
 * than return null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ChangeOrderAllFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeOrderAllFragmentModule_ProvideViewFactory
        implements Factory<ChangeOrderAllFragmentContract.View> {
    /**
     * The only source of the view, fixed when the factory is built.
     */
    private final ChangeOrderAllFragmentModule module;

    public ChangeOrderAllFragmentModule_ProvideViewFactory(ChangeOrderAllFragmentModule module) {
        this.module = module;
    }

    @Override
    public ChangeOrderAllFragmentContract.View get() {
        return provideInstance(module);
    }

    public static ChangeOrderAllFragmentContract.View provideInstance(
            ChangeOrderAllFragmentModule module) {
        return proxyProvideView(module);
    }

    public static ChangeOrderAllFragmentModule_ProvideViewFactory create(
            ChangeOrderAllFragmentModule module) {
        // A static alias for the constructor; it performs no checks of its own.
        return new ChangeOrderAllFragmentModule_ProvideViewFactory(module);
    }

    public static ChangeOrderAllFragmentContract.View proxyProvideView(
            ChangeOrderAllFragmentModule instance) {
        // If the module holds a null view, this fails with a NullPointerException at injection
        // time.
        return Preconditions.checkNotNull(
                instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
