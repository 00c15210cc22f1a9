package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.FaultInquiryModule;
import com.pelmelio.ops.mvp.ui.activity.work.FaultInquiryActivity;

import dagger.Component;

/**
 * Injects FaultInquiryActivity with the bindings of FaultInquiryModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = FaultInquiryModule.class, dependencies = AppComponent.class)
public interface FaultInquiryComponent {
    /**
     * FaultInquiryModule also feeds FaultInquiry2Component, so its bindings must fit
     * FaultInquiry2Activity's injected fields too.
     */
    void inject(FaultInquiryActivity activity);
}
