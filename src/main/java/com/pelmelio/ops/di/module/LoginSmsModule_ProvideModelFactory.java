/*
 * Resolves the LoginSms screen's BaseContract.Model. get() obtains an mBaseModel from
 * modelProvider and passes it through LoginSmsModule.provideModel, which returns it as is, then
 * checks the result for null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginSmsModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final LoginSmsModule module;

  private final Provider<mBaseModel> modelProvider;

  public LoginSmsModule_ProvideModelFactory(
      LoginSmsModule module, Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      LoginSmsModule module, Provider<mBaseModel> modelProvider) {
    // Because provideInstance is static, a caller holding only the module and provider can produce
    // the model without building a factory.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static LoginSmsModule_ProvideModelFactory create(
      LoginSmsModule module, Provider<mBaseModel> modelProvider) {
    return new LoginSmsModule_ProvideModelFactory(module, modelProvider);
  }

  public static BaseContract.Model proxyProvideModel(LoginSmsModule instance, mBaseModel model) {
    // A null mBaseModel reaches this check and throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
