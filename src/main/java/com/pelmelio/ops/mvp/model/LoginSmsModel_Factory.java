/*
 * Dagger Factory for LoginSmsModel whose instance and static methods all end in the same
 * constructor call, differing only in where the IRepositoryManager comes from.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSmsModel_Factory implements Factory<LoginSmsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginSmsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LoginSmsModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static LoginSmsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // provider.get() runs before construction, so an exception thrown inside the provider surfaces
    // here and no LoginSmsModel is built.
    return new LoginSmsModel(repositoryManagerProvider.get());
  }

  public static LoginSmsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginSmsModel_Factory(repositoryManagerProvider);
  }

  public static LoginSmsModel newLoginSmsModel(IRepositoryManager repositoryManager) {
    return new LoginSmsModel(repositoryManager);
  }
}
