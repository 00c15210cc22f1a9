/*
 * Provides OvertimeListModel through Dagger's Factory interface; its only dependency is the stored
 * Provider<IRepositoryManager>, resolved inside provideInstance each time a model is requested
 * through get().
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OvertimeListModel_Factory implements Factory<OvertimeListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OvertimeListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OvertimeListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static OvertimeListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OvertimeListModel(repositoryManagerProvider.get());
  }

  /**
   * Wraps the given provider in a new factory; nothing is resolved until get() is called.
   */
  public static OvertimeListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OvertimeListModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider and constructs the model from the manager the caller supplies.
   */
  public static OvertimeListModel newOvertimeListModel(IRepositoryManager repositoryManager) {
    return new OvertimeListModel(repositoryManager);
  }
}
