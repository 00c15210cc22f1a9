/*
 * Supplies OpinionActivity's presenter. On each injectMembers call it takes one presenter from the
 * held Provider and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.OpinionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpinionActivity_MembersInjector
implements MembersInjector<OpinionActivity> {
  private final Provider<OpinionPresenter> mPresenterProvider;

  public OpinionActivity_MembersInjector(
      Provider<OpinionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpinionActivity> create(
      Provider<OpinionPresenter> mPresenterProvider) {
    return new OpinionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpinionActivity instance) {
    // The provider is asked anew on every injection, so its scope decides whether the presenter
    // instance is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
