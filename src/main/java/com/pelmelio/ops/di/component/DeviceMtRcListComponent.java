package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.DeviceMtRcListModule;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceMtRcActivity;

import dagger.Component;

/**
 * Injects DeviceMtRcActivity with the bindings of DeviceMtRcListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = DeviceMtRcListModule.class, dependencies = AppComponent.class)
public interface DeviceMtRcListComponent {
    /**
     * Scoped bindings from DeviceMtRcListModule exist per built component, so each new activity
     * component gets new ones.
     */
    void inject(DeviceMtRcActivity activity);
}
