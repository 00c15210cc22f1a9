/*
 * Dagger Factory for HomeFragmentModel; the Provider given to create() or the constructor is kept
 * and asked each time get() runs, so this class caches no model instance.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentModel_Factory implements Factory<HomeFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomeFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomeFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static HomeFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Any reuse of a single model, as the @FragmentScope on HomeFragmentModel implies, has to come
    // from outside this class, because provideInstance constructs a new HomeFragmentModel on every
    // call.
    return new HomeFragmentModel(repositoryManagerProvider.get());
  }

  public static HomeFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomeFragmentModel_Factory(repositoryManagerProvider);
  }

  public static HomeFragmentModel newHomeFragmentModel(IRepositoryManager repositoryManager) {
    return new HomeFragmentModel(repositoryManager);
  }
}
