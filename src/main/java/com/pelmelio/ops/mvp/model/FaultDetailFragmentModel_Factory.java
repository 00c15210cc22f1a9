/*
 * Dagger factory that builds FaultDetailFragmentModel from a provider of the repository manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaultDetailFragmentModel_Factory implements Factory<FaultDetailFragmentModel> {
  /**
   * Read on each get(), so the manager is fetched from the provider at every construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FaultDetailFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FaultDetailFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Every call creates a new model. Any reuse across calls is up to whatever holds this factory.
   */
  public static FaultDetailFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FaultDetailFragmentModel(repositoryManagerProvider.get());
  }

  public static FaultDetailFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FaultDetailFragmentModel_Factory(repositoryManagerProvider);
  }

  /**
   * Bypasses the provider for callers that already hold an IRepositoryManager.
   */
  public static FaultDetailFragmentModel newFaultDetailFragmentModel(
      IRepositoryManager repositoryManager) {
    return new FaultDetailFragmentModel(repositoryManager);
  }
}
