/*
 * Dagger factory for CtnDetailActityContract.Model. It fetches a CtnDetailActityModel from
 * modelProvider, passes it to CtnDetailActityModule.provideUserModel, and null-checks the result.
 * The instance get() and the static provideInstance share proxyProvideUserModel. This class caches
 * nothing, so each get() asks the Provider again.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.CtnDetailActityContract;
import com.pelmelio.ops.mvp.model.CtnDetailActityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtnDetailActityModule_ProvideUserModelFactory implements Factory<CtnDetailActityContract.Model> {
    private final CtnDetailActityModule module;
    /**
     * Yields the concrete model, called once on every get().
     */
    private final Provider<CtnDetailActityModel> modelProvider;

    public CtnDetailActityModule_ProvideUserModelFactory(CtnDetailActityModule module,
            Provider<CtnDetailActityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CtnDetailActityContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static CtnDetailActityContract.Model provideInstance(CtnDetailActityModule module,
            Provider<CtnDetailActityModel> modelProvider) {
        // The model is obtained before the module is called. If building it fails,
        // provideUserModel never runs.
        return proxyProvideUserModel(module, modelProvider.get());
    }

    public static CtnDetailActityModule_ProvideUserModelFactory create(CtnDetailActityModule module,
            Provider<CtnDetailActityModel> modelProvider) {
        return new CtnDetailActityModule_ProvideUserModelFactory(module, modelProvider);
    }

    public static CtnDetailActityContract.Model proxyProvideUserModel(CtnDetailActityModule instance,
            CtnDetailActityModel model) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideUserModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
