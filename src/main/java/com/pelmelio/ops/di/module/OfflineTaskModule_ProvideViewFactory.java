/*
 * Hands the view stored in an OfflineTaskModule to Dagger; get() goes through provideInstance and
 * proxyProvideView to module.provideView(), which returns the field set by the constructor.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OfflineTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineTaskModule_ProvideViewFactory
    implements Factory<OfflineTaskContract.View> {
  /**
   * Never reassigned, so each get() reads the view from this same module.
   */
  private final OfflineTaskModule module;

  public OfflineTaskModule_ProvideViewFactory(OfflineTaskModule module) {
    this.module = module;
  }

  @Override
  public OfflineTaskContract.View get() {
    return provideInstance(module);
  }

  public static OfflineTaskContract.View provideInstance(OfflineTaskModule module) {
    return proxyProvideView(module);
  }

  public static OfflineTaskModule_ProvideViewFactory create(OfflineTaskModule module) {
    return new OfflineTaskModule_ProvideViewFactory(module);
  }

  public static OfflineTaskContract.View proxyProvideView(OfflineTaskModule instance) {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
