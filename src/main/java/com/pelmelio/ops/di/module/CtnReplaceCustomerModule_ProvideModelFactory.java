/*
 * Produces the BaseContract.Model binding for CtnReplaceCustomerModule. Each get asks
 * modelProvider for an mBaseModel, then passes it to the module's provideModel, which returns that
 * same object typed as the interface. No instance is kept here, so reuse depends on the scope
 * applied where this factory is used.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtnReplaceCustomerModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final CtnReplaceCustomerModule module;

  private final Provider<mBaseModel> modelProvider;

  public CtnReplaceCustomerModule_ProvideModelFactory(CtnReplaceCustomerModule module,
      Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(CtnReplaceCustomerModule module,
      Provider<mBaseModel> modelProvider) {
    // The provider is resolved before the module call because provideModel takes the model as its
    // argument.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static CtnReplaceCustomerModule_ProvideModelFactory create(CtnReplaceCustomerModule module,
      Provider<mBaseModel> modelProvider) {
    return new CtnReplaceCustomerModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(CtnReplaceCustomerModule instance,
      mBaseModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
