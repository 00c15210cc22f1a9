/*
 * Injects a ZhiHuDetailActivity by asking the stored Provider for a DetailPresenter and handing it
 * to the BaseActivity injector, which sets the presenter field. create is a static factory that
 * does the same as the constructor.
 */
package com.pelmelio.ops.mvp.ui.activity.demo;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhiHuDetailActivity_MembersInjector
    implements MembersInjector<ZhiHuDetailActivity> {
  private final Provider<DetailPresenter> mPresenterProvider;

  public ZhiHuDetailActivity_MembersInjector(Provider<DetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZhiHuDetailActivity> create(
      Provider<DetailPresenter> mPresenterProvider) {
    return new ZhiHuDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZhiHuDetailActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
