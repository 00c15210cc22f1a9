/*
 * Returns the LoginSms screen's View held by a LoginSmsModule, with get() delegating through
 * provideInstance to proxyProvideView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.LoginSmsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginSmsModule_ProvideViewFactory implements Factory<LoginSmsContract.View> {
  private final LoginSmsModule module;

  public LoginSmsModule_ProvideViewFactory(LoginSmsModule module) {
    this.module = module;
  }

  @Override
  public LoginSmsContract.View get() {
    return provideInstance(module);
  }

  public static LoginSmsContract.View provideInstance(LoginSmsModule module) {
    return proxyProvideView(module);
  }

  public static LoginSmsModule_ProvideViewFactory create(LoginSmsModule module) {
    return new LoginSmsModule_ProvideViewFactory(module);
  }

  public static LoginSmsContract.View proxyProvideView(LoginSmsModule instance) {
    // Fails with NullPointerException and this message when the module's stored view is null,
    // which happens if the module was constructed with null.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
