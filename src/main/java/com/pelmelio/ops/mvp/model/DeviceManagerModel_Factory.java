/*
 * Supplies DeviceManagerModel objects to dependency injection. The only state is the repository
 * manager provider. The instance method get() and the static provideInstance both build a model
 * from it, while create and newDeviceManagerModel give callers that hold only a provider, or only
 * a manager, a way in.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceManagerModel_Factory implements Factory<DeviceManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeviceManagerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceManagerModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * The manager is taken from the provider when this runs, not when the factory is built, and each
   * call returns a fresh model.
   */
  public static DeviceManagerModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceManagerModel(repositoryManagerProvider.get());
  }

  public static DeviceManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceManagerModel_Factory(repositoryManagerProvider);
  }

  public static DeviceManagerModel newDeviceManagerModel(IRepositoryManager repositoryManager) {
    return new DeviceManagerModel(repositoryManager);
  }
}
