/*
 * Turns a ZhihuModel from modelProvider into the ZhihuHomeContract.Model binding via
 * ZhihuHomeModule.provideUserModel. get() calls provideInstance, which obtains the model and then
 * calls proxyProvideUserModel. A null result there raises an exception rather than being injected.
 * The module returns its argument, so the injected Model is exactly the ZhihuModel the provider
 * produced.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ZhihuHomeContract;
import com.pelmelio.ops.mvp.model.ZhihuModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ZhihuHomeModule_ProvideUserModelFactory implements Factory<ZhihuHomeContract.Model> {
  private final ZhihuHomeModule module;

  // Read on each get(); this factory holds no model of its own.
  private final Provider<ZhihuModel> modelProvider;

  public ZhihuHomeModule_ProvideUserModelFactory(
      ZhihuHomeModule module, Provider<ZhihuModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ZhihuHomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ZhihuHomeContract.Model provideInstance(
      ZhihuHomeModule module, Provider<ZhihuModel> modelProvider) {
    // The model must exist before the module method is called, since it is the method's only
    // argument.
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static ZhihuHomeModule_ProvideUserModelFactory create(
      ZhihuHomeModule module, Provider<ZhihuModel> modelProvider) {
    return new ZhihuHomeModule_ProvideUserModelFactory(module, modelProvider);
  }

  /** Proxies {@link ZhihuHomeModule#provideUserModel(ZhihuModel)}. */
  public static ZhihuHomeContract.Model proxyProvideUserModel(
      ZhihuHomeModule instance, ZhihuModel model) {
    // This throws with the message below if the provided ZhihuModel was null, because
    // provideUserModel passes it straight back.
    return Preconditions.checkNotNull(
        instance.provideUserModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
