/*
 * Holds a single placement choice built through Builder, which defaults to CENTER when setGravity
 * is not called.
 */
package com.pelmelio.ops.mvp.ui.floatview;

/**
 * Where a FloatingView first appears in its activity.
 */
public class FloatingViewConfig {
    public enum GRAVITY {
        LEFT_TOP, CENTER, RIGHT_BOTTOM
    }

    /**
     * Package-private so FloatingView can read it in showOverlayActivity, where any value other
     * than the two corners is centred.
     */
    final GRAVITY gravity;

    private FloatingViewConfig(Builder builder) {
        this.gravity = builder.gravity;
    }

    public static class Builder {
        private GRAVITY gravity = GRAVITY.CENTER;

        public Builder setGravity(GRAVITY gravity) {
            this.gravity = gravity;
            return this;
        }

        public FloatingViewConfig build() {
            return new FloatingViewConfig(this);
        }
    }
}
