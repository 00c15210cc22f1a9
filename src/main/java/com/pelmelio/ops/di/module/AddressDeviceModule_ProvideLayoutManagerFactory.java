/*
 * Builds the address-device list's layout manager from the screen's view. get() takes the view
 * from viewProvider, passes it to the static AddressDeviceModule.provideLayoutManager and rejects
 * a null result. No module is held because that method is static, so the view provider is the only
 * input.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.AddressDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressDeviceModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final Provider<AddressDeviceContract.View> viewProvider;

  public AddressDeviceModule_ProvideLayoutManagerFactory(
      Provider<AddressDeviceContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<AddressDeviceContract.View> viewProvider) {
    // The view is fetched on every call, so each get() creates a new LinearLayoutManager tied to
    // that view's activity.
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static AddressDeviceModule_ProvideLayoutManagerFactory create(
      Provider<AddressDeviceContract.View> viewProvider) {
    return new AddressDeviceModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      AddressDeviceContract.View view) {
    return Preconditions.checkNotNull(
        AddressDeviceModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
