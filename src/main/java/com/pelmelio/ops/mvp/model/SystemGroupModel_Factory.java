/*
 * Dagger Factory for SystemGroupModel. get() and provideInstance() construct a new model from the
 * provider's current IRepositoryManager each time, with no caching here. create() wraps a
 * provider, and newSystemGroupModel() builds straight from a manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemGroupModel_Factory implements Factory<SystemGroupModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SystemGroupModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SystemGroupModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SystemGroupModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is consulted per build, not at factory construction.
    return new SystemGroupModel(repositoryManagerProvider.get());
  }

  public static SystemGroupModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SystemGroupModel_Factory(repositoryManagerProvider);
  }

  public static SystemGroupModel newSystemGroupModel(IRepositoryManager repositoryManager) {
    return new SystemGroupModel(repositoryManager);
  }
}
