/*
 * Dagger factory for Home3FragmentModel. Both get() and provideInstance construct a new model from
 * the provider's current manager. The static create and newHome3FragmentModel helpers cover the
 * provider-based and direct cases.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Home3FragmentModel_Factory implements Factory<Home3FragmentModel> {
  /**
   * Looked up anew whenever a model is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public Home3FragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public Home3FragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static Home3FragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new Home3FragmentModel(repositoryManagerProvider.get());
  }

  public static Home3FragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new Home3FragmentModel_Factory(repositoryManagerProvider);
  }

  public static Home3FragmentModel newHome3FragmentModel(IRepositoryManager repositoryManager) {
    return new Home3FragmentModel(repositoryManager);
  }
}
