// Stand-in for MVPArms' IPresenter (com.jess.arms.mvp), written from the app's callers.
package com.jess.arms.mvp;

/**
 * Presenter of an MVP screen: started when built, destroyed with its view.
 */
public interface IPresenter {
    void onStart();

    void onDestroy();
}
