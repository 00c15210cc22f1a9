/*
 * Yields the overtime-detail Model: get() calls the static provideInstance, which fetches an
 * OvertimeDetailModel from the provider and passes it to the module's provideUserModel. The module
 * returns that same object as the contract's Model, and proxyProvideUserModel serves callers
 * already holding both module and model.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OvertimeDetailContract;
import com.pelmelio.ops.mvp.model.OvertimeDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OvertimeDetailModule_ProvideUserModelFactory implements Factory<OvertimeDetailContract.Model> {
  private final OvertimeDetailModule module;
  private final Provider<OvertimeDetailModel> modelProvider;

  public OvertimeDetailModule_ProvideUserModelFactory(OvertimeDetailModule module, Provider<OvertimeDetailModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OvertimeDetailContract.Model get() {  
    return provideInstance(module, modelProvider);
  }

  public static OvertimeDetailContract.Model provideInstance(OvertimeDetailModule module, Provider<OvertimeDetailModel> modelProvider) {  
    // The provider is queried once per call; this class keeps no instance between calls.
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static OvertimeDetailModule_ProvideUserModelFactory create(OvertimeDetailModule module, Provider<OvertimeDetailModel> modelProvider) {  
    return new OvertimeDetailModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static OvertimeDetailContract.Model proxyProvideUserModel(OvertimeDetailModule instance, OvertimeDetailModel model) {  
    // Throws NullPointerException with this message if the module returns null, so the
    // non-@Nullable binding never injects null.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
