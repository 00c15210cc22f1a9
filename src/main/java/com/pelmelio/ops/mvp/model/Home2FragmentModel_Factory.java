/*
 * Dagger factory for Home2FragmentModel. It reads the manager provider on every get() and returns
 * a fresh model each time. newHome2FragmentModel does the same from a manager already at hand.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Home2FragmentModel_Factory implements Factory<Home2FragmentModel> {
  /**
   * The only state: a provider, consulted at each construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public Home2FragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public Home2FragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static Home2FragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new Home2FragmentModel(repositoryManagerProvider.get());
  }

  public static Home2FragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new Home2FragmentModel_Factory(repositoryManagerProvider);
  }

  public static Home2FragmentModel newHome2FragmentModel(IRepositoryManager repositoryManager) {
    return new Home2FragmentModel(repositoryManager);
  }
}
