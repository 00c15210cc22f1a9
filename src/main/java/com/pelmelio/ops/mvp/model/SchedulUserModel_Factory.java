/*
 * Dagger Factory that supplies SchedulUserModel from a Provider of IRepositoryManager. get()
 * delegates to provideInstance, which builds a new model on every call, so any reuse within
 * ActivityScope has to come from whatever wraps this factory. create() wraps a provider, and
 * newSchedulUserModel() builds straight from a manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulUserModel_Factory implements Factory<SchedulUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SchedulUserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SchedulUserModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SchedulUserModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is read here on each build, not once in the constructor, so each model gets
    // whatever manager the provider returns at that moment.
    return new SchedulUserModel(repositoryManagerProvider.get());
  }

  public static SchedulUserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SchedulUserModel_Factory(repositoryManagerProvider);
  }

  public static SchedulUserModel newSchedulUserModel(IRepositoryManager repositoryManager) {
    return new SchedulUserModel(repositoryManager);
  }
}
