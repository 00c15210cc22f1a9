/*
 * Gives out the IbeaconListContract.View stored in an IbeaconListModule, going from get() to
 * provideInstance to proxyProvideView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.IbeaconListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IbeaconListModule_ProvideViewFactory implements Factory<IbeaconListContract.View> {
  /**
   * Holds the module whose provideView supplies the result; the view is read from the module on
   * every get() rather than stored in this factory.
   */
  private final IbeaconListModule module;

  public IbeaconListModule_ProvideViewFactory(IbeaconListModule module) {
    this.module = module;
  }

  @Override
  public IbeaconListContract.View get() {
    return provideInstance(module);
  }

  public static IbeaconListContract.View provideInstance(IbeaconListModule module) {
    return proxyProvideView(module);
  }

  public static IbeaconListModule_ProvideViewFactory create(IbeaconListModule module) {
    return new IbeaconListModule_ProvideViewFactory(module);
  }

  public static IbeaconListContract.View proxyProvideView(IbeaconListModule instance) {
    // Throws NullPointerException if the module was built with a null view.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
