/*
 * Fills CirculationFragment's injected members for Dagger from three providers given at
 * construction. The presenter goes through the base fragment's injector, while the layout manager
 * and adapter are assigned directly to the fragment's package-private fields. Each injectMembers
 * call takes a fresh value from every provider, in presenter, layout manager, adapter order.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.CirculationFragmentPresenter;
import com.pelmelio.ops.mvp.ui.adapter.CirculationAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirculationFragment_MembersInjector implements MembersInjector<CirculationFragment> {
  private final Provider<CirculationFragmentPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<CirculationAdapter> mAdapterProvider;

  public CirculationFragment_MembersInjector(
      Provider<CirculationFragmentPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider, Provider<CirculationAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CirculationFragment> create(
      Provider<CirculationFragmentPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider, Provider<CirculationAdapter> mAdapterProvider) {
    return new CirculationFragment_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CirculationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static so the component can set the field without building an injector; it writes the value
   * exactly as given.
   */
  public static void injectMLayoutManager(
      CirculationFragment instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  /**
   * Same direct assignment for the adapter, which the fragment attaches to its list in initMyView.
   */
  public static void injectMAdapter(CirculationFragment instance, CirculationAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
