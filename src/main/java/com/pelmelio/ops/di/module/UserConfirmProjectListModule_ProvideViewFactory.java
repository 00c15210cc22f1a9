/*
 * Supplies the UserConfirmProjectListContract.View stored in UserConfirmProjectListModule,
 * following get() to provideInstance to proxyProvideView. create() is the static way to build one
 * from a module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.UserConfirmProjectListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserConfirmProjectListModule_ProvideViewFactory
    implements Factory<UserConfirmProjectListContract.View> {
  /**
   * Holds the module whose constructor argument is the view handed out.
   */
  private final UserConfirmProjectListModule module;

  public UserConfirmProjectListModule_ProvideViewFactory(UserConfirmProjectListModule module) {
    this.module = module;
  }

  @Override
  public UserConfirmProjectListContract.View get() {
    return provideInstance(module);
  }

  public static UserConfirmProjectListContract.View provideInstance(
      UserConfirmProjectListModule module) {
    return proxyProvideView(module);
  }

  public static UserConfirmProjectListModule_ProvideViewFactory create(
      UserConfirmProjectListModule module) {
    return new UserConfirmProjectListModule_ProvideViewFactory(module);
  }

  public static UserConfirmProjectListContract.View proxyProvideView(
      UserConfirmProjectListModule instance) {
    // A null view from the module throws NullPointerException with this message rather than
    // reaching the consumer.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
