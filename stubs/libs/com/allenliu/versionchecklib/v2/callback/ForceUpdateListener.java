// Stand-in for the version-check library's forced-update callback (com.allenliu.versionchecklib.v2.callback), written from the app's calls.
package com.allenliu.versionchecklib.v2.callback;

/** Setting one makes the update forced: called when the user cancels it. */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
