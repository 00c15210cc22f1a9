/*
 * Supplies the EnginnerListContract.Model. get() pulls an EnginnerListModel from modelProvider and
 * passes it through the module's provideUserModel. Any null result is rejected with a
 * NullPointerException carrying the message below. The static methods carry out the same steps
 * without a factory instance.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.EnginnerListContract;
import com.pelmelio.ops.mvp.model.EnginnerListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnginnerListModule_ProvideUserModelFactory implements Factory<EnginnerListContract.Model> {
    private final EnginnerListModule module;
    /**
     * Asked once per get() call; the factory adds no caching of its own on top of it.
     */
    private final Provider<EnginnerListModel> modelProvider;

    public EnginnerListModule_ProvideUserModelFactory(
            EnginnerListModule module, Provider<EnginnerListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public EnginnerListContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static EnginnerListContract.Model provideInstance(
            EnginnerListModule module, Provider<EnginnerListModel> modelProvider) {
        // The model is fetched before the module is called, so a failure inside the provider
        // surfaces here, before provideUserModel runs.
        return proxyProvideUserModel(module, modelProvider.get());
    }

    public static EnginnerListModule_ProvideUserModelFactory create(
            EnginnerListModule module, Provider<EnginnerListModel> modelProvider) {
        return new EnginnerListModule_ProvideUserModelFactory(module, modelProvider);
    }

    /**
     * The instance must be non-null; the returned value is whatever provideUserModel gives back.
     */
    public static EnginnerListContract.Model proxyProvideUserModel(
            EnginnerListModule instance, EnginnerListModel model) {
        return Preconditions.checkNotNull(
                instance.provideUserModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
