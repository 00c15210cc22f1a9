/*
 * Dagger Factory producing MaintainCalendarModel objects; it keeps the Provider passed to create()
 * and calls it once for every model it builds.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintainCalendarModel_Factory implements Factory<MaintainCalendarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MaintainCalendarModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MaintainCalendarModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static MaintainCalendarModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Nothing is remembered between calls: two get() calls give two models, each built with
    // whatever the provider returned at that moment.
    return new MaintainCalendarModel(repositoryManagerProvider.get());
  }

  public static MaintainCalendarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MaintainCalendarModel_Factory(repositoryManagerProvider);
  }

  /**
   * For a manager that is already resolved; no provider is touched.
   */
  public static MaintainCalendarModel newMaintainCalendarModel(IRepositoryManager repositoryManager) {
    return new MaintainCalendarModel(repositoryManager);
  }
}
