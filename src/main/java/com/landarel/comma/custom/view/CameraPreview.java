package com.landarel.comma.custom.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Back-camera preview for the camera translation screen; the camera is held while the surface exists.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera. It throws if the camera is in use and yields
            // null on a device with no back camera, which fails on the next line. Both cases land
            // in the catch below.
            mCamera = Camera.open();
            // A fixed 90 degrees for both the preview and captured pictures, not adjusted to the
            // current device rotation.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setRotation(90);
            // Set only when listed, because setParameters throws on an unsupported focus mode.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Leaves mCamera null, so every later call in this view does nothing.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        // The preview first starts here, not in surfaceCreated. It is stopped before being
        // restarted on every surface change.
        mCamera.stopPreview();
        startCameraPreView();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public void startCameraPreView() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    /**
     * Does nothing when the camera failed to open or was released. The preview stops after a
     * capture; call startCameraPreView to resume it.
     */
    public void takePhoto(Camera.PictureCallback callback) {
        if (mCamera != null) {
            mCamera.takePicture(null, null, callback);
        }
    }

    /**
     * Nulling the field makes repeated calls harmless.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
