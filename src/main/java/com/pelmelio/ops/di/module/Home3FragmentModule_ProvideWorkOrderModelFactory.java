/*
 * Supplies Home3FragmentContract.Model for Dagger. get() calls provideInstance, which resolves a
 * Home3FragmentModel from modelProvider and hands it, with the module, to
 * proxyProvideWorkOrderModel. There Home3FragmentModule.provideWorkOrderModel returns it as the
 * contract type.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.Home3FragmentContract;
import com.pelmelio.ops.mvp.model.Home3FragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Home3FragmentModule_ProvideWorkOrderModelFactory implements Factory<Home3FragmentContract.Model> {
    /**
     * Module whose provideWorkOrderModel performs the binding.
     */
    private final Home3FragmentModule module;

    /**
     * Asked for a model on every get(); this class stores none.
     */
    private final Provider<Home3FragmentModel> modelProvider;

    public Home3FragmentModule_ProvideWorkOrderModelFactory(Home3FragmentModule module, Provider<Home3FragmentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Home3FragmentContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static Home3FragmentContract.Model provideInstance(Home3FragmentModule module, Provider<Home3FragmentModel> modelProvider) {
        // The model is fetched before the module method runs.
        return proxyProvideWorkOrderModel(module, modelProvider.get());
    }

    public static Home3FragmentModule_ProvideWorkOrderModelFactory create(Home3FragmentModule module, Provider<Home3FragmentModel> modelProvider) {
        return new Home3FragmentModule_ProvideWorkOrderModelFactory(module, modelProvider);
    }

    public static Home3FragmentContract.Model proxyProvideWorkOrderModel(Home3FragmentModule instance, Home3FragmentModel model) {
        // A null from the module throws NullPointerException with this message instead of being
        // handed on.
        return Preconditions.checkNotNull(instance.provideWorkOrderModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
