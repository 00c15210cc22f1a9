package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.MessageModule;
import com.pelmelio.ops.mvp.ui.activity.myinfo.MessageActivity;

import dagger.Component;

/**
 * Injects MessageActivity with the bindings of MessageModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {
    void inject(MessageActivity activity);
}
