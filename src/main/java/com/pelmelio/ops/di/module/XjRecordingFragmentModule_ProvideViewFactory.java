/*
 * Hands out the XjRecordingFragmentContract.View stored in an XjRecordingFragmentModule. get()
 * delegates to provideInstance, then to proxyProvideView, which calls the module's provideView.
 * Only the module is kept, so repeated calls all ask that module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.XjRecordingFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XjRecordingFragmentModule_ProvideViewFactory
    implements Factory<XjRecordingFragmentContract.View> {
  private final XjRecordingFragmentModule module;

  public XjRecordingFragmentModule_ProvideViewFactory(XjRecordingFragmentModule module) {
    this.module = module;
  }

  @Override
  public XjRecordingFragmentContract.View get() {
    return provideInstance(module);
  }

  public static XjRecordingFragmentContract.View provideInstance(XjRecordingFragmentModule module) {
    return proxyProvideView(module);
  }

  public static XjRecordingFragmentModule_ProvideViewFactory create(
      XjRecordingFragmentModule module) {
    return new XjRecordingFragmentModule_ProvideViewFactory(module);
  }

  public static XjRecordingFragmentContract.View proxyProvideView(
      XjRecordingFragmentModule instance) {
    // A null view is rejected with a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
