/*
 * Dagger factory for DeviceDetailModel. get() resolves the repository manager Provider and
 * constructs a new model on each call, while newDeviceDetailModel() uses a manager passed in
 * directly.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailModel_Factory implements Factory<DeviceDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeviceDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceDetailModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static DeviceDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The Provider is queried here on each call, so no model or manager is cached by this factory.
    return new DeviceDetailModel(repositoryManagerProvider.get());
  }

  public static DeviceDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceDetailModel_Factory(repositoryManagerProvider);
  }

  public static DeviceDetailModel newDeviceDetailModel(IRepositoryManager repositoryManager) {
    return new DeviceDetailModel(repositoryManager);
  }
}
