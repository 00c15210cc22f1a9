/*
 * Creates OvertimeDetailLogFragmentModel objects on demand: the constructor stores a
 * Provider<IRepositoryManager>, get() defers to the static provideInstance, and that method calls
 * the provider once per model built.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OvertimeDetailLogFragmentModel_Factory implements Factory<OvertimeDetailLogFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OvertimeDetailLogFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OvertimeDetailLogFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Static, so other generated code can build the model from any provider without first
   * constructing this factory.
   */
  public static OvertimeDetailLogFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OvertimeDetailLogFragmentModel(repositoryManagerProvider.get());
  }

  public static OvertimeDetailLogFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OvertimeDetailLogFragmentModel_Factory(repositoryManagerProvider);
  }

  /**
   * Takes the manager itself and skips the provider lookup.
   */
  public static OvertimeDetailLogFragmentModel newOvertimeDetailLogFragmentModel(
      IRepositoryManager repositoryManager) {
    return new OvertimeDetailLogFragmentModel(repositoryManager);
  }
}
