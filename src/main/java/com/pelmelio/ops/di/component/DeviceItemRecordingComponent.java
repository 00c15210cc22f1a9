/*
 * Only AppComponent's provision methods and DeviceItemRecordingModule's bindings can satisfy this
 * activity's injection points.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.DeviceItemRecordingModule;
import com.pelmelio.ops.mvp.ui.activity.recording.DeviceItemRecordingActivity;

import dagger.Component;

/**
 * Injects DeviceItemRecordingActivity with the bindings of DeviceItemRecordingModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = DeviceItemRecordingModule.class, dependencies = AppComponent.class)
public interface DeviceItemRecordingComponent {
    void inject(DeviceItemRecordingActivity activity);
}
