/*
 * Dagger members injector for TemplateItemActivity. It stores a presenter provider, and
 * injectMembers pulls one TemplateItemPresenter from it and passes it to the base activity's
 * presenter setter. The static create factory is equivalent to the constructor.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.TemplateItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateItemActivity_MembersInjector
    implements MembersInjector<TemplateItemActivity> {
  private final Provider<TemplateItemPresenter> mPresenterProvider;

  public TemplateItemActivity_MembersInjector(
      Provider<TemplateItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemplateItemActivity> create(
      Provider<TemplateItemPresenter> mPresenterProvider) {
    return new TemplateItemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemplateItemActivity instance) {
    // A presenter is requested on every call, so the provider's scope decides whether instances
    // are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
