/*
 * Dagger members injector that sets a SchedulingActivity's presenter through the base activity's
 * injector and its LinearLayoutManager field directly, each taken from its provider every time
 * injectMembers runs.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.support.v7.widget.LinearLayoutManager;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.SchedulingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulingActivity_MembersInjector implements MembersInjector<SchedulingActivity> {
  private final Provider<SchedulingPresenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public SchedulingActivity_MembersInjector(
      Provider<SchedulingPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<SchedulingActivity> create(
      Provider<SchedulingPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new SchedulingActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(SchedulingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * Writes the field directly, so the activity's mLayoutManager must stay non-private and accept a
   * LinearLayoutManager.
   */
  public static void injectMLayoutManager(
      SchedulingActivity instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
