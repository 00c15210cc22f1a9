package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.TemplateItemModule;
import com.pelmelio.ops.mvp.ui.activity.work.TemplateItemActivity;

import dagger.Component;

/**
 * Injects TemplateItemActivity with the bindings of TemplateItemModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = TemplateItemModule.class, dependencies = AppComponent.class)
public interface TemplateItemComponent {
    void inject(TemplateItemActivity activity);
}
