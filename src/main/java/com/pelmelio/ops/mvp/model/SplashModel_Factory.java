/*
 * Dagger Factory for SplashModel. Each get() goes through provideInstance and constructs a new
 * model from the provider's IRepositoryManager. create() stores the provider, and newSplashModel()
 * builds directly from a manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SplashModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SplashModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SplashModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // Reads the provider on each call. This factory keeps no instance between calls.
    return new SplashModel(repositoryManagerProvider.get());
  }

  public static SplashModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SplashModel_Factory(repositoryManagerProvider);
  }

  public static SplashModel newSplashModel(IRepositoryManager repositoryManager) {
    return new SplashModel(repositoryManager);
  }
}
