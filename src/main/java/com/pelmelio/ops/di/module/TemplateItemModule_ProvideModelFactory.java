/*
 * Supplies a BaseContract.Model to the injection graph by handing the mBaseModel from
 * modelProvider to TemplateItemModule.provideModel. Both get() and the static provideInstance end
 * in proxyProvideModel, and the two final fields set at construction are the only state.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateItemModule_ProvideModelFactory
    implements Factory<BaseContract.Model> {
  private final TemplateItemModule module;

  private final Provider<mBaseModel> modelProvider;

  public TemplateItemModule_ProvideModelFactory(
      TemplateItemModule module, Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      TemplateItemModule module, Provider<mBaseModel> modelProvider) {
    // modelProvider.get() runs on every call, so whether the model is reused depends on how that
    // provider is scoped.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static TemplateItemModule_ProvideModelFactory create(
      TemplateItemModule module, Provider<mBaseModel> modelProvider) {
    return new TemplateItemModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(
      TemplateItemModule instance, mBaseModel model) {
    // A null from provideModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
