package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.OvertimeListModule;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeListActivity;

import dagger.Component;

/**
 * Injects OvertimeListActivity with the bindings of OvertimeListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = OvertimeListModule.class, dependencies = AppComponent.class)
public interface OvertimeListComponent {
    /**
     * App-wide objects arrive only through AppComponent's exposed getters; bindings kept inside
     * AppComponent's modules stay invisible to OvertimeListActivity.
     */
    void inject(OvertimeListActivity activity);
}
