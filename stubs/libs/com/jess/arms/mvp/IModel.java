// Stand-in for MVPArms' IModel (com.jess.arms.mvp), written from the app's callers.
package com.jess.arms.mvp;

/**
 * Data layer of an MVP screen.
 */
public interface IModel {
    void onDestroy();
}
