/*
 * Shares ExpandaDeviceListModule with ExpandaDeviceListComponent, so changing that module alters
 * what both activities receive.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ExpandaDeviceListModule;
import com.pelmelio.ops.mvp.ui.activity.work.ExpandaDeviceListActivity2;

import dagger.Component;

/**
 * Injects ExpandaDeviceListActivity2 with the bindings of ExpandaDeviceListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ExpandaDeviceListModule.class, dependencies = AppComponent.class)
public interface ExpandaDeviceList2Component {
    void inject(ExpandaDeviceListActivity2 activity);
}
