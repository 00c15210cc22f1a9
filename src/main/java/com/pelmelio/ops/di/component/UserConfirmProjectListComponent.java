/*
 * Dagger generates the implementation, built with a UserConfirmProjectListModule and the
 * AppComponent, and resolves only bindings that AppComponent exposes.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.UserConfirmProjectListModule;
import com.pelmelio.ops.mvp.ui.activity.project.UserConfirmProjectListActivity;

import dagger.Component;

/**
 * Injects UserConfirmProjectListActivity with the bindings of UserConfirmProjectListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = UserConfirmProjectListModule.class, dependencies = AppComponent.class)
public interface UserConfirmProjectListComponent {
    /**
     * Assigns the activity's injected fields; call before reading them.
     */
    void inject(UserConfirmProjectListActivity activity);
}
