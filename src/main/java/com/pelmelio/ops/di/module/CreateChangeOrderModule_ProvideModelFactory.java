/*
 * Dagger factory for CreateChangeOrderContract.Model. It pulls a CreateChangeOrderModel from
 * modelProvider and passes it to CreateChangeOrderModule.provideModel, then rejects a null result.
 * get() delegates to the static provideInstance, so both routes share proxyProvideModel. This
 * class keeps no cached model, so each get() queries the Provider again.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.CreateChangeOrderContract;
import com.pelmelio.ops.mvp.model.CreateChangeOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateChangeOrderModule_ProvideModelFactory implements Factory<CreateChangeOrderContract.Model> {
    private final CreateChangeOrderModule module;
    /**
     * Supplies the concrete model, called once per get().
     */
    private final Provider<CreateChangeOrderModel> modelProvider;

    public CreateChangeOrderModule_ProvideModelFactory(CreateChangeOrderModule module,
            Provider<CreateChangeOrderModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CreateChangeOrderContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static CreateChangeOrderContract.Model provideInstance(CreateChangeOrderModule module,
            Provider<CreateChangeOrderModel> modelProvider) {
        // The Provider runs first. Any failure while constructing the model surfaces before the
        // module method is reached.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static CreateChangeOrderModule_ProvideModelFactory create(CreateChangeOrderModule module,
            Provider<CreateChangeOrderModel> modelProvider) {
        return new CreateChangeOrderModule_ProvideModelFactory(module, modelProvider);
    }

    public static CreateChangeOrderContract.Model proxyProvideModel(CreateChangeOrderModule instance,
            CreateChangeOrderModel model) {
        // Dagger throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
