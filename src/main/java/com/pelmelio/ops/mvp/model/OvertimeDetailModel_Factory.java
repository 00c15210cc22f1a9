/*
 * Dagger Factory for OvertimeDetailModel, built on one stored repository-manager provider. get()
 * calls provideInstance, which resolves the provider and constructs the model; create returns a
 * new factory for a given provider, and newOvertimeDetailModel constructs the model from a manager
 * passed in directly.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OvertimeDetailModel_Factory implements Factory<OvertimeDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OvertimeDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OvertimeDetailModel get() {
    // Each call yields a distinct OvertimeDetailModel instance.
    return provideInstance(repositoryManagerProvider);
  }

  public static OvertimeDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OvertimeDetailModel(repositoryManagerProvider.get());
  }

  public static OvertimeDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OvertimeDetailModel_Factory(repositoryManagerProvider);
  }

  public static OvertimeDetailModel newOvertimeDetailModel(IRepositoryManager repositoryManager) {
    return new OvertimeDetailModel(repositoryManager);
  }
}
