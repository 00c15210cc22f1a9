package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.OvertimeCreatedModule;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeCreatedActivity;

import dagger.Component;

/**
 * Injects OvertimeCreatedActivity with the bindings of OvertimeCreatedModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = OvertimeCreatedModule.class, dependencies = AppComponent.class)
public interface OvertimeCreatedComponent {
    void inject(OvertimeCreatedActivity activity);
}
