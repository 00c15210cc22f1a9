/*
 * Yields BaseContract.Model for the template device list. get() takes an mBaseModel from
 * modelProvider, passes it through the module's provideModel, which returns that same object, and
 * throws a NullPointerException if the result is null. The module and the provider are fixed at
 * construction; create is a static shortcut for the constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateDeviceListModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final TemplateDeviceListModule module;

  private final Provider<mBaseModel> modelProvider;

  public TemplateDeviceListModule_ProvideModelFactory(TemplateDeviceListModule module,
      Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(TemplateDeviceListModule module,
      Provider<mBaseModel> modelProvider) {
    // The provider is read on every call, so any reuse of one model depends on what that provider
    // returns.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static TemplateDeviceListModule_ProvideModelFactory create(TemplateDeviceListModule module,
      Provider<mBaseModel> modelProvider) {
    return new TemplateDeviceListModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(TemplateDeviceListModule instance,
      mBaseModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
