/*
 * Dagger factory for DeviceAttributeLogFragmentModel. It keeps a Provider of the repository
 * manager and resolves it whenever get() or provideInstance() builds a model, while
 * newDeviceAttributeLogFragmentModel() accepts a resolved manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAttributeLogFragmentModel_Factory implements Factory<DeviceAttributeLogFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeviceAttributeLogFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeviceAttributeLogFragmentModel get() {
    // Each get() goes through provideInstance and so creates a new model.
    return provideInstance(repositoryManagerProvider);
  }

  public static DeviceAttributeLogFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The manager is fetched from the provider at this moment, not when the factory was created.
    return new DeviceAttributeLogFragmentModel(repositoryManagerProvider.get());
  }

  public static DeviceAttributeLogFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeviceAttributeLogFragmentModel_Factory(repositoryManagerProvider);
  }

  public static DeviceAttributeLogFragmentModel newDeviceAttributeLogFragmentModel(
      IRepositoryManager repositoryManager) {
    return new DeviceAttributeLogFragmentModel(repositoryManager);
  }
}
