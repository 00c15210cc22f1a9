package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OvertimeDetailFragmentContract;
import com.pelmelio.ops.mvp.model.OvertimeDetailFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields the overtime-detail fragment's Model: get() calls the static provideInstance, which
 * fetches an OvertimeDetailFragmentModel from the provider and passes it to the module's
 * provideModel, returning the same object as the contract type. proxyProvideModel serves callers
 * that already hold module and model, skipping the provider.
 */
public final class OvertimeDetailFragmentModule_ProvideModelFactory
  implements Factory<OvertimeDetailFragmentContract.Model> {
  private final OvertimeDetailFragmentModule module;
  /**
   * Source of the concrete model; read once per get() and never cached in this class.
   */
  private final Provider<OvertimeDetailFragmentModel> modelProvider;

  public OvertimeDetailFragmentModule_ProvideModelFactory(OvertimeDetailFragmentModule module, Provider<OvertimeDetailFragmentModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OvertimeDetailFragmentContract.Model get() {  
    return provideInstance(module, modelProvider);
  }

  public static OvertimeDetailFragmentContract.Model provideInstance(OvertimeDetailFragmentModule module, Provider<OvertimeDetailFragmentModel> modelProvider) {  
    // The provider is asked before the module method runs, so a provider failure surfaces here
    // before any null check.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static OvertimeDetailFragmentModule_ProvideModelFactory create(OvertimeDetailFragmentModule module, Provider<OvertimeDetailFragmentModel> modelProvider) {  
    return new OvertimeDetailFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  public static OvertimeDetailFragmentContract.Model proxyProvideModel(OvertimeDetailFragmentModule instance, OvertimeDetailFragmentModel model) {  
    // Throws NullPointerException with this message if provideModel returns null, keeping null out
    // of the non-@Nullable binding.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
