/*
 * Yields the organization screen's Model: each get() asks the provider for an OrgnizationModel and
 * hands it to the module's provideUserModel, which returns it as the contract type. The static
 * provideInstance carries the lookup, and proxyProvideUserModel serves callers that already hold
 * both module and model.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OrgnizationContract;
import com.pelmelio.ops.mvp.model.OrgnizationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrgnizationModule_ProvideUserModelFactory implements Factory<OrgnizationContract.Model> {
  private final OrgnizationModule module;
  /**
   * Supplies the concrete model; it is read once per get(), never cached here.
   */
  private final Provider<OrgnizationModel> modelProvider;

  public OrgnizationModule_ProvideUserModelFactory(OrgnizationModule module, Provider<OrgnizationModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrgnizationContract.Model get() {  
    return provideInstance(module, modelProvider);
  }

  public static OrgnizationContract.Model provideInstance(OrgnizationModule module, Provider<OrgnizationModel> modelProvider) {  
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static OrgnizationModule_ProvideUserModelFactory create(OrgnizationModule module, Provider<OrgnizationModel> modelProvider) {  
    return new OrgnizationModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static OrgnizationContract.Model proxyProvideUserModel(OrgnizationModule instance, OrgnizationModel model) {  
    // Throws NullPointerException with this message if the module hands back null, so a missing
    // model fails at injection time.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
