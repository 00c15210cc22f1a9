/*
 * Provides MaintainInquiryContract.Model for the MaintainInquiry screen. get() pulls a
 * MaintainInquryModel from modelProvider and passes it to MaintainInquiryModule.provideModel,
 * which returns it unchanged, then null-checks the result.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.MaintainInquiryContract;
import com.pelmelio.ops.mvp.model.MaintainInquryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MaintainInquiryModule_ProvideModelFactory implements Factory<MaintainInquiryContract.Model> {
  private final MaintainInquiryModule module;

  /**
   * Queried once per get(), so whether repeated calls share a model depends on this provider's own
   * scoping.
   */
  private final Provider<MaintainInquryModel> modelProvider;

  public MaintainInquiryModule_ProvideModelFactory(
      MaintainInquiryModule module, Provider<MaintainInquryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MaintainInquiryContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MaintainInquiryContract.Model provideInstance(
      MaintainInquiryModule module, Provider<MaintainInquryModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static MaintainInquiryModule_ProvideModelFactory create(
      MaintainInquiryModule module, Provider<MaintainInquryModel> modelProvider) {
    return new MaintainInquiryModule_ProvideModelFactory(module, modelProvider);
  }

  public static MaintainInquiryContract.Model proxyProvideModel(
      MaintainInquiryModule instance, MaintainInquryModel model) {
    // A null model from the provider passes straight through provideModel and throws
    // NullPointerException with this message here.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
