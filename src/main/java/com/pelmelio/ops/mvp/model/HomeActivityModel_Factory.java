/*
 * Dagger Factory that supplies HomeActivityModel objects: it stores a Provider of
 * IRepositoryManager, and every get() builds a fresh model through provideInstance.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityModel_Factory implements Factory<HomeActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomeActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomeActivityModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static HomeActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is asked again on each call, so the model gets whatever manager the provider
    // returns at that moment; newHomeActivityModel skips the provider when a manager is already at
    // hand.
    return new HomeActivityModel(repositoryManagerProvider.get());
  }

  public static HomeActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomeActivityModel_Factory(repositoryManagerProvider);
  }

  public static HomeActivityModel newHomeActivityModel(IRepositoryManager repositoryManager) {
    return new HomeActivityModel(repositoryManager);
  }
}
