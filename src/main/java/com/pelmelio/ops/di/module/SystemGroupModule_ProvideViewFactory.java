/*
 * Supplies the SystemGroupContract.View that a SystemGroupModule was built with. provideView
 * returns that stored field, so every get() yields the same object, and a null view turns each
 * get() into a NullPointerException carrying the fixed message.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SystemGroupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemGroupModule_ProvideViewFactory implements Factory<SystemGroupContract.View> {
  /**
   * Kept by reference, so the factory keeps the module and its view alive for as long as the
   * factory lives.
   */
  private final SystemGroupModule module;

  public SystemGroupModule_ProvideViewFactory(SystemGroupModule module) {
    this.module = module;
  }

  @Override
  public SystemGroupContract.View get() {
    return provideInstance(module);
  }

  public static SystemGroupContract.View provideInstance(SystemGroupModule module) {
    return proxyProvideView(module);
  }

  public static SystemGroupModule_ProvideViewFactory create(SystemGroupModule module) {
    return new SystemGroupModule_ProvideViewFactory(module);
  }

  public static SystemGroupContract.View proxyProvideView(SystemGroupModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
