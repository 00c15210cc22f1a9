/*
 * Dagger factory for FaultInquryModel. get() and provideInstance both build a new instance from
 * the provided repository manager on each call. newFaultInquryModel does the same from a manager
 * already at hand.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaultInquryModel_Factory implements Factory<FaultInquryModel> {
  /**
   * Queried each time a model is built, not once at factory creation.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FaultInquryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FaultInquryModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FaultInquryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FaultInquryModel(repositoryManagerProvider.get());
  }

  public static FaultInquryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FaultInquryModel_Factory(repositoryManagerProvider);
  }

  public static FaultInquryModel newFaultInquryModel(IRepositoryManager repositoryManager) {
    return new FaultInquryModel(repositoryManager);
  }
}
