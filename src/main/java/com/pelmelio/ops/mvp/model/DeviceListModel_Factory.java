/*
 * Supplies DeviceListModel objects to dependency injection. The factory keeps a provider of the
 * repository manager, and each get() call asks that provider for a manager and builds a new model
 * around it. The static helpers either wrap a provider in a factory or build a model straight from
 * a manager that is already in hand.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListModel_Factory implements Factory<DeviceListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeviceListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Reads the provider on every call, so each model receives whatever manager the provider returns
   * at that moment.
   */
  public static DeviceListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceListModel(repositoryManagerProvider.get());
  }

  public static DeviceListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceListModel_Factory(repositoryManagerProvider);
  }

  public static DeviceListModel newDeviceListModel(IRepositoryManager repositoryManager) {
    return new DeviceListModel(repositoryManager);
  }
}
