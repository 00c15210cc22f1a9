/*
 * Dagger factory for CtnDetailFragmentModel. get() and provideInstance() resolve the repository
 * manager from its Provider at call time, while newCtnDetailFragmentModel() takes a manager that
 * is already resolved.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CtnDetailFragmentModel_Factory implements Factory<CtnDetailFragmentModel> {
  /**
   * Held rather than resolved up front, so the manager is looked up only when a model is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CtnDetailFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CtnDetailFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static CtnDetailFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Builds a new model on every call. Keeping one instance per fragment must come from whatever
    // wraps this factory.
    return new CtnDetailFragmentModel(repositoryManagerProvider.get());
  }

  public static CtnDetailFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CtnDetailFragmentModel_Factory(repositoryManagerProvider);
  }

  public static CtnDetailFragmentModel newCtnDetailFragmentModel(
      IRepositoryManager repositoryManager) {
    return new CtnDetailFragmentModel(repositoryManager);
  }
}
