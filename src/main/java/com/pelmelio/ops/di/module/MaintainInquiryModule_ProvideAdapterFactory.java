/*
 * Creates the MaintainInquiryAdapter by calling MaintainInquiryModule.provideAdapter, reached from
 * get() through provideInstance and proxyProvideAdapter.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.ui.adapter.MaintainInquiryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaintainInquiryModule_ProvideAdapterFactory implements Factory<MaintainInquiryAdapter> {
  private final MaintainInquiryModule module;

  public MaintainInquiryModule_ProvideAdapterFactory(MaintainInquiryModule module) {
    this.module = module;
  }

  @Override
  public MaintainInquiryAdapter get() {
    // Each call reaches provideAdapter, which builds a new adapter; reuse across calls comes only
    // from scoping applied outside this class.
    return provideInstance(module);
  }

  public static MaintainInquiryAdapter provideInstance(MaintainInquiryModule module) {
    return proxyProvideAdapter(module);
  }

  public static MaintainInquiryModule_ProvideAdapterFactory create(MaintainInquiryModule module) {
    return new MaintainInquiryModule_ProvideAdapterFactory(module);
  }

  public static MaintainInquiryAdapter proxyProvideAdapter(MaintainInquiryModule instance) {
    // provideAdapter constructs the adapter with new, so with the module shown this null check
    // cannot fire.
    return Preconditions.checkNotNull(
        instance.provideAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
