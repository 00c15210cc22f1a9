/*
 * Dagger Factory for MaintainInquryModel; get() and the static provideInstance share one path that
 * asks the stored IRepositoryManager Provider and constructs a fresh model.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintainInquryModel_Factory implements Factory<MaintainInquryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MaintainInquryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MaintainInquryModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static MaintainInquryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MaintainInquryModel(repositoryManagerProvider.get());
  }

  /**
   * Entry point for wiring with a Provider, so the manager is resolved lazily at get(), whereas
   * newMaintainInquryModel takes a manager that is already resolved.
   */
  public static MaintainInquryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MaintainInquryModel_Factory(repositoryManagerProvider);
  }

  public static MaintainInquryModel newMaintainInquryModel(IRepositoryManager repositoryManager) {
    return new MaintainInquryModel(repositoryManager);
  }
}
