/*
 * Supplies EnginnerListModel objects to dependency injection. The factory holds a provider of the
 * repository manager. Each get() call runs provideInstance, which fetches a manager and builds a
 * new model. The static helpers wrap a provider in a factory or build a model from a manager
 * directly.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnginnerListModel_Factory implements Factory<EnginnerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EnginnerListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EnginnerListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static EnginnerListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EnginnerListModel(repositoryManagerProvider.get());
  }

  public static EnginnerListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EnginnerListModel_Factory(repositoryManagerProvider);
  }

  public static EnginnerListModel newEnginnerListModel(IRepositoryManager repositoryManager) {
    return new EnginnerListModel(repositoryManager);
  }
}
