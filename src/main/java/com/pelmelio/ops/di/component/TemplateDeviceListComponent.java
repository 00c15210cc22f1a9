/*
 * Dagger generates the implementation from a TemplateDeviceListModule and the AppComponent;
 * @ActivityScope bindings are created once per built component instance.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.TemplateDeviceListModule;
import com.pelmelio.ops.mvp.ui.activity.work.TemplateDeviceListActivity;

import dagger.Component;

/**
 * Injects TemplateDeviceListActivity with the bindings of TemplateDeviceListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = TemplateDeviceListModule.class, dependencies = AppComponent.class)
public interface TemplateDeviceListComponent {
    /**
     * Populates the activity's injected fields, so it must precede any use of them.
     */
    void inject(TemplateDeviceListActivity activity);
}
