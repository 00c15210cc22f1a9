package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.PdfViewModule;
import com.pelmelio.ops.mvp.ui.webview.PdfViewActivity;

import dagger.Component;

/**
 * Injects PdfViewActivity with the bindings of PdfViewModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = PdfViewModule.class, dependencies = AppComponent.class)
public interface PdfViewComponent {
    void inject(PdfViewActivity activity);
}
