package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.DeviceRelationModule;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceRelationActivity;

import dagger.Component;

/**
 * Injects DeviceRelationActivity with the bindings of DeviceRelationModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = DeviceRelationModule.class, dependencies = AppComponent.class)
public interface DeviceRelationComponent {
    /**
     * DeviceRelationActivity's injected fields are null until this returns, so call it before they
     * are read.
     */
    void inject(DeviceRelationActivity activity);
}
