/*
 * Supplies a MaintainCalendarActivity with its presenter through Dagger's MembersInjector
 * contract. The injector holds a presenter Provider, and each injectMembers call takes one
 * instance from it and passes it to the base activity's presenter setter.
 */
package com.pelmelio.ops.mvp.ui.activity.calendar;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.MaintainCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MaintainCalendarActivity_MembersInjector
    implements MembersInjector<MaintainCalendarActivity> {
  private final Provider<MaintainCalendarPresenter> mPresenterProvider;

  public MaintainCalendarActivity_MembersInjector(
      Provider<MaintainCalendarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaintainCalendarActivity> create(
      Provider<MaintainCalendarPresenter> mPresenterProvider) {
    return new MaintainCalendarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaintainCalendarActivity instance) {
    // get() runs once per injection, so whether separate activities share a presenter depends on
    // how the Provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
