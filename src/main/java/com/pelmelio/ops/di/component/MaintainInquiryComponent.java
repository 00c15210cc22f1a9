package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.MaintainInquiryModule;
import com.pelmelio.ops.mvp.ui.activity.work.MaintainInquiryActivity;

import dagger.Component;

/**
 * Injects MaintainInquiryActivity with the bindings of MaintainInquiryModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = MaintainInquiryModule.class, dependencies = AppComponent.class)
public interface MaintainInquiryComponent {
    void inject(MaintainInquiryActivity activity);
}
