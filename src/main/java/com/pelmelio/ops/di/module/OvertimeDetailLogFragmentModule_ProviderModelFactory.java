/*
 * Yields the log fragment's Model: get() calls the static provideInstance, which fetches an
 * OvertimeDetailLogFragmentModel from the provider and passes it to the module's providerModel,
 * returning that object as the contract type. proxyProviderModel serves callers that already hold
 * both module and model and so skip the provider.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OvertimeDetailLogFragmentContract;
import com.pelmelio.ops.mvp.model.OvertimeDetailLogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OvertimeDetailLogFragmentModule_ProviderModelFactory
  implements Factory<OvertimeDetailLogFragmentContract.Model> {
  private final OvertimeDetailLogFragmentModule module;
  /**
   * Source of the concrete model; queried once per get() and never cached in this class.
   */
  private final Provider<OvertimeDetailLogFragmentModel> modelProvider;

  public OvertimeDetailLogFragmentModule_ProviderModelFactory(OvertimeDetailLogFragmentModule module, Provider<OvertimeDetailLogFragmentModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OvertimeDetailLogFragmentContract.Model get() {  
    return provideInstance(module, modelProvider);
  }

  public static OvertimeDetailLogFragmentContract.Model provideInstance(OvertimeDetailLogFragmentModule module, Provider<OvertimeDetailLogFragmentModel> modelProvider) {  
    // The provider runs before the module method, so its failure surfaces here ahead of the null
    // check.
    return proxyProviderModel(module, modelProvider.get());
  }

  public static OvertimeDetailLogFragmentModule_ProviderModelFactory create(OvertimeDetailLogFragmentModule module, Provider<OvertimeDetailLogFragmentModel> modelProvider) {  
    return new OvertimeDetailLogFragmentModule_ProviderModelFactory(module, modelProvider);
  }

  public static OvertimeDetailLogFragmentContract.Model proxyProviderModel(OvertimeDetailLogFragmentModule instance, OvertimeDetailLogFragmentModel model) {  
    // Throws NullPointerException with this message if providerModel returns null, keeping null
    // out of the non-@Nullable binding.
    return Preconditions.checkNotNull(instance.providerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
