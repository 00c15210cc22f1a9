/*
 * Supplies a UserInfoContract.Model by fetching a UserInfoModel from modelProvider and passing it
 * to UserInfoModule.provideUserModel. Calls to get() run through the static provideInstance, which
 * fetches the dependency, and then proxyProvideUserModel, which applies the module method and the
 * null check.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.UserInfoContract;
import com.pelmelio.ops.mvp.model.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideUserModelFactory
    implements Factory<UserInfoContract.Model> {
  private final UserInfoModule module;

  private final Provider<UserInfoModel> modelProvider;

  public UserInfoModule_ProvideUserModelFactory(
      UserInfoModule module, Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserInfoContract.Model provideInstance(
      UserInfoModule module, Provider<UserInfoModel> modelProvider) {
    // The dependency is resolved before the module method runs, so a failure inside modelProvider
    // surfaces here.
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static UserInfoModule_ProvideUserModelFactory create(
      UserInfoModule module, Provider<UserInfoModel> modelProvider) {
    return new UserInfoModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static UserInfoContract.Model proxyProvideUserModel(
      UserInfoModule instance, UserInfoModel model) {
    // Null results throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
