/*
 * Gives Dagger the MaintainInquiryContract.View held by a MaintainInquiryModule: get() goes
 * through provideInstance to proxyProvideView, which asks the module for its view and rejects
 * null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.MaintainInquiryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaintainInquiryModule_ProvideViewFactory
    implements Factory<MaintainInquiryContract.View> {
  /**
   * The module is asked again on every get(); this factory keeps no copy of the view.
   */
  private final MaintainInquiryModule module;

  public MaintainInquiryModule_ProvideViewFactory(MaintainInquiryModule module) {
    this.module = module;
  }

  @Override
  public MaintainInquiryContract.View get() {
    return provideInstance(module);
  }

  public static MaintainInquiryContract.View provideInstance(MaintainInquiryModule module) {
    return proxyProvideView(module);
  }

  public static MaintainInquiryModule_ProvideViewFactory create(MaintainInquiryModule module) {
    return new MaintainInquiryModule_ProvideViewFactory(module);
  }

  public static MaintainInquiryContract.View proxyProvideView(MaintainInquiryModule instance) {
    // Throws NullPointerException with this message when provideView() returns null, so a missing
    // view fails at injection rather than later.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
