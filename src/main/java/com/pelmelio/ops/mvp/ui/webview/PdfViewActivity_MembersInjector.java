/*
 * Gives PdfViewActivity its presenter. It keeps a provider, and injectMembers takes a
 * PdfViewPresenter from it and passes it to the base activity's injector, which stores it as
 * mPresenter.
 */
package com.pelmelio.ops.mvp.ui.webview;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.PdfViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfViewActivity_MembersInjector
    implements MembersInjector<PdfViewActivity> {
  private final Provider<PdfViewPresenter> mPresenterProvider;

  public PdfViewActivity_MembersInjector(Provider<PdfViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PdfViewActivity> create(
      Provider<PdfViewPresenter> mPresenterProvider) {
    return new PdfViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PdfViewActivity instance) {
    // get() is called on every injection; whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
