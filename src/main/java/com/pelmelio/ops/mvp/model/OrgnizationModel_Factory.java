/*
 * Builds OrgnizationModel instances for Dagger from a stored Provider of IRepositoryManager; get()
 * and provideInstance construct a fresh model on every call, create wraps a provider in a new
 * factory, and newOrgnizationModel takes an already-resolved manager instead of a provider.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrgnizationModel_Factory implements Factory<OrgnizationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrgnizationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrgnizationModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static OrgnizationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrgnizationModel(repositoryManagerProvider.get());
  }

  public static OrgnizationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrgnizationModel_Factory(repositoryManagerProvider);
  }

  /**
   * Bypasses the provider entirely, so the caller must already hold the IRepositoryManager to
   * inject.
   */
  public static OrgnizationModel newOrgnizationModel(IRepositoryManager repositoryManager) {
    return new OrgnizationModel(repositoryManager);
  }
}
