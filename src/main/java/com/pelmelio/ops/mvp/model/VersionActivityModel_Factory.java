/*
 * Dagger factory for VersionActivityModel. create wraps an IRepositoryManager provider in a new
 * factory, and get turns it into a model through provideInstance. newVersionActivityModel builds a
 * model from a manager directly.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionActivityModel_Factory implements Factory<VersionActivityModel> {
  /**
   * Read on every get and never replaced after construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VersionActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VersionActivityModel get() {
    // Caches nothing, so two calls give two separate models.
    return provideInstance(repositoryManagerProvider);
  }

  public static VersionActivityModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VersionActivityModel(repositoryManagerProvider.get());
  }

  public static VersionActivityModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VersionActivityModel_Factory(repositoryManagerProvider);
  }

  public static VersionActivityModel newVersionActivityModel(IRepositoryManager repositoryManager) {
    return new VersionActivityModel(repositoryManager);
  }
}
