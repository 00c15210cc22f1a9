/*
 * Puts a presenter from the given provider into a DeviceAttributeLogFragment's mPresenter field,
 * using the base fragment's injector.
 */
package com.pelmelio.ops.mvp.ui.fragment.device;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceAttributeLogFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAttributeLogFragment_MembersInjector implements MembersInjector<DeviceAttributeLogFragment> {
    /**
     * Supplies the presenter on every injectMembers call.
     */
    private final Provider<DeviceAttributeLogFragmentPresenter> mPresenterProvider;

    public DeviceAttributeLogFragment_MembersInjector(Provider<DeviceAttributeLogFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<DeviceAttributeLogFragment> create(Provider<DeviceAttributeLogFragmentPresenter> mPresenterProvider) {
        return new DeviceAttributeLogFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DeviceAttributeLogFragment instance) {
        // Calls get() at each injection, so every fragment receives whatever instance the provider
        // returns.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
