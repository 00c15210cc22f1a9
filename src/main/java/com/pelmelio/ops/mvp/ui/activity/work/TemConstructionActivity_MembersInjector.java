/*
 * Dagger members injector for TemConstructionActivity. It keeps a provider for the presenter and,
 * each time injectMembers runs, takes one presenter from it and hands it to the base activity's
 * presenter-field setter. The static create factory does the same as calling the constructor.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.TemConstructionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemConstructionActivity_MembersInjector implements MembersInjector<TemConstructionActivity> {
  private final Provider<TemConstructionPresenter> mPresenterProvider;

  public TemConstructionActivity_MembersInjector(
      Provider<TemConstructionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemConstructionActivity> create(
      Provider<TemConstructionPresenter> mPresenterProvider) {
    return new TemConstructionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemConstructionActivity instance) {
    // get() is called on every injection, so whether each activity gets its own presenter or a
    // shared one depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
