package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.UserInfoModule;
import com.pelmelio.ops.mvp.ui.activity.myinfo.UserInfoActivity;

import dagger.Component;

/**
 * Injects UserInfoActivity with the bindings of UserInfoModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = UserInfoModule.class, dependencies = AppComponent.class)
public interface UserInfoComponent {
    /**
     * Scoped UserInfoModule bindings are cached in this component instance, so a new component
     * brings fresh instances for UserInfoActivity.
     */
    void inject(UserInfoActivity activity);
}
