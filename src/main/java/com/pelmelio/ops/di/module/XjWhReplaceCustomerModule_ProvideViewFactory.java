/*
 * Hands out the View stored in XjWhReplaceCustomerModule. get, provideInstance and
 * proxyProvideView form a straight chain with no other inputs. The same module object, and so the
 * same View, backs every call.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.XjWhReplaceCustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class XjWhReplaceCustomerModule_ProvideViewFactory implements Factory<XjWhReplaceCustomerContract.View> {
  private final XjWhReplaceCustomerModule module;

  public XjWhReplaceCustomerModule_ProvideViewFactory(XjWhReplaceCustomerModule module) {
    this.module = module;
  }

  @Override
  public XjWhReplaceCustomerContract.View get() {
    return provideInstance(module);
  }

  public static XjWhReplaceCustomerContract.View provideInstance(XjWhReplaceCustomerModule module) {
    return proxyProvideView(module);
  }

  public static XjWhReplaceCustomerModule_ProvideViewFactory create(XjWhReplaceCustomerModule module) {
    return new XjWhReplaceCustomerModule_ProvideViewFactory(module);
  }

  /** Proxies {@link XjWhReplaceCustomerModule#provideView()}. */
  public static XjWhReplaceCustomerContract.View proxyProvideView(XjWhReplaceCustomerModule instance) {
    // If the module was built with a null view, injection fails here with this message rather than
    // giving null to whatever asked for the View.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
