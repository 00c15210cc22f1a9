package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.DeviceTodoActivityModule;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceTodoActivity;

import dagger.Component;

/**
 * Injects DeviceTodoActivity with the bindings of DeviceTodoActivityModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = DeviceTodoActivityModule.class, dependencies = AppComponent.class)
public interface DeviceTodoActivityComponent {
    /**
     * Every type DeviceTodoActivity injects must come from DeviceTodoActivityModule or from an
     * AppComponent provision method.
     */
    void inject(DeviceTodoActivity activity);
}
