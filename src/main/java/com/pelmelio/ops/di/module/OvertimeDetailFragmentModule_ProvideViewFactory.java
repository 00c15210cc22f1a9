/*
 * Returns the View stored in an OvertimeDetailFragmentModule; get(), the static provideInstance
 * and proxyProvideView form one chain ending in the module's provideView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OvertimeDetailFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OvertimeDetailFragmentModule_ProvideViewFactory
  implements Factory<OvertimeDetailFragmentContract.View> {
  private final OvertimeDetailFragmentModule module;

  public OvertimeDetailFragmentModule_ProvideViewFactory(OvertimeDetailFragmentModule module) {  
    this.module = module;
  }

  @Override
  public OvertimeDetailFragmentContract.View get() {  
    return provideInstance(module);
  }

  public static OvertimeDetailFragmentContract.View provideInstance(OvertimeDetailFragmentModule module) {  
    return proxyProvideView(module);
  }

  public static OvertimeDetailFragmentModule_ProvideViewFactory create(OvertimeDetailFragmentModule module) {  
    return new OvertimeDetailFragmentModule_ProvideViewFactory(module);
  }

  public static OvertimeDetailFragmentContract.View proxyProvideView(OvertimeDetailFragmentModule instance) {  
    // If the module was constructed with a null View, this throws NullPointerException with the
    // message, so the fault appears when the fragment is injected.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
