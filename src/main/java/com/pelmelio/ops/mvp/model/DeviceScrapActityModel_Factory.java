/*
 * Supplies DeviceScrapActityModel objects to dependency injection. The factory holds a repository
 * manager provider. Each get() call runs provideInstance, which fetches a manager from that
 * provider and builds a new model. create wraps a provider in a factory, and
 * newDeviceScrapActityModel builds a model straight from a manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceScrapActityModel_Factory implements Factory<DeviceScrapActityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeviceScrapActityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceScrapActityModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * No instance is cached here, so two calls yield two separate models.
   */
  public static DeviceScrapActityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceScrapActityModel(repositoryManagerProvider.get());
  }

  public static DeviceScrapActityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceScrapActityModel_Factory(repositoryManagerProvider);
  }

  public static DeviceScrapActityModel newDeviceScrapActityModel(
      IRepositoryManager repositoryManager) {
    return new DeviceScrapActityModel(repositoryManager);
  }
}
