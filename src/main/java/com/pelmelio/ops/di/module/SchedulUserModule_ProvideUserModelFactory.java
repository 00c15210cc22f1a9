/*
 * Produces the SchedulUserContract.Model binding. Each get takes a SchedulUserModel from
 * modelProvider and passes it to SchedulUserModule.provideUserModel, which returns it as the
 * contract type. create builds the factory. The static provideInstance and proxyProvideUserModel
 * run the same steps without a factory instance, and the last one checks the result for null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SchedulUserContract;
import com.pelmelio.ops.mvp.model.SchedulUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulUserModule_ProvideUserModelFactory
        implements Factory<SchedulUserContract.Model> {
    private final SchedulUserModule module;

    /**
     * Asked for a model on every get; whether one SchedulUserModel is shared across calls depends
     * on this provider.
     */
    private final Provider<SchedulUserModel> modelProvider;

    public SchedulUserModule_ProvideUserModelFactory(
            SchedulUserModule module,
            Provider<SchedulUserModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SchedulUserContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SchedulUserContract.Model provideInstance(
            SchedulUserModule module,
            Provider<SchedulUserModel> modelProvider) {
        return proxyProvideUserModel(
                module, modelProvider.get());
    }

    public static SchedulUserModule_ProvideUserModelFactory create(
            SchedulUserModule module,
            Provider<SchedulUserModel> modelProvider) {
        return new SchedulUserModule_ProvideUserModelFactory(
                module, modelProvider);
    }

    /**
     * A null return from provideUserModel raises a NullPointerException with the message below.
     */
    public static SchedulUserContract.Model proxyProvideUserModel(
            SchedulUserModule instance, SchedulUserModel model) {
        return Preconditions.checkNotNull(
                instance.provideUserModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
