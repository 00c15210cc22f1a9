package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.LoginSmsModule;
import com.pelmelio.ops.mvp.ui.activity.myinfo.LoginSmsActivity;

import dagger.Component;

/**
 * Injects LoginSmsActivity with the bindings of LoginSmsModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = LoginSmsModule.class, dependencies = AppComponent.class)
public interface LoginSmsComponent {
    void inject(LoginSmsActivity activity);
}
