/*
 * Supplies an RxPermissions instance by calling UserModule.provideRxPermissions, passing from
 * get() through provideInstance to proxyProvideRxPermissions.
 */
package com.pelmelio.ops.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final UserModule module;

  public UserModule_ProvideRxPermissionsFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(module);
  }

  public static RxPermissions provideInstance(UserModule module) {
    // No caching in this class: each call reaches the module method, so whether callers share one
    // instance is decided outside this class.
    return proxyProvideRxPermissions(module);
  }

  public static UserModule_ProvideRxPermissionsFactory create(UserModule module) {
    return new UserModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions proxyProvideRxPermissions(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
