/*
 * Supplies MaintainCalendarContract.Model. get() asks modelProvider for a MaintainCalendarModel,
 * hands it to MaintainCalendarModule.provideModel and null-checks the returned value. The static
 * create and provideInstance mirror the instance path, so callers may either keep a factory or
 * resolve a model directly from a module and provider.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.MaintainCalendarContract;
import com.pelmelio.ops.mvp.model.MaintainCalendarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MaintainCalendarModule_ProvideModelFactory implements Factory<MaintainCalendarContract.Model> {
  private final MaintainCalendarModule module;

  /**
   * Queried on each get(), so whether repeated calls share one model depends on this provider.
   */
  private final Provider<MaintainCalendarModel> modelProvider;

  public MaintainCalendarModule_ProvideModelFactory(
      MaintainCalendarModule module, Provider<MaintainCalendarModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MaintainCalendarContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MaintainCalendarContract.Model provideInstance(
      MaintainCalendarModule module, Provider<MaintainCalendarModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static MaintainCalendarModule_ProvideModelFactory create(
      MaintainCalendarModule module, Provider<MaintainCalendarModel> modelProvider) {
    return new MaintainCalendarModule_ProvideModelFactory(module, modelProvider);
  }

  public static MaintainCalendarContract.Model proxyProvideModel(
      MaintainCalendarModule instance, MaintainCalendarModel model) {
    // Since provideModel returns its argument, this check catches a null model coming from the
    // provider.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
