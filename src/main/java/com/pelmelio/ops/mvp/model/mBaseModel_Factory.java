/*
 * Dagger factory for mBaseModel. The stored IRepositoryManager provider is resolved inside get
 * through provideInstance, and newmBaseModel builds a model directly from a manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class mBaseModel_Factory implements Factory<mBaseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public mBaseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public mBaseModel get() {
    // No instance is kept, so each call constructs a fresh model from whatever manager the
    // provider returns at that moment.
    return provideInstance(repositoryManagerProvider);
  }

  public static mBaseModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new mBaseModel(repositoryManagerProvider.get());
  }

  public static mBaseModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new mBaseModel_Factory(repositoryManagerProvider);
  }

  public static mBaseModel newmBaseModel(IRepositoryManager repositoryManager) {
    return new mBaseModel(repositoryManager);
  }
}
