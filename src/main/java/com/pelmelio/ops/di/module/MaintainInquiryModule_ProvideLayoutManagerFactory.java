/*
 * Builds the MaintainInquiry list's RecyclerView.LayoutManager. get() first resolves the screen's
 * View from viewProvider, then calls MaintainInquiryModule.provideLayoutManager with it, which
 * wraps the View's activity in a new LinearLayoutManager, and null-checks the result.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.RecyclerView;

import com.pelmelio.ops.mvp.contract.MaintainInquiryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MaintainInquiryModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final MaintainInquiryModule module;

  /**
   * Supplies the View whose activity becomes the layout manager's context; it is asked on every
   * get().
   */
  private final Provider<MaintainInquiryContract.View> viewProvider;

  public MaintainInquiryModule_ProvideLayoutManagerFactory(
      MaintainInquiryModule module, Provider<MaintainInquiryContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module, viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      MaintainInquiryModule module, Provider<MaintainInquiryContract.View> viewProvider) {
    // The View is resolved before the module call, so a failing view lookup stops here before any
    // layout manager is built.
    return proxyProvideLayoutManager(module, viewProvider.get());
  }

  public static MaintainInquiryModule_ProvideLayoutManagerFactory create(
      MaintainInquiryModule module, Provider<MaintainInquiryContract.View> viewProvider) {
    return new MaintainInquiryModule_ProvideLayoutManagerFactory(module, viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      MaintainInquiryModule instance, MaintainInquiryContract.View view) {
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
