package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.SignatureModule;
import com.pelmelio.ops.mvp.ui.activity.work.SignatureActivity;

import dagger.Component;

/**
 * Injects SignatureActivity with the bindings of SignatureModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = SignatureModule.class, dependencies = AppComponent.class)
public interface SignatureComponent {
    /**
     * SignatureActivity's injected fields must be non-private for Dagger's generated injector to
     * assign them; private ones fail the build.
     */
    void inject(SignatureActivity activity);
}
