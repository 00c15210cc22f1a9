/*
 * Hands out the WhRecordingFragmentContract.View held by a WhRecordingFragmentModule. The call
 * path runs get(), then provideInstance, then proxyProvideView, which calls the module's
 * provideView. Only the module is stored, so every get() asks that same module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.WhRecordingFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhRecordingFragmentModule_ProvideViewFactory
    implements Factory<WhRecordingFragmentContract.View> {
  private final WhRecordingFragmentModule module;

  public WhRecordingFragmentModule_ProvideViewFactory(WhRecordingFragmentModule module) {
    this.module = module;
  }

  @Override
  public WhRecordingFragmentContract.View get() {
    return provideInstance(module);
  }

  public static WhRecordingFragmentContract.View provideInstance(WhRecordingFragmentModule module) {
    return proxyProvideView(module);
  }

  public static WhRecordingFragmentModule_ProvideViewFactory create(
      WhRecordingFragmentModule module) {
    return new WhRecordingFragmentModule_ProvideViewFactory(module);
  }

  public static WhRecordingFragmentContract.View proxyProvideView(
      WhRecordingFragmentModule instance) {
    // A null view is not injected; it raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
