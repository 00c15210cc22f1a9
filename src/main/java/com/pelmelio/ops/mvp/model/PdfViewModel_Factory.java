/*
 * Dagger factory for PdfViewModel, whose only dependency is an IRepositoryManager obtained from
 * the stored provider; get() funnels into provideInstance, which resolves that provider and
 * constructs a new model on each call.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfViewModel_Factory implements Factory<PdfViewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PdfViewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PdfViewModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static PdfViewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PdfViewModel(repositoryManagerProvider.get());
  }

  /**
   * Returns a factory bound to the given provider; newPdfViewModel below is the alternative when a
   * manager is already in hand.
   */
  public static PdfViewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PdfViewModel_Factory(repositoryManagerProvider);
  }

  public static PdfViewModel newPdfViewModel(IRepositoryManager repositoryManager) {
    return new PdfViewModel(repositoryManager);
  }
}
