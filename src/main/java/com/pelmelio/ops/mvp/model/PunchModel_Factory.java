/*
 * Lets Dagger build PunchModel: it keeps a repository-manager provider, and get() passes it to
 * provideInstance, which fetches the manager and creates a fresh model each time.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PunchModel_Factory implements Factory<PunchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PunchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PunchModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static PunchModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PunchModel(repositoryManagerProvider.get());
  }

  public static PunchModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PunchModel_Factory(repositoryManagerProvider);
  }

  /**
   * Constructs PunchModel from a manager the caller has already resolved, with no provider
   * involved.
   */
  public static PunchModel newPunchModel(IRepositoryManager repositoryManager) {
    return new PunchModel(repositoryManager);
  }
}
