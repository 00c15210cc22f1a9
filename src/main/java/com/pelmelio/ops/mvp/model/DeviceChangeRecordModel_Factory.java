/*
 * Dagger factory for DeviceChangeRecordModel. It holds a repository manager Provider and
 * constructs a new model from it each time get() or provideInstance() runs.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceChangeRecordModel_Factory implements Factory<DeviceChangeRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeviceChangeRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceChangeRecordModel get() {
    // Routes through provideInstance so both entry points build the model the same way.
    return provideInstance(repositoryManagerProvider);
  }

  public static DeviceChangeRecordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceChangeRecordModel(repositoryManagerProvider.get());
  }

  public static DeviceChangeRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceChangeRecordModel_Factory(repositoryManagerProvider);
  }

  public static DeviceChangeRecordModel newDeviceChangeRecordModel(
      IRepositoryManager repositoryManager) {
    // Skips the Provider entirely and uses the manager passed in.
    return new DeviceChangeRecordModel(repositoryManager);
  }
}
