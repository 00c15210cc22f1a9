/*
 * Dagger Factory for SchedulingModel. get() and provideInstance() build a new model from the
 * provider's current IRepositoryManager every time and keep no instance. create() only stores the
 * provider, and newSchedulingModel() skips the provider entirely.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulingModel_Factory implements Factory<SchedulingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SchedulingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SchedulingModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SchedulingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Provider.get() is called per construction, so the factory itself does no caching.
    return new SchedulingModel(repositoryManagerProvider.get());
  }

  public static SchedulingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SchedulingModel_Factory(repositoryManagerProvider);
  }

  public static SchedulingModel newSchedulingModel(IRepositoryManager repositoryManager) {
    return new SchedulingModel(repositoryManager);
  }
}
