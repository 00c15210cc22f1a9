package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.OvertimeDetailModule;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeDetailActivity;

import dagger.Component;

/**
 * Injects OvertimeDetailActivity with the bindings of OvertimeDetailModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = OvertimeDetailModule.class, dependencies = AppComponent.class)
public interface OvertimeDetailComponent {
    /**
     * This is exact-type injection: only fields declared on OvertimeDetailActivity and its
     * superclasses are set, never fields of subclasses.
     */
    void inject(OvertimeDetailActivity activity);
}
