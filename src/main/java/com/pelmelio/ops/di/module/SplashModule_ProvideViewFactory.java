/*
 * Supplies the SplashContract.View from a SplashModule by calling provideView again on each get().
 * It fails with NullPointerException and the fixed message when that call returns null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideViewFactory implements Factory<SplashContract.View> {
  /**
   * This is the only state, and a factory built with a null module fails on its first get(), not
   * at construction.
   */
  private final SplashModule module;

  public SplashModule_ProvideViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return provideInstance(module);
  }

  public static SplashContract.View provideInstance(SplashModule module) {
    return proxyProvideView(module);
  }

  public static SplashModule_ProvideViewFactory create(SplashModule module) {
    return new SplashModule_ProvideViewFactory(module);
  }

  public static SplashContract.View proxyProvideView(SplashModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
