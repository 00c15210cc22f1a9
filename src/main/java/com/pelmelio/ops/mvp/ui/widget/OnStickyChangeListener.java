/*
 * Callbacks for a sticky header: scrollable with height, or hidden.
 */
package com.pelmelio.ops.mvp.ui.widget;

public interface OnStickyChangeListener {
    void onScrollable(int headerLayoutHeight);

    void onInVisible();
}
