package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoFragmentModel_Factory implements Factory<TodoFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TodoFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TodoFragmentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static TodoFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is queried on each call, so whatever manager it returns at that moment goes
    // into the new model.
    return new TodoFragmentModel(repositoryManagerProvider.get());
  }

  public static TodoFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TodoFragmentModel_Factory(repositoryManagerProvider);
  }

  public static TodoFragmentModel newTodoFragmentModel(IRepositoryManager repositoryManager) {
    return new TodoFragmentModel(repositoryManager);
  }
}
