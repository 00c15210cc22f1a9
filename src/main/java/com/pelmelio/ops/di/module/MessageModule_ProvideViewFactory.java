/*
 * Exposes the view held by a MessageModule as a Dagger Factory; each get() goes through
 * provideInstance and proxyProvideView to module.provideView().
 */
package com.pelmelio.ops.di.module;

import com.pelmelio.ops.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideViewFactory implements Factory<MessageContract.View> {
  /**
   * Never reassigned, so every get() asks this same module.
   */
  private final MessageModule module;

  public MessageModule_ProvideViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    return provideInstance(module);
  }

  public static MessageContract.View provideInstance(MessageModule module) {
    return proxyProvideView(module);
  }

  public static MessageModule_ProvideViewFactory create(MessageModule module) {
    return new MessageModule_ProvideViewFactory(module);
  }

  public static MessageContract.View proxyProvideView(MessageModule instance) {
    // Throws NullPointerException with this message when provideView() returns null, rather than
    // injecting null.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
