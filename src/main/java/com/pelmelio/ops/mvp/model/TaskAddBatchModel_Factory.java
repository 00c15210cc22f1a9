/*
 * Dagger Factory for TaskAddBatchModel. get() calls provideInstance, which reads the
 * IRepositoryManager provider and constructs a fresh model each time. create() stores a provider,
 * and newTaskAddBatchModel() builds from an existing manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskAddBatchModel_Factory implements Factory<TaskAddBatchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TaskAddBatchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TaskAddBatchModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static TaskAddBatchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Builds a new instance on every call. Any single instance per ActivityScope must come from
    // the wrapping component.
    return new TaskAddBatchModel(repositoryManagerProvider.get());
  }

  public static TaskAddBatchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TaskAddBatchModel_Factory(repositoryManagerProvider);
  }

  public static TaskAddBatchModel newTaskAddBatchModel(IRepositoryManager repositoryManager) {
    return new TaskAddBatchModel(repositoryManager);
  }
}
