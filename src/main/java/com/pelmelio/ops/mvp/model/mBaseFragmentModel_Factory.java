/*
 * Dagger factory for mBaseFragmentModel that holds an IRepositoryManager provider from create. get
 * routes through provideInstance, which resolves the provider and calls the constructor, while
 * newmBaseFragmentModel constructs from a given manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class mBaseFragmentModel_Factory implements Factory<mBaseFragmentModel> {
  /**
   * Assigned once and read on each get.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public mBaseFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public mBaseFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static mBaseFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The manager is fetched at this point, not when the factory is built.
    return new mBaseFragmentModel(repositoryManagerProvider.get());
  }

  public static mBaseFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new mBaseFragmentModel_Factory(repositoryManagerProvider);
  }

  public static mBaseFragmentModel newmBaseFragmentModel(IRepositoryManager repositoryManager) {
    return new mBaseFragmentModel(repositoryManager);
  }
}
