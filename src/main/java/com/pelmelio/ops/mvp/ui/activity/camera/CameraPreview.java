/*
 * Ties the camera's lifetime to the view's surface. The callback registered in the constructor
 * opens and configures the camera when the surface is created and releases it when the surface is
 * destroyed. In between, the public methods restart the preview, trigger focus, toggle the torch
 * and take a picture on the open camera. The camera field is the shared state: it is null before
 * the surface exists and after any release, and then every public call does nothing.
 */
package com.pelmelio.ops.mvp.ui.activity.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Back-camera preview for CameraActivity: opens the camera while its surface exists and releases
 * it when the surface goes. Calls made without a camera (none, or in use) do nothing.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private boolean flashOn;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this registration the surface callbacks never fire, and the camera is never
        // opened.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none. A camera already in use makes it throw, and the catch below handles that.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            // Rotates the preview image by 90 degrees.
            camera.setDisplayOrientation(90);
            Camera.Parameters params = camera.getParameters();
            // Continuous-picture focus is set only when the camera lists it, so cameras without it
            // keep their default focus mode.
            if (params.getSupportedFocusModes() != null
                    && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(params);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure while opening or configuring releases the camera and leaves the field
            // null.
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Setting the field to null is what turns later calls into no-ops and makes a second
            // release harmless.
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null) {
            // The legacy camera stops its preview after takePicture, so this call resumes it.
            camera.startPreview();
        }
    }

    public void focus() {
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException ignored) {
                // Focusing while a focus is running fails; the next tap tries again.
            }
        }
    }

    /**
     * Toggles the torch; returns whether it is now on.
     */
    public boolean switchFlashLight() {
        if (camera == null) {
            return false;
        }
        Camera.Parameters params = camera.getParameters();
        // flashOn is flipped before the mode is applied. Starting from off, the first call sets
        // FLASH_MODE_TORCH and returns true; the next sets FLASH_MODE_OFF and returns false.
        flashOn = !flashOn;
        params.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
        return flashOn;
    }

    public void takePhoto(Camera.PictureCallback callback) {
        if (camera != null) {
            // The shutter and raw callbacks are null, so only the JPEG callback receives data.
            camera.takePicture(null, null, callback);
        }
    }
}
