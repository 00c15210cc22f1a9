/*
 * Returns the View stored in an OrgnizationModule; get(), provideInstance and proxyProvideView
 * form one chain that ends in the module's provideView and a null check.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.OrgnizationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrgnizationModule_ProvideViewFactory
  implements Factory<OrgnizationContract.View> {
  private final OrgnizationModule module;

  public OrgnizationModule_ProvideViewFactory(OrgnizationModule module) {  
    this.module = module;
  }

  @Override
  public OrgnizationContract.View get() {  
    return provideInstance(module);
  }

  public static OrgnizationContract.View provideInstance(OrgnizationModule module) {  
    return proxyProvideView(module);
  }

  public static OrgnizationModule_ProvideViewFactory create(OrgnizationModule module) {  
    return new OrgnizationModule_ProvideViewFactory(module);
  }

  public static OrgnizationContract.View proxyProvideView(OrgnizationModule instance) {  
    // A module built with a null View makes this throw NullPointerException carrying the message,
    // rather than injecting null.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
