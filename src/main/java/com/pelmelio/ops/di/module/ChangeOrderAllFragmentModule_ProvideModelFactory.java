/*
 * Supplies BaseContract.Model for the change-order list fragment from an mBaseFragmentModel. get
 * forwards to provideInstance, which reads modelProvider and passes the result to
 * proxyProvideModel. proxyProvideModel calls the module's provideModel and rejects null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeOrderAllFragmentModule_ProvideModelFactory
        implements Factory<BaseContract.Model> {
    private final ChangeOrderAllFragmentModule module;

    /**
     * Asked for a value each time the model is resolved; never cached here.
     */
    private final Provider<mBaseFragmentModel> modelProvider;

    public ChangeOrderAllFragmentModule_ProvideModelFactory(
            ChangeOrderAllFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BaseContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static BaseContract.Model provideInstance(
            ChangeOrderAllFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
        // Calls modelProvider.get() on every invocation, so instance sharing depends entirely on
        // the provider supplied to create or the constructor.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ChangeOrderAllFragmentModule_ProvideModelFactory create(
            ChangeOrderAllFragmentModule module, Provider<mBaseFragmentModel> modelProvider) {
        return new ChangeOrderAllFragmentModule_ProvideModelFactory(module, modelProvider);
    }

    public static BaseContract.Model proxyProvideModel(
            ChangeOrderAllFragmentModule instance, mBaseFragmentModel model) {
        // checkNotNull raises a NullPointerException with this message if provideModel returns
        // null.
        return Preconditions.checkNotNull(
                instance.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
