/*
 * Dagger factory producing MyInfoFragmentModel: get() hands off to the static provideInstance,
 * which wraps whatever repository manager the stored provider returns in a new model; create and
 * newMyInfoFragmentModel let other generated code get the factory or a model directly.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInfoFragmentModel_Factory implements Factory<MyInfoFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyInfoFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyInfoFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static MyInfoFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // No caching happens here: every call asks the provider again, so any sharing of the manager
    // comes from the provider's own binding.
    return new MyInfoFragmentModel(repositoryManagerProvider.get());
  }

  public static MyInfoFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyInfoFragmentModel_Factory(repositoryManagerProvider);
  }

  public static MyInfoFragmentModel newMyInfoFragmentModel(IRepositoryManager repositoryManager) {
    return new MyInfoFragmentModel(repositoryManager);
  }
}
