/*
 * Supplies the SignatureContract.View held by a SignatureModule by calling its provideView on
 * every get(). It throws NullPointerException with the fixed message if that call returns null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.SignatureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignatureModule_ProvideViewFactory implements Factory<SignatureContract.View> {
  private final SignatureModule module;

  public SignatureModule_ProvideViewFactory(SignatureModule module) {
    this.module = module;
  }

  @Override
  public SignatureContract.View get() {
    return provideInstance(module);
  }

  public static SignatureContract.View provideInstance(SignatureModule module) {
    return proxyProvideView(module);
  }

  public static SignatureModule_ProvideViewFactory create(SignatureModule module) {
    return new SignatureModule_ProvideViewFactory(module);
  }

  /**
   * Nothing is cached here, so a view that is null when requested fails at that request, not when
   * the factory is created.
   */
  public static SignatureContract.View proxyProvideView(SignatureModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
