/*
 * Resolves an mBaseModel from modelProvider and routes it through
 * XjWhReplaceCustomerModule.provideModel to yield a BaseContract.Model. get() calls
 * provideInstance, which fetches the model and then calls proxyProvideModel. The proxy rejects a
 * null return with an exception. Because provideModel returns its argument unchanged, the result
 * is the same object the provider handed out.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class XjWhReplaceCustomerModule_ProvideModelFactory implements Factory<BaseContract.Model> {
  private final XjWhReplaceCustomerModule module;

  private final Provider<mBaseModel> modelProvider;

  public XjWhReplaceCustomerModule_ProvideModelFactory(
      XjWhReplaceCustomerModule module, Provider<mBaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BaseContract.Model provideInstance(
      XjWhReplaceCustomerModule module, Provider<mBaseModel> modelProvider) {
    // The order is fixed: the provider is asked first, and only then does the module method
    // receive its argument.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static XjWhReplaceCustomerModule_ProvideModelFactory create(
      XjWhReplaceCustomerModule module, Provider<mBaseModel> modelProvider) {
    return new XjWhReplaceCustomerModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link XjWhReplaceCustomerModule#provideModel(mBaseModel)}. */
  public static BaseContract.Model proxyProvideModel(
      XjWhReplaceCustomerModule instance, mBaseModel model) {
    // This throws with the given message if provideModel returns null, which happens only if the
    // provider itself supplied null.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
