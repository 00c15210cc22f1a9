/*
 * Dagger factory for XjWhDetailActityModel. It keeps the IRepositoryManager provider passed to
 * create. get calls provideInstance, which pulls a manager from that provider and hands it to the
 * model's constructor. newXjWhDetailActityModel does the construction from a manager the caller
 * already has.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XjWhDetailActityModel_Factory implements Factory<XjWhDetailActityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public XjWhDetailActityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public XjWhDetailActityModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static XjWhDetailActityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is asked again on each call rather than once at creation.
    return new XjWhDetailActityModel(repositoryManagerProvider.get());
  }

  public static XjWhDetailActityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new XjWhDetailActityModel_Factory(repositoryManagerProvider);
  }

  public static XjWhDetailActityModel newXjWhDetailActityModel(IRepositoryManager repositoryManager) {
    return new XjWhDetailActityModel(repositoryManager);
  }
}
