/*
 * Supplies MySignatureActivity's presenter. It keeps a Provider and, on each injectMembers call,
 * takes one presenter from it and hands it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.MySignaturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySignatureActivity_MembersInjector
implements MembersInjector<MySignatureActivity> {
  private final Provider<MySignaturePresenter> mPresenterProvider;

  public MySignatureActivity_MembersInjector(
      Provider<MySignaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySignatureActivity> create(
      Provider<MySignaturePresenter> mPresenterProvider) {
    return new MySignatureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySignatureActivity instance) {
    // Whether each call yields a new presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
