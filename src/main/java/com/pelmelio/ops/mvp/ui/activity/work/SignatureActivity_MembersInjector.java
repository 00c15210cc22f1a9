/*
 * Dagger members injector for SignatureActivity whose only job is to hand the provider's presenter
 * to the base activity's injector each time injectMembers runs.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.SignaturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureActivity_MembersInjector implements MembersInjector<SignatureActivity> {
  private final Provider<SignaturePresenter> mPresenterProvider;

  public SignatureActivity_MembersInjector(Provider<SignaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignatureActivity> create(
      Provider<SignaturePresenter> mPresenterProvider) {
    return new SignatureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignatureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
