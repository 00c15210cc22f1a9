/*
 * Dagger Factory for IbeaconListModel built around one stored Provider of IRepositoryManager;
 * get() and provideInstance both construct a new model per call, asking the provider each time.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IbeaconListModel_Factory implements Factory<IbeaconListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public IbeaconListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public IbeaconListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static IbeaconListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new IbeaconListModel(repositoryManagerProvider.get());
  }

  public static IbeaconListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new IbeaconListModel_Factory(repositoryManagerProvider);
  }

  /**
   * Route for a caller that already holds a manager: it never touches a provider, while create()
   * defers fetching the manager until get().
   */
  public static IbeaconListModel newIbeaconListModel(IRepositoryManager repositoryManager) {
    return new IbeaconListModel(repositoryManager);
  }
}
