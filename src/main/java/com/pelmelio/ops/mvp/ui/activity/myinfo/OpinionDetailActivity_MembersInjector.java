/*
 * Dagger members injector for OpinionDetailActivity: it sets the activity's presenter field from a
 * provider, through the base activity's injector.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.OpinionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpinionDetailActivity_MembersInjector implements MembersInjector<OpinionDetailActivity> {
  private final Provider<OpinionDetailPresenter> mPresenterProvider;

  public OpinionDetailActivity_MembersInjector(
      Provider<OpinionDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpinionDetailActivity> create(
      Provider<OpinionDetailPresenter> mPresenterProvider) {
    return new OpinionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpinionDetailActivity instance) {
    // The provider's get() is called on each injection, so each injected activity receives
    // whatever instance the provider's scope hands out.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
