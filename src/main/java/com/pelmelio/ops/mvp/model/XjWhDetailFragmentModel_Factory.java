/*
 * Dagger factory for XjWhDetailFragmentModel. create and the constructor store an
 * IRepositoryManager provider, and get delegates to provideInstance to build a model from the
 * manager that provider yields. newXjWhDetailFragmentModel constructs one from a supplied manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XjWhDetailFragmentModel_Factory implements Factory<XjWhDetailFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public XjWhDetailFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public XjWhDetailFragmentModel get() {
    // Nothing is memoized, so every call returns a distinct model; reuse within a fragment scope
    // has to come from outside this class.
    return provideInstance(repositoryManagerProvider);
  }

  public static XjWhDetailFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new XjWhDetailFragmentModel(repositoryManagerProvider.get());
  }

  public static XjWhDetailFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new XjWhDetailFragmentModel_Factory(repositoryManagerProvider);
  }

  public static XjWhDetailFragmentModel newXjWhDetailFragmentModel(
      IRepositoryManager repositoryManager) {
    return new XjWhDetailFragmentModel(repositoryManager);
  }
}
