/*
 * Yields the overtime-creation Model: get() calls the static provideInstance, which fetches an
 * OvertimeCreatedModel from the provider and passes it to the module's provideUserModel. The
 * module returns that same object typed as the contract's Model, and proxyProvideUserModel serves
 * callers that already hold both the module and a model.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OvertimeCreatedContract;
import com.pelmelio.ops.mvp.model.OvertimeCreatedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OvertimeCreatedModule_ProvideUserModelFactory implements Factory<OvertimeCreatedContract.Model> {
  private final OvertimeCreatedModule module;
  private final Provider<OvertimeCreatedModel> modelProvider;

  public OvertimeCreatedModule_ProvideUserModelFactory(OvertimeCreatedModule module, Provider<OvertimeCreatedModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OvertimeCreatedContract.Model get() {  
    return provideInstance(module, modelProvider);
  }

  public static OvertimeCreatedContract.Model provideInstance(OvertimeCreatedModule module, Provider<OvertimeCreatedModel> modelProvider) {  
    // The provider is queried once per call; this class keeps no instance of its own.
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static OvertimeCreatedModule_ProvideUserModelFactory create(OvertimeCreatedModule module, Provider<OvertimeCreatedModel> modelProvider) {  
    return new OvertimeCreatedModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static OvertimeCreatedContract.Model proxyProvideUserModel(OvertimeCreatedModule instance, OvertimeCreatedModel model) {  
    // Throws NullPointerException with this message if the module returns null, so the
    // non-@Nullable binding never injects null.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
