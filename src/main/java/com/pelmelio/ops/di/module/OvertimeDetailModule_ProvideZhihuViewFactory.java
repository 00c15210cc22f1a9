/*
 * Returns the View stored in an OvertimeDetailModule; get(), provideInstance and
 * proxyProvideZhihuView form one chain ending in the module's provideZhihuView.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OvertimeDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OvertimeDetailModule_ProvideZhihuViewFactory
  implements Factory<OvertimeDetailContract.View> {
  private final OvertimeDetailModule module;

  public OvertimeDetailModule_ProvideZhihuViewFactory(OvertimeDetailModule module) {  
    this.module = module;
  }

  @Override
  public OvertimeDetailContract.View get() {  
    return provideInstance(module);
  }

  public static OvertimeDetailContract.View provideInstance(OvertimeDetailModule module) {  
    return proxyProvideZhihuView(module);
  }

  public static OvertimeDetailModule_ProvideZhihuViewFactory create(OvertimeDetailModule module) {  
    return new OvertimeDetailModule_ProvideZhihuViewFactory(module);
  }

  public static OvertimeDetailContract.View proxyProvideZhihuView(OvertimeDetailModule instance) {  
    // A module constructed with a null View makes this throw NullPointerException with the
    // message, so the failure appears at injection time.
    return Preconditions.checkNotNull(instance.provideZhihuView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
