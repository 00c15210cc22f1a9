/*
 * Dagger Factory for SystemDeviceFragmentModel. get() delegates to provideInstance, which obtains
 * an IRepositoryManager from the provider and builds a new model on every call. create() wraps a
 * provider, and newSystemDeviceFragmentModel() builds from a manager already in hand.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemDeviceFragmentModel_Factory implements Factory<SystemDeviceFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SystemDeviceFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SystemDeviceFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SystemDeviceFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Each call reads the provider again, so reuse within FragmentScope must be supplied by
    // whatever wraps this factory.
    return new SystemDeviceFragmentModel(repositoryManagerProvider.get());
  }

  public static SystemDeviceFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SystemDeviceFragmentModel_Factory(repositoryManagerProvider);
  }

  public static SystemDeviceFragmentModel newSystemDeviceFragmentModel(
      IRepositoryManager repositoryManager) {
    return new SystemDeviceFragmentModel(repositoryManager);
  }
}
