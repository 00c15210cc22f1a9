/*
 * Binds the MaintainCalendar screen for activity-scoped injection. provideView returns the view
 * given to the constructor, and provideModel exposes an injected MaintainCalendarModel as the
 * contract Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.MaintainCalendarContract;
import com.pelmelio.ops.mvp.model.MaintainCalendarModel;

import dagger.Provides;

@dagger.Module
public class MaintainCalendarModule {

    /**
     * Set once by the constructor and returned unchanged by provideView.
     */
    private MaintainCalendarContract.View view;

    public MaintainCalendarModule(MaintainCalendarContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MaintainCalendarContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MaintainCalendarContract.Model provideModel(MaintainCalendarModel model) {
        return model;
    }
}
