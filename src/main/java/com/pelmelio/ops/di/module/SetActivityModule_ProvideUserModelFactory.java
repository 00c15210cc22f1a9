/*
 * Produces the SetActivityContract.Model binding. Each get takes a SetActivityModel from
 * modelProvider, passes it to SetActivityModule.provideUserModel and returns the result after a
 * null check. create builds the factory. The static provideInstance and proxyProvideUserModel
 * repeat those steps for callers that hold the module plus either the provider or a model.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SetActivityContract;
import com.pelmelio.ops.mvp.model.SetActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetActivityModule_ProvideUserModelFactory
        implements Factory<SetActivityContract.Model> {
    private final SetActivityModule module;

    /**
     * Asked for a model on every get; whether one SetActivityModel is reused across calls depends
     * on how this provider is scoped.
     */
    private final Provider<SetActivityModel> modelProvider;

    public SetActivityModule_ProvideUserModelFactory(
            SetActivityModule module,
            Provider<SetActivityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SetActivityContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SetActivityContract.Model provideInstance(
            SetActivityModule module,
            Provider<SetActivityModel> modelProvider) {
        return proxyProvideUserModel(
                module, modelProvider.get());
    }

    public static SetActivityModule_ProvideUserModelFactory create(
            SetActivityModule module,
            Provider<SetActivityModel> modelProvider) {
        return new SetActivityModule_ProvideUserModelFactory(
                module, modelProvider);
    }

    /**
     * A null from provideUserModel becomes a NullPointerException with the message below.
     */
    public static SetActivityContract.Model proxyProvideUserModel(
            SetActivityModule instance, SetActivityModel model) {
        return Preconditions.checkNotNull(
                instance.provideUserModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
