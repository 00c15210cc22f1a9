package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.XjRecordingFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.recording.XjRecordingFragment;

import dagger.Component;

/**
 * Injects XjRecordingFragment with the bindings of XjRecordingFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = XjRecordingFragmentModule.class, dependencies = AppComponent.class)
public interface XjRecordingFragmentComponent {
    /**
     * XjRecordingFragment reaches app-wide objects only through AppComponent provision methods,
     * not through AppComponent's own modules.
     */
    void inject(XjRecordingFragment fragment);
}
