/*
 * Supplies a TemplateItemContract.View by calling provideView on the TemplateItemModule held since
 * construction. get() goes through provideInstance to proxyProvideView, and create() builds the
 * factory from a module.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.TemplateItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateItemModule_ProvideViewFactory
    implements Factory<TemplateItemContract.View> {
  private final TemplateItemModule module;

  public TemplateItemModule_ProvideViewFactory(TemplateItemModule module) {
    this.module = module;
  }

  @Override
  public TemplateItemContract.View get() {
    return provideInstance(module);
  }

  public static TemplateItemContract.View provideInstance(TemplateItemModule module) {
    return proxyProvideView(module);
  }

  public static TemplateItemModule_ProvideViewFactory create(TemplateItemModule module) {
    return new TemplateItemModule_ProvideViewFactory(module);
  }

  public static TemplateItemContract.View proxyProvideView(TemplateItemModule instance) {
    // Throws NullPointerException with this message when provideView returns null, so no consumer
    // ever receives a null view.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
