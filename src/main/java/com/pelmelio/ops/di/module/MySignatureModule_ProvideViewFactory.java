/*
 * Hands the view stored in a MySignatureModule to Dagger; get() goes through provideInstance and
 * proxyProvideView to module.provideView(), which returns the field set by the constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.MySignatureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MySignatureModule_ProvideViewFactory
    implements Factory<MySignatureContract.View> {
  /**
   * Never reassigned, so each get() reads the view from this same module.
   */
  private final MySignatureModule module;

  public MySignatureModule_ProvideViewFactory(MySignatureModule module) {
    this.module = module;
  }

  @Override
  public MySignatureContract.View get() {
    return provideInstance(module);
  }

  public static MySignatureContract.View provideInstance(MySignatureModule module) {
    return proxyProvideView(module);
  }

  public static MySignatureModule_ProvideViewFactory create(MySignatureModule module) {
    return new MySignatureModule_ProvideViewFactory(module);
  }

  public static MySignatureContract.View proxyProvideView(MySignatureModule instance) {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
