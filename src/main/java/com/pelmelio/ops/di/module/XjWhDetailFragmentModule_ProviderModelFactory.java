/*
 * Supplies the detail-fragment contract Model to Dagger. It asks modelProvider for an
 * XjWhDetailFragmentModel and passes that model through the module's providerModel method. get()
 * delegates to the static provideInstance, which resolves the model first and then calls
 * proxyProviderModel. If the module returns null, the proxy throws instead of injecting it.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.XjWhDetailFragmentContract;
import com.pelmelio.ops.mvp.model.XjWhDetailFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class XjWhDetailFragmentModule_ProviderModelFactory implements Factory<XjWhDetailFragmentContract.Model> {
  private final XjWhDetailFragmentModule module;

  // Queried on every get(), so this factory itself keeps no instance between calls.
  private final Provider<XjWhDetailFragmentModel> modelProvider;

  public XjWhDetailFragmentModule_ProviderModelFactory(
      XjWhDetailFragmentModule module, Provider<XjWhDetailFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public XjWhDetailFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static XjWhDetailFragmentContract.Model provideInstance(
      XjWhDetailFragmentModule module, Provider<XjWhDetailFragmentModel> modelProvider) {
    // The model is resolved before the module method runs, because providerModel needs it as its
    // argument.
    return proxyProviderModel(module, modelProvider.get());
  }

  public static XjWhDetailFragmentModule_ProviderModelFactory create(
      XjWhDetailFragmentModule module, Provider<XjWhDetailFragmentModel> modelProvider) {
    return new XjWhDetailFragmentModule_ProviderModelFactory(module, modelProvider);
  }

  /** Proxies {@link XjWhDetailFragmentModule#providerModel(XjWhDetailFragmentModel)}. */
  public static XjWhDetailFragmentContract.Model proxyProviderModel(
      XjWhDetailFragmentModule instance, XjWhDetailFragmentModel model) {
    // Dagger's checkNotNull throws with this message when providerModel returns null, so a null
    // Model is never injected.
    return Preconditions.checkNotNull(
        instance.providerModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
