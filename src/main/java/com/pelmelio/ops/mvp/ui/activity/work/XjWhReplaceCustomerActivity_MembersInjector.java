/*
 * Dagger members injector for XjWhReplaceCustomerActivity: the provider given to the constructor
 * or to the static create factory supplies the presenter, which injectMembers assigns through
 * BaseActivity_MembersInjector.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.XjWhReplaceCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 给 {@code XjWhReplaceCustomerActivity} 的 {@code Presenter} 字段赋值。
 * 该类由 Dagger2 生产，请不要手动修改此类内容。
 */
public final class XjWhReplaceCustomerActivity_MembersInjector implements MembersInjector<XjWhReplaceCustomerActivity> {
  private final Provider<XjWhReplaceCustomerPresenter> mPresenterProvider;

  public XjWhReplaceCustomerActivity_MembersInjector(Provider<XjWhReplaceCustomerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XjWhReplaceCustomerActivity> create(Provider<XjWhReplaceCustomerPresenter> mPresenterProvider) {
    return new XjWhReplaceCustomerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XjWhReplaceCustomerActivity instance) {
    // The provider is asked for a presenter on every injection; whether it returns a shared
    // instance is decided by its binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
