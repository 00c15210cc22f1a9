/*
 * Supplies a UserContract.View from UserModule.provideUserView, following get() to provideInstance
 * to proxyProvideUserView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserViewFactory implements Factory<UserContract.View> {
  /**
   * The module instance whose provideUserView is called on each request.
   */
  private final UserModule module;

  public UserModule_ProvideUserViewFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserContract.View get() {
    return provideInstance(module);
  }

  public static UserContract.View provideInstance(UserModule module) {
    return proxyProvideUserView(module);
  }

  public static UserModule_ProvideUserViewFactory create(UserModule module) {
    return new UserModule_ProvideUserViewFactory(module);
  }

  public static UserContract.View proxyProvideUserView(UserModule instance) {
    // Throws NullPointerException with this message when the module yields null, so no consumer
    // gets a null view.
    return Preconditions.checkNotNull(
        instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
