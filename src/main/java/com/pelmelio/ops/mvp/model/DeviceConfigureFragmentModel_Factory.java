/*
 * Dagger factory for DeviceConfigureFragmentModel. It resolves its repository manager Provider
 * inside provideInstance, so each get() creates a new model, and newDeviceConfigureFragmentModel()
 * builds one from a manager the caller already holds.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConfigureFragmentModel_Factory implements Factory<DeviceConfigureFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeviceConfigureFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Only the Provider is stored, and nothing is resolved at construction time.
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceConfigureFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static DeviceConfigureFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // A new model per call, and the provider's get() is invoked each time.
    return new DeviceConfigureFragmentModel(repositoryManagerProvider.get());
  }

  public static DeviceConfigureFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceConfigureFragmentModel_Factory(repositoryManagerProvider);
  }

  public static DeviceConfigureFragmentModel newDeviceConfigureFragmentModel(
      IRepositoryManager repositoryManager) {
    return new DeviceConfigureFragmentModel(repositoryManager);
  }
}
