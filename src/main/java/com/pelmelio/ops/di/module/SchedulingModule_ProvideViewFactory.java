/*
 * Supplies SchedulingContract.View from the view a SchedulingModule was constructed with. get
 * flows through provideInstance to proxyProvideView, which calls provideView and throws a
 * NullPointerException instead of returning a null view.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SchedulingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulingModule_ProvideViewFactory
        implements Factory<SchedulingContract.View> {
    /**
     * Read on each get; the factory keeps no copy of the view.
     */
    private final SchedulingModule module;

    public SchedulingModule_ProvideViewFactory(SchedulingModule module) {
        this.module = module;
    }

    @Override
    public SchedulingContract.View get() {
        return provideInstance(module);
    }

    public static SchedulingContract.View provideInstance(SchedulingModule module) {
        return proxyProvideView(module);
    }

    public static SchedulingModule_ProvideViewFactory create(SchedulingModule module) {
        return new SchedulingModule_ProvideViewFactory(module);
    }

    public static SchedulingContract.View proxyProvideView(SchedulingModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
