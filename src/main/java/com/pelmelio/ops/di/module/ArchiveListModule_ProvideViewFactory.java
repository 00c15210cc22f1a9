/*
 * Returns the archive list view held by ArchiveListModule. get() passes through provideInstance to
 * proxyProvideView, which calls provideView and rejects null. Nothing besides the module is
 * stored, so each call hands back the module's single view.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.ArchiveListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArchiveListModule_ProvideViewFactory implements Factory<ArchiveListContract.View> {
  private final ArchiveListModule module;

  public ArchiveListModule_ProvideViewFactory(ArchiveListModule module) {
    this.module = module;
  }

  @Override
  public ArchiveListContract.View get() {
    return provideInstance(module);
  }

  public static ArchiveListContract.View provideInstance(ArchiveListModule module) {
    return proxyProvideView(module);
  }

  public static ArchiveListModule_ProvideViewFactory create(ArchiveListModule module) {
    return new ArchiveListModule_ProvideViewFactory(module);
  }

  public static ArchiveListContract.View proxyProvideView(ArchiveListModule instance) {
    // A null view from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
