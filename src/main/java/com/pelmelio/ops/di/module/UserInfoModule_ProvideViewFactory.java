/*
 * Supplies the UserInfoContract.View from UserInfoModule.provideView. The call passes through
 * get(), provideInstance and proxyProvideView, with no dependency besides the module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideViewFactory implements Factory<UserInfoContract.View> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideViewFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View get() {
    return provideInstance(module);
  }

  public static UserInfoContract.View provideInstance(UserInfoModule module) {
    return proxyProvideView(module);
  }

  public static UserInfoModule_ProvideViewFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideViewFactory(module);
  }

  public static UserInfoContract.View proxyProvideView(UserInfoModule instance) {
    // Throws NullPointerException with this message when provideView yields null, so a missing
    // view is caught when it is requested rather than when it is used.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
