/*
 * Supplies a UserContract.Model by passing the UserModel that modelProvider yields into
 * UserModule.provideUserModel. get() relies on the fields set at construction, while the static
 * provideInstance and proxyProvideUserModel take the same inputs as arguments.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.UserContract;
import com.pelmelio.ops.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserModelFactory implements Factory<UserContract.Model> {
  private final UserModule module;

  private final Provider<UserModel> modelProvider;

  public UserModule_ProvideUserModelFactory(
      UserModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserContract.Model provideInstance(
      UserModule module, Provider<UserModel> modelProvider) {
    // modelProvider.get() is called each time, so this factory adds no caching of its own.
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static UserModule_ProvideUserModelFactory create(
      UserModule module, Provider<UserModel> modelProvider) {
    return new UserModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static UserContract.Model proxyProvideUserModel(
      UserModule instance, UserModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
