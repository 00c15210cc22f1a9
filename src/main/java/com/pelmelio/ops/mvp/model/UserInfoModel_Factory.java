/*
 * Dagger factory for UserInfoModel that pairs a stored IRepositoryManager provider with the
 * model's constructor. get delegates to the static provideInstance, so both paths build models the
 * same way.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoModel_Factory implements Factory<UserInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserInfoModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserInfoModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // Each invocation yields a distinct UserInfoModel.
    return new UserInfoModel(repositoryManagerProvider.get());
  }

  public static UserInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserInfoModel_Factory(repositoryManagerProvider);
  }

  /**
   * Bypasses providers altogether, for callers that already own a repository manager.
   */
  public static UserInfoModel newUserInfoModel(IRepositoryManager repositoryManager) {
    return new UserInfoModel(repositoryManager);
  }
}
