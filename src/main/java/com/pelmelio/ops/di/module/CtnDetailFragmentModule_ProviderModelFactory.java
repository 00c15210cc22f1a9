/*
 * Builds the CtnDetailFragmentContract.Model binding by first pulling a CtnDetailFragmentModel
 * from modelProvider and then passing it to the module's providerModel. The call order is fixed:
 * the provider is asked before the module, and both happen on every get, since this class stores
 * no result. The module decides what object is returned for the model it is given.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.CtnDetailFragmentContract;
import com.pelmelio.ops.mvp.model.CtnDetailFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtnDetailFragmentModule_ProviderModelFactory implements Factory<CtnDetailFragmentContract.Model> {
  private final CtnDetailFragmentModule module;

  /**
   * Source of the concrete model argument; queried once per get call.
   */
  private final Provider<CtnDetailFragmentModel> modelProvider;

  public CtnDetailFragmentModule_ProviderModelFactory(CtnDetailFragmentModule module,
      Provider<CtnDetailFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CtnDetailFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CtnDetailFragmentContract.Model provideInstance(CtnDetailFragmentModule module,
      Provider<CtnDetailFragmentModel> modelProvider) {
    return proxyProviderModel(module, modelProvider.get());
  }

  public static CtnDetailFragmentModule_ProviderModelFactory create(CtnDetailFragmentModule module,
      Provider<CtnDetailFragmentModel> modelProvider) {
    return new CtnDetailFragmentModule_ProviderModelFactory(module, modelProvider);
  }

  public static CtnDetailFragmentContract.Model proxyProviderModel(CtnDetailFragmentModule instance,
      CtnDetailFragmentModel model) {
    // Null from providerModel throws NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        instance.providerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
