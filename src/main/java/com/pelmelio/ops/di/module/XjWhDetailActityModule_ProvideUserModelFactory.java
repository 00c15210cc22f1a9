/*
 * Produces the XjWhDetailActityContract.Model. Each get() asks the stored provider for an
 * XjWhDetailActityModel and passes it to XjWhDetailActityModule.provideUserModel. The static
 * provideInstance and proxyProvideUserModel carry out the same steps without a factory instance.
 * The constructor and create only record the module and the provider.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.XjWhDetailActityContract;
import com.pelmelio.ops.mvp.model.XjWhDetailActityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XjWhDetailActityModule_ProvideUserModelFactory implements Factory<XjWhDetailActityContract.Model> {
  private final XjWhDetailActityModule module;

  private final Provider<XjWhDetailActityModel> modelProvider;

  public XjWhDetailActityModule_ProvideUserModelFactory(
      XjWhDetailActityModule module, Provider<XjWhDetailActityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public XjWhDetailActityContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static XjWhDetailActityContract.Model provideInstance(
      XjWhDetailActityModule module, Provider<XjWhDetailActityModel> modelProvider) {
    // The provider is queried before the module method, so any error while building the model
    // appears at this call.
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static XjWhDetailActityModule_ProvideUserModelFactory create(
      XjWhDetailActityModule module, Provider<XjWhDetailActityModel> modelProvider) {
    return new XjWhDetailActityModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static XjWhDetailActityContract.Model proxyProvideUserModel(
      XjWhDetailActityModule instance, XjWhDetailActityModel model) {
    // A null from provideUserModel becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
