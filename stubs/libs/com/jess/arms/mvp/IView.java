// Stand-in for MVPArms' IView (com.jess.arms.mvp), written from the app's callers.
package com.jess.arms.mvp;

import android.content.Intent;

/**
 * View of an MVP screen (an activity or fragment).
 */
public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    void launchActivity(Intent intent);

    default void killMyself() {
    }
}
