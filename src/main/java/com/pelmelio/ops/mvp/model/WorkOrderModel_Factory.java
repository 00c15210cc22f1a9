/*
 * Dagger factory that makes WorkOrderModel instances from an IRepositoryManager provider given to
 * create or to the constructor. get and the static provideInstance construct a model from the
 * provider's current manager, while newWorkOrderModel takes a manager directly.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrderModel_Factory implements Factory<WorkOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WorkOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WorkOrderModel get() {
    // Holds no cache, so each call builds a new model.
    return provideInstance(repositoryManagerProvider);
  }

  public static WorkOrderModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WorkOrderModel(repositoryManagerProvider.get());
  }

  public static WorkOrderModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WorkOrderModel_Factory(repositoryManagerProvider);
  }

  public static WorkOrderModel newWorkOrderModel(IRepositoryManager repositoryManager) {
    return new WorkOrderModel(repositoryManager);
  }
}
