/*
 * Supplies a UserConfirmProjectListContract.Model by taking a UserConfirmProjectListModel from
 * modelProvider and passing it through UserConfirmProjectListModule.provideModel, which returns
 * the same object typed as the contract interface. get() uses the module and provider stored at
 * construction, while the static provideInstance and proxyProvideModel let callers run the same
 * steps with their own arguments.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.UserConfirmProjectListContract;
import com.pelmelio.ops.mvp.model.UserConfirmProjectListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConfirmProjectListModule_ProvideModelFactory
    implements Factory<UserConfirmProjectListContract.Model> {
  private final UserConfirmProjectListModule module;

  private final Provider<UserConfirmProjectListModel> modelProvider;

  public UserConfirmProjectListModule_ProvideModelFactory(
      UserConfirmProjectListModule module, Provider<UserConfirmProjectListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserConfirmProjectListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserConfirmProjectListContract.Model provideInstance(
      UserConfirmProjectListModule module, Provider<UserConfirmProjectListModel> modelProvider) {
    // The provider is asked anew on each call, so this factory returns a fresh result whenever the
    // provider does.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static UserConfirmProjectListModule_ProvideModelFactory create(
      UserConfirmProjectListModule module, Provider<UserConfirmProjectListModel> modelProvider) {
    return new UserConfirmProjectListModule_ProvideModelFactory(module, modelProvider);
  }

  public static UserConfirmProjectListContract.Model proxyProvideModel(
      UserConfirmProjectListModule instance, UserConfirmProjectListModel model) {
    // Throws NullPointerException with this message if provideModel returns null.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
