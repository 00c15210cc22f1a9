/*
 * Returns the View stored in an OvertimeDetailLogFragmentModule; get(), the static provideInstance
 * and proxyProvideView form one chain that ends in the module's provideView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OvertimeDetailLogFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OvertimeDetailLogFragmentModule_ProvideViewFactory
  implements Factory<OvertimeDetailLogFragmentContract.View> {
  private final OvertimeDetailLogFragmentModule module;

  public OvertimeDetailLogFragmentModule_ProvideViewFactory(OvertimeDetailLogFragmentModule module) {  
    this.module = module;
  }

  @Override
  public OvertimeDetailLogFragmentContract.View get() {  
    return provideInstance(module);
  }

  public static OvertimeDetailLogFragmentContract.View provideInstance(OvertimeDetailLogFragmentModule module) {  
    return proxyProvideView(module);
  }

  public static OvertimeDetailLogFragmentModule_ProvideViewFactory create(OvertimeDetailLogFragmentModule module) {  
    return new OvertimeDetailLogFragmentModule_ProvideViewFactory(module);
  }

  public static OvertimeDetailLogFragmentContract.View proxyProvideView(OvertimeDetailLogFragmentModule instance) {  
    // If the module was constructed with a null View, this throws NullPointerException with the
    // message, so the fault surfaces when the log fragment is injected.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
