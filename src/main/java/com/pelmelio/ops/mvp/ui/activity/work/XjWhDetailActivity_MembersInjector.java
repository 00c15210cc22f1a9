/*
 * Dagger members injector for XjWhDetailActivity: each call to injectMembers takes a presenter
 * from the provider and assigns it to the activity through BaseActivity_MembersInjector, and
 * create is a static factory matching the constructor.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.XjWhDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 给 {@code XjWhDetailActivity} 的 {@code Presenter} 字段赋值。
 *
 * <p>该类由 Dagger2 生产，请不要手动修改此类内容。
 */
public final class XjWhDetailActivity_MembersInjector
    implements MembersInjector<XjWhDetailActivity> {
  private final Provider<XjWhDetailActivityPresenter> mPresenterProvider;

  public XjWhDetailActivity_MembersInjector(
      Provider<XjWhDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XjWhDetailActivity> create(
      Provider<XjWhDetailActivityPresenter> mPresenterProvider) {
    return new XjWhDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XjWhDetailActivity instance) {
    // Calls get() on every injection, so whether each activity gets a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
