package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.WhRecordingFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.recording.WhRecordingFragment;

import dagger.Component;

/**
 * Injects WhRecordingFragment with the bindings of WhRecordingFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = WhRecordingFragmentModule.class, dependencies = AppComponent.class)
public interface WhRecordingFragmentComponent {
    void inject(WhRecordingFragment fragment);
}
