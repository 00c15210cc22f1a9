/*
 * Injects an AboutUsActivity's presenter: create or the constructor stores a provider, and
 * injectMembers later fetches a presenter from it and passes the activity and presenter to the
 * base activity's injectMPresenter helper.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.AboutUsActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<AboutUsActivityPresenter> mPresenterProvider;

  public AboutUsActivity_MembersInjector(Provider<AboutUsActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<AboutUsActivityPresenter> mPresenterProvider) {
    return new AboutUsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // get() runs anew on every injectMembers call, and nothing is cached here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
