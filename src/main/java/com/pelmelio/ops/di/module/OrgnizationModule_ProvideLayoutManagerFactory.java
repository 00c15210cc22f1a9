/*
 * Builds the organization screen's layout manager by fetching the View from its provider on each
 * get() and passing it to the module's static provideLayoutManager. No module instance is kept,
 * since that method is static; proxyProvideLayoutManager lets a caller that already holds the View
 * skip the provider.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.OrgnizationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrgnizationModule_ProvideLayoutManagerFactory
  implements Factory<RecyclerView.LayoutManager> {
  private final Provider<OrgnizationContract.View> viewProvider;

  public OrgnizationModule_ProvideLayoutManagerFactory(Provider<OrgnizationContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {  
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<OrgnizationContract.View> viewProvider) {  
    // The View provider is queried once per call, before the layout manager is made.
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static OrgnizationModule_ProvideLayoutManagerFactory create(Provider<OrgnizationContract.View> viewProvider) {  
    return new OrgnizationModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(OrgnizationContract.View view) {  
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(OrgnizationModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
