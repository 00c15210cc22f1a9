/*
 * Supplies DeviceScrapLogFragmentModel objects to dependency injection. The single field keeps a
 * provider of the repository manager. get() and provideInstance take a manager from it and build a
 * new model on every call. create and newDeviceScrapLogFragmentModel give callers a way in from a
 * provider or from a manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceScrapLogFragmentModel_Factory implements Factory<DeviceScrapLogFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeviceScrapLogFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceScrapLogFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Because the provider is read here, a provider that returns a different manager each time gives
   * each model its own manager.
   */
  public static DeviceScrapLogFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceScrapLogFragmentModel(repositoryManagerProvider.get());
  }

  public static DeviceScrapLogFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceScrapLogFragmentModel_Factory(repositoryManagerProvider);
  }

  public static DeviceScrapLogFragmentModel newDeviceScrapLogFragmentModel(
      IRepositoryManager repositoryManager) {
    return new DeviceScrapLogFragmentModel(repositoryManager);
  }
}
