/*
 * Dagger factory for FaultModel. Each get() or provideInstance call pulls the repository manager
 * from its provider and returns a new FaultModel.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * create wraps a provider. newFaultModel skips the provider for a direct manager.
 */
public final class FaultModel_Factory implements Factory<FaultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FaultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FaultModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FaultModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FaultModel(repositoryManagerProvider.get());
  }

  public static FaultModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FaultModel_Factory(repositoryManagerProvider);
  }

  public static FaultModel newFaultModel(IRepositoryManager repositoryManager) {
    return new FaultModel(repositoryManager);
  }
}
