/*
 * Supplies DetailContract.Model by taking a ZhihuModel from modelProvider and passing it to
 * DetailModule.provideDetailModel, with a null check on the result. Every get repeats both steps
 * in that order and nothing is cached here, so whether callers share one model depends on
 * modelProvider and any scope around this factory.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.DetailContract;
import com.pelmelio.ops.mvp.model.ZhihuModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailModule_ProvideDetailModelFactory implements Factory<DetailContract.Model> {
  private final DetailModule module;

  /**
   * Queried on each get; its instance becomes the argument to provideDetailModel.
   */
  private final Provider<ZhihuModel> modelProvider;

  public DetailModule_ProvideDetailModelFactory(DetailModule module,
      Provider<ZhihuModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DetailContract.Model provideInstance(DetailModule module,
      Provider<ZhihuModel> modelProvider) {
    return proxyProvideDetailModel(module, modelProvider.get());
  }

  public static DetailModule_ProvideDetailModelFactory create(DetailModule module,
      Provider<ZhihuModel> modelProvider) {
    return new DetailModule_ProvideDetailModelFactory(module, modelProvider);
  }

  public static DetailContract.Model proxyProvideDetailModel(DetailModule instance,
      ZhihuModel model) {
    // A null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
