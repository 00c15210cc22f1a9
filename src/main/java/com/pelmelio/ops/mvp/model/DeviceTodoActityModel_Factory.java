/*
 * Supplies DeviceTodoActityModel objects to dependency injection. It keeps one repository manager
 * provider. get() delegates to provideInstance, which obtains a manager from the provider and
 * constructs a new model. The static create and newDeviceTodoActityModel build the factory or the
 * model directly.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTodoActityModel_Factory implements Factory<DeviceTodoActityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeviceTodoActityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceTodoActityModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static DeviceTodoActityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceTodoActityModel(repositoryManagerProvider.get());
  }

  public static DeviceTodoActityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceTodoActityModel_Factory(repositoryManagerProvider);
  }

  /**
   * Takes a manager directly and ignores any provider, so no factory instance is needed.
   */
  public static DeviceTodoActityModel newDeviceTodoActityModel(IRepositoryManager repositoryManager) {
    return new DeviceTodoActityModel(repositoryManager);
  }
}
