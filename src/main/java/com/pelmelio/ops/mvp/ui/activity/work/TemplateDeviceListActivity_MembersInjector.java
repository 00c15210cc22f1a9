/*
 * Dagger members injector for TemplateDeviceListActivity. It holds a presenter provider and, in
 * injectMembers, fetches one TemplateDeviceListPresenter and sets it on the activity through the
 * base activity's setter. The static create factory is the same as the constructor.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.TemplateDeviceListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateDeviceListActivity_MembersInjector
    implements MembersInjector<TemplateDeviceListActivity> {
  private final Provider<TemplateDeviceListPresenter> mPresenterProvider;

  public TemplateDeviceListActivity_MembersInjector(
      Provider<TemplateDeviceListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemplateDeviceListActivity> create(
      Provider<TemplateDeviceListPresenter> mPresenterProvider) {
    return new TemplateDeviceListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemplateDeviceListActivity instance) {
    // The provider is asked on each injection, so its scope decides whether the presenter is new
    // or shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
