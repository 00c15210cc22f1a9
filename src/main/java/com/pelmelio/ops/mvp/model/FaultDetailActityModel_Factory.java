/*
 * Supplies FaultDetailActityModel objects to dependency injection. It stores a repository manager
 * provider. Each get() call goes through provideInstance, which fetches a manager from the
 * provider and builds a new model. create wraps a provider in a factory, while
 * newFaultDetailActityModel builds a model from a manager without any provider.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaultDetailActityModel_Factory implements Factory<FaultDetailActityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FaultDetailActityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FaultDetailActityModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * The provider is read on each call, so every returned model is a new object.
   */
  public static FaultDetailActityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FaultDetailActityModel(repositoryManagerProvider.get());
  }

  public static FaultDetailActityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FaultDetailActityModel_Factory(repositoryManagerProvider);
  }

  public static FaultDetailActityModel newFaultDetailActityModel(
      IRepositoryManager repositoryManager) {
    return new FaultDetailActityModel(repositoryManager);
  }
}
