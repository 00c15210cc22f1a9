/*
 * Produces the PunchContract.Model binding. Each get pulls a PunchModel from modelProvider, hands
 * it to PunchModule.provideModel and returns the result after a null check. create builds the
 * factory. provideInstance and proxyProvideModel expose the same steps as static calls that take
 * the module and either the provider or the model directly.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.PunchContract;
import com.pelmelio.ops.mvp.model.PunchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PunchModule_ProvideModelFactory implements Factory<PunchContract.Model> {
    private final PunchModule module;
    /**
     * Called once per get; any reuse of the same PunchModel comes from the provider, not from this
     * factory.
     */
    private final Provider<PunchModel> modelProvider;

    public PunchModule_ProvideModelFactory(
            PunchModule module,
            Provider<PunchModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PunchContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static PunchContract.Model provideInstance(
            PunchModule module,
            Provider<PunchModel> modelProvider) {
        return proxyProvideModel(
                module, modelProvider.get());
    }

    public static PunchModule_ProvideModelFactory create(
            PunchModule module,
            Provider<PunchModel> modelProvider) {
        return new PunchModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * A null from provideModel raises a NullPointerException with the message below.
     */
    public static PunchContract.Model proxyProvideModel(
            PunchModule instance, PunchModel model) {
        return Preconditions.checkNotNull(
                instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
