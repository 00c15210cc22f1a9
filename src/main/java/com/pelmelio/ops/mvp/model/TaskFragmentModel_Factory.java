/*
 * Dagger Factory for TaskFragmentModel. get() delegates to provideInstance, which constructs a new
 * model from the provider's IRepositoryManager on every call. create() wraps the provider, and
 * newTaskFragmentModel() builds directly from a manager.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskFragmentModel_Factory implements Factory<TaskFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TaskFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TaskFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static TaskFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is read per construction, so this factory never hands back the same model twice
    // by itself.
    return new TaskFragmentModel(repositoryManagerProvider.get());
  }

  public static TaskFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TaskFragmentModel_Factory(repositoryManagerProvider);
  }

  public static TaskFragmentModel newTaskFragmentModel(IRepositoryManager repositoryManager) {
    return new TaskFragmentModel(repositoryManager);
  }
}
