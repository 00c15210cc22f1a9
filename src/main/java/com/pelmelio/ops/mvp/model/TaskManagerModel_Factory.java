/*
 * Dagger factory that builds a TaskManagerModel from an IRepositoryManager provider. The component
 * calls create once to hold the provider, then get for each instance; provideInstance and
 * newTaskManagerModel serve callers that already hold a provider or a manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskManagerModel_Factory implements Factory<TaskManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TaskManagerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TaskManagerModel get() {
    // No instance is cached here, so each call constructs a new model.
    return provideInstance(repositoryManagerProvider);
  }

  public static TaskManagerModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TaskManagerModel(repositoryManagerProvider.get());
  }

  public static TaskManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TaskManagerModel_Factory(repositoryManagerProvider);
  }

  public static TaskManagerModel newTaskManagerModel(IRepositoryManager repositoryManager) {
    return new TaskManagerModel(repositoryManager);
  }
}
