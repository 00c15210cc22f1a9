package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.MySignatureModule;
import com.pelmelio.ops.mvp.ui.activity.myinfo.MySignatureActivity;

import dagger.Component;

/**
 * Injects MySignatureActivity with the bindings of MySignatureModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = MySignatureModule.class, dependencies = AppComponent.class)
public interface MySignatureComponent {
    /**
     * If MySignatureModule has no no-argument constructor, it must be supplied to the builder, or
     * build() throws.
     */
    void inject(MySignatureActivity activity);
}
