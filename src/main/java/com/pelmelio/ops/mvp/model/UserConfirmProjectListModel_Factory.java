/*
 * Dagger factory that constructs UserConfirmProjectListModel objects. The instance form keeps the
 * IRepositoryManager provider handed to create and resolves it inside get. The static
 * provideInstance does the same for a given provider, and newUserConfirmProjectListModel skips the
 * provider entirely.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserConfirmProjectListModel_Factory
    implements Factory<UserConfirmProjectListModel> {
  /**
   * Final and set once in the constructor, so a factory always resolves from the same provider.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserConfirmProjectListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserConfirmProjectListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserConfirmProjectListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserConfirmProjectListModel(repositoryManagerProvider.get());
  }

  public static UserConfirmProjectListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserConfirmProjectListModel_Factory(repositoryManagerProvider);
  }

  public static UserConfirmProjectListModel newUserConfirmProjectListModel(
      IRepositoryManager repositoryManager) {
    return new UserConfirmProjectListModel(repositoryManager);
  }
}
