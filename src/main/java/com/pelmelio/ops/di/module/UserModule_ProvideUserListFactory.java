/*
 * Supplies a List<User> from UserModule.provideUserList, through get(), provideInstance and
 * proxyProvideUserList, with the module as the only input.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.model.entity.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class UserModule_ProvideUserListFactory implements Factory<List<User>> {
  /**
   * Read on each call; this class keeps no list of its own.
   */
  private final UserModule module;

  public UserModule_ProvideUserListFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public List<User> get() {
    return provideInstance(module);
  }

  public static List<User> provideInstance(UserModule module) {
    return proxyProvideUserList(module);
  }

  public static UserModule_ProvideUserListFactory create(UserModule module) {
    return new UserModule_ProvideUserListFactory(module);
  }

  public static List<User> proxyProvideUserList(UserModule instance) {
    // An empty list passes; only null throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
