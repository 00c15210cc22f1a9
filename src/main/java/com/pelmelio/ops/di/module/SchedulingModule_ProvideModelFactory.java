/*
 * Produces the SchedulingContract.Model binding. Each get asks modelProvider for a
 * SchedulingModel, hands it to SchedulingModule.provideModel and returns it after a null check.
 * create builds the factory. The static provideInstance and proxyProvideModel expose the same two
 * steps, so a caller holding the module plus either the provider or a model can run them directly.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SchedulingContract;
import com.pelmelio.ops.mvp.model.SchedulingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulingModule_ProvideModelFactory
        implements Factory<SchedulingContract.Model> {
    private final SchedulingModule module;
    /**
     * Queried on every get; whether one SchedulingModel is reused is up to this provider.
     */
    private final Provider<SchedulingModel> modelProvider;

    public SchedulingModule_ProvideModelFactory(
            SchedulingModule module,
            Provider<SchedulingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SchedulingContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SchedulingContract.Model provideInstance(
            SchedulingModule module,
            Provider<SchedulingModel> modelProvider) {
        return proxyProvideModel(
                module, modelProvider.get());
    }

    public static SchedulingModule_ProvideModelFactory create(
            SchedulingModule module,
            Provider<SchedulingModel> modelProvider) {
        return new SchedulingModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * Throws a NullPointerException carrying the message below when provideModel returns null.
     */
    public static SchedulingContract.Model proxyProvideModel(
            SchedulingModule instance, SchedulingModel model) {
        return Preconditions.checkNotNull(
                instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
