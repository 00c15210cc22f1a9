/*
 * Dagger factory for DeviceAttributeFragmentModel. It holds a Provider for the repository manager
 * and builds a fresh model from it on each get(), or from a given manager through
 * newDeviceAttributeFragmentModel().
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAttributeFragmentModel_Factory implements Factory<DeviceAttributeFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeviceAttributeFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceAttributeFragmentModel get() {
    // Delegates to the static provideInstance, so instance and static creation share one path.
    return provideInstance(repositoryManagerProvider);
  }

  public static DeviceAttributeFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is resolved on every call, so each call yields a separate model object.
    return new DeviceAttributeFragmentModel(repositoryManagerProvider.get());
  }

  public static DeviceAttributeFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceAttributeFragmentModel_Factory(repositoryManagerProvider);
  }

  public static DeviceAttributeFragmentModel newDeviceAttributeFragmentModel(
      IRepositoryManager repositoryManager) {
    return new DeviceAttributeFragmentModel(repositoryManager);
  }
}
