/*
 * Supplies Home2FragmentContract.Model for Dagger. get() calls provideInstance, which resolves a
 * Home2FragmentModel from modelProvider and hands it, with the module, to
 * proxyProvideWorkOrderModel. There Home2FragmentModule.provideWorkOrderModel returns it as the
 * contract type.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.Home2FragmentContract;
import com.pelmelio.ops.mvp.model.Home2FragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Home2FragmentModule_ProvideWorkOrderModelFactory implements Factory<Home2FragmentContract.Model> {
    /**
     * Module whose provideWorkOrderModel performs the binding.
     */
    private final Home2FragmentModule module;

    /**
     * Resolved on each call; nothing is cached in this class.
     */
    private final Provider<Home2FragmentModel> modelProvider;

    public Home2FragmentModule_ProvideWorkOrderModelFactory(Home2FragmentModule module, Provider<Home2FragmentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Home2FragmentContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static Home2FragmentContract.Model provideInstance(Home2FragmentModule module, Provider<Home2FragmentModel> modelProvider) {
        // The model is fetched before the module method runs.
        return proxyProvideWorkOrderModel(module, modelProvider.get());
    }

    public static Home2FragmentModule_ProvideWorkOrderModelFactory create(Home2FragmentModule module, Provider<Home2FragmentModel> modelProvider) {
        return new Home2FragmentModule_ProvideWorkOrderModelFactory(module, modelProvider);
    }

    public static Home2FragmentContract.Model proxyProvideWorkOrderModel(Home2FragmentModule instance, Home2FragmentModel model) {
        // A null from the module throws NullPointerException with this message instead of being
        // handed on.
        return Preconditions.checkNotNull(instance.provideWorkOrderModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
