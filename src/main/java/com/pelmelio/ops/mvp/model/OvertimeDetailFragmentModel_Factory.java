/*
 * Dagger factory for the fragment-scoped OvertimeDetailFragmentModel; it holds a single
 * repository-manager provider and turns each get() into a provideInstance call. A new model is
 * built every time this factory is asked, and any reuse is left to the scoping around it.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OvertimeDetailFragmentModel_Factory implements Factory<OvertimeDetailFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OvertimeDetailFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OvertimeDetailFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static OvertimeDetailFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OvertimeDetailFragmentModel(repositoryManagerProvider.get());
  }

  public static OvertimeDetailFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OvertimeDetailFragmentModel_Factory(repositoryManagerProvider);
  }

  /**
   * Direct construction path that takes a resolved IRepositoryManager rather than a provider.
   */
  public static OvertimeDetailFragmentModel newOvertimeDetailFragmentModel(
      IRepositoryManager repositoryManager) {
    return new OvertimeDetailFragmentModel(repositoryManager);
  }
}
