/*
 * Supplies DeviceRelationModel objects to dependency injection. It stores one repository manager
 * provider, and get() delegates to provideInstance, which asks that provider for a manager and
 * constructs a new model. The other static methods build either the factory or the model directly.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRelationModel_Factory implements Factory<DeviceRelationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeviceRelationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceRelationModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static DeviceRelationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceRelationModel(repositoryManagerProvider.get());
  }

  public static DeviceRelationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceRelationModel_Factory(repositoryManagerProvider);
  }

  /**
   * Bypasses the provider, for callers that already hold a repository manager.
   */
  public static DeviceRelationModel newDeviceRelationModel(IRepositoryManager repositoryManager) {
    return new DeviceRelationModel(repositoryManager);
  }
}
