/*
 * Provides the CtnReplaceCustomerContract.View stored in CtnReplaceCustomerModule. get,
 * provideInstance and proxyProvideView chain down to module.provideView, which returns the field
 * set by the module constructor, so every call yields that same view object.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.CtnReplaceCustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CtnReplaceCustomerModule_ProvideViewFactory implements Factory<CtnReplaceCustomerContract.View> {
  private final CtnReplaceCustomerModule module;

  public CtnReplaceCustomerModule_ProvideViewFactory(CtnReplaceCustomerModule module) {
    this.module = module;
  }

  @Override
  public CtnReplaceCustomerContract.View get() {
    return provideInstance(module);
  }

  public static CtnReplaceCustomerContract.View provideInstance(CtnReplaceCustomerModule module) {
    return proxyProvideView(module);
  }

  public static CtnReplaceCustomerModule_ProvideViewFactory create(
      CtnReplaceCustomerModule module) {
    return new CtnReplaceCustomerModule_ProvideViewFactory(module);
  }

  public static CtnReplaceCustomerContract.View proxyProvideView(CtnReplaceCustomerModule instance) {
    // If the module was built with a null view this throws NullPointerException with the message
    // below instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
