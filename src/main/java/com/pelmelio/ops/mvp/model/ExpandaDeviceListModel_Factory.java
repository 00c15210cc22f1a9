/*
 * Supplies ExpandaDeviceListModel objects to dependency injection. The only field is a repository
 * manager provider. get() delegates to provideInstance, which reads that provider and constructs a
 * fresh model each time. create builds the factory from a provider, and newExpandaDeviceListModel
 * builds a model straight from a manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpandaDeviceListModel_Factory implements Factory<ExpandaDeviceListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ExpandaDeviceListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ExpandaDeviceListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Nothing is cached, so repeated calls produce separate model instances.
   */
  public static ExpandaDeviceListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExpandaDeviceListModel(repositoryManagerProvider.get());
  }

  public static ExpandaDeviceListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExpandaDeviceListModel_Factory(repositoryManagerProvider);
  }

  public static ExpandaDeviceListModel newExpandaDeviceListModel(
      IRepositoryManager repositoryManager) {
    return new ExpandaDeviceListModel(repositoryManager);
  }
}
