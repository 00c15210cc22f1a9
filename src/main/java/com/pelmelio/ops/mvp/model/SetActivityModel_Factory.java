/*
 * Dagger Factory for SetActivityModel. get() delegates to provideInstance, which reads the
 * IRepositoryManager provider and constructs a fresh model each time. create() wraps a provider,
 * and newSetActivityModel() builds from an existing manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetActivityModel_Factory implements Factory<SetActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SetActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SetActivityModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SetActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // A new model on each call. Keeping one instance per scope depends on the component around
    // this factory, not on this code.
    return new SetActivityModel(repositoryManagerProvider.get());
  }

  public static SetActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SetActivityModel_Factory(repositoryManagerProvider);
  }

  public static SetActivityModel newSetActivityModel(IRepositoryManager repositoryManager) {
    return new SetActivityModel(repositoryManager);
  }
}
