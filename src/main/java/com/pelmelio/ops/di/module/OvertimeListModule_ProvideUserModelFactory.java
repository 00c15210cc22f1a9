/*
 * Yields the overtime-list Model: get() calls the static provideInstance, which fetches an
 * OvertimeListModel from the provider and passes it to the module's provideUserModel. The module
 * returns that same object as the contract's Model, and proxyProvideUserModel serves callers that
 * already hold module and model.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OvertimeListContract;
import com.pelmelio.ops.mvp.model.OvertimeListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OvertimeListModule_ProvideUserModelFactory implements Factory<OvertimeListContract.Model> {
  private final OvertimeListModule module;
  private final Provider<OvertimeListModel> modelProvider;

  public OvertimeListModule_ProvideUserModelFactory(OvertimeListModule module, Provider<OvertimeListModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OvertimeListContract.Model get() {  
    return provideInstance(module, modelProvider);
  }

  public static OvertimeListContract.Model provideInstance(OvertimeListModule module, Provider<OvertimeListModel> modelProvider) {  
    // The provider is queried once per call; nothing is cached here.
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static OvertimeListModule_ProvideUserModelFactory create(OvertimeListModule module, Provider<OvertimeListModel> modelProvider) {  
    return new OvertimeListModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static OvertimeListContract.Model proxyProvideUserModel(OvertimeListModule instance, OvertimeListModel model) {  
    // Throws NullPointerException with this message if the module returns null, keeping null out
    // of the non-@Nullable binding.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
