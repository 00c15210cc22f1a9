package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ArchiveOptionModule;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveOptionActivity;

import dagger.Component;

/**
 * Injects ArchiveOptionActivity with the bindings of ArchiveOptionModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ArchiveOptionModule.class, dependencies = AppComponent.class)
public interface ArchiveOptionComponent {
    void inject(ArchiveOptionActivity activity);
}
