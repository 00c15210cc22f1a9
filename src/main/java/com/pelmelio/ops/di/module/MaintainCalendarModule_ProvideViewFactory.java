/*
 * Hands out the MaintainCalendar View stored in a MaintainCalendarModule. get() goes through
 * provideInstance to proxyProvideView, which calls provideView and rejects null.
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.MaintainCalendarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaintainCalendarModule_ProvideViewFactory implements Factory<MaintainCalendarContract.View> {
  private final MaintainCalendarModule module;

  public MaintainCalendarModule_ProvideViewFactory(MaintainCalendarModule module) {
    this.module = module;
  }

  @Override
  public MaintainCalendarContract.View get() {
    return provideInstance(module);
  }

  public static MaintainCalendarContract.View provideInstance(MaintainCalendarModule module) {
    return proxyProvideView(module);
  }

  public static MaintainCalendarModule_ProvideViewFactory create(MaintainCalendarModule module) {
    return new MaintainCalendarModule_ProvideViewFactory(module);
  }

  public static MaintainCalendarContract.View proxyProvideView(MaintainCalendarModule instance) {
    // Throws NullPointerException with this message when the module holds a null view, so the
    // failure appears at the first lookup rather than on later use.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
