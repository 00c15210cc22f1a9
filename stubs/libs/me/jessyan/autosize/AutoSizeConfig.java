// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), written from the app's
// callers. It only holds the settings; no screen adaptation is done.
package me.jessyan.autosize;

/**
 * Settings of the screen-size adaptation.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean isCustomFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Whether fragments get their own adaptation settings.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.isCustomFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return isCustomFragment;
    }
}
