/*
 * Hands the view stored in a MyInfoFragmentModule to Dagger; get() goes through provideInstance
 * and proxyProvideWorkOrderView to module.provideWorkOrderView(), which returns the field set by
 * the module's constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.MyInfoFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInfoFragmentModule_ProvideWorkOrderViewFactory
    implements Factory<MyInfoFragmentContract.View> {
  /**
   * Never reassigned, so every get() reads the view from this same module.
   */
  private final MyInfoFragmentModule module;

  public MyInfoFragmentModule_ProvideWorkOrderViewFactory(MyInfoFragmentModule module) {
    this.module = module;
  }

  @Override
  public MyInfoFragmentContract.View get() {
    return provideInstance(module);
  }

  public static MyInfoFragmentContract.View provideInstance(MyInfoFragmentModule module) {
    return proxyProvideWorkOrderView(module);
  }

  public static MyInfoFragmentModule_ProvideWorkOrderViewFactory create(
      MyInfoFragmentModule module) {
    return new MyInfoFragmentModule_ProvideWorkOrderViewFactory(module);
  }

  public static MyInfoFragmentContract.View proxyProvideWorkOrderView(MyInfoFragmentModule instance) {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        instance.provideWorkOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
