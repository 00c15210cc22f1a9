/*
 * Supplies SchedulingAdapter by calling SchedulingModule.provideAdapter, which creates a new
 * adapter on each call. get runs through provideInstance and proxyProvideAdapter, and the last
 * step raises a NullPointerException if the module ever returns null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.SchedulingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulingModule_ProvideAdapterFactory
        implements Factory<SchedulingAdapter> {
    /**
     * Needed only to call the non-static provideAdapter; none of the module's fields are read for
     * this binding.
     */
    private final SchedulingModule module;

    public SchedulingModule_ProvideAdapterFactory(SchedulingModule module) {
        this.module = module;
    }

    @Override
    public SchedulingAdapter get() {
        return provideInstance(module);
    }

    public static SchedulingAdapter provideInstance(SchedulingModule module) {
        return proxyProvideAdapter(module);
    }

    public static SchedulingModule_ProvideAdapterFactory create(SchedulingModule module) {
        return new SchedulingModule_ProvideAdapterFactory(module);
    }

    public static SchedulingAdapter proxyProvideAdapter(SchedulingModule instance) {
        return Preconditions.checkNotNull(
                instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
