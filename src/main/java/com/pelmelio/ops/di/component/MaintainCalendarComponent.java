/*
 * Dagger generates the implementation; it is built with a MaintainCalendarModule and the
 * AppComponent, and sees only bindings that AppComponent exposes.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.MaintainCalendarModule;
import com.pelmelio.ops.mvp.ui.activity.calendar.MaintainCalendarActivity;

import dagger.Component;

/**
 * Injects MaintainCalendarActivity with the bindings of MaintainCalendarModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = MaintainCalendarModule.class, dependencies = AppComponent.class)
public interface MaintainCalendarComponent {
    /**
     * Populates the activity's injected fields; must run before they are read.
     */
    void inject(MaintainCalendarActivity activity);
}
