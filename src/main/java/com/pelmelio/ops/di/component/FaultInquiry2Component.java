package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.FaultInquiryModule;
import com.pelmelio.ops.mvp.ui.activity.order.FaultInquiry2Activity;

import dagger.Component;

/**
 * Injects FaultInquiry2Activity with the bindings of FaultInquiryModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = FaultInquiryModule.class, dependencies = AppComponent.class)
public interface FaultInquiry2Component {
    /**
     * Shares FaultInquiryModule with FaultInquiryComponent, so edits to that module affect both
     * inquiry activities.
     */
    void inject(FaultInquiry2Activity activity);
}
