/*
 * Supplies OvertimeCreatedModel to Dagger: the factory keeps one Provider<IRepositoryManager>, and
 * every get() routes through provideInstance, which resolves the provider and passes the manager
 * to the model's constructor.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OvertimeCreatedModel_Factory implements Factory<OvertimeCreatedModel> {
  /**
   * Final and set once in the constructor; it is the only input the factory needs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OvertimeCreatedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OvertimeCreatedModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static OvertimeCreatedModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OvertimeCreatedModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point for obtaining a factory; no model is created until get() is called.
   */
  public static OvertimeCreatedModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OvertimeCreatedModel_Factory(repositoryManagerProvider);
  }

  public static OvertimeCreatedModel newOvertimeCreatedModel(IRepositoryManager repositoryManager) {
    return new OvertimeCreatedModel(repositoryManager);
  }
}
