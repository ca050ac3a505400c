package com.landarel.comma.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Collections;

/**
 * Front-camera preview (camera2) shown behind an incoming video call; it runs once started and while the surface exists.
 */
public class Camera2Preview extends SurfaceView implements SurfaceHolder.Callback {
    private CameraDevice mCameraDevice;
    /**
     * The camera opens only once both flags are true, whichever turns true last.
     */
    private boolean mStarted = false;
    private boolean mSurfaceReady = false;

    public Camera2Preview(Context context) {
        super(context);
    }

    public Camera2Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Camera2Preview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This may be called before or after the surface exists.
     */
    public void startCameraPreView() {
        mStarted = true;
        if (mSurfaceReady) {
            openCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mStarted) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The flag is cleared before closing, so a camera that finishes opening later is closed in
        // onOpened.
        mSurfaceReady = false;
        closeCamera();
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        // A new open request is ignored while a device is held.
        if (mCameraDevice != null) {
            return;
        }
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // The first camera is the fallback, and any front-facing one replaces it. So the
                // last front camera listed wins, or else the first camera.
                if (cameraId == null || (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT)) {
                    cameraId = id;
                }
            }
            if (cameraId == null) {
                return;
            }
            // With a null handler, the callbacks run on the calling thread's looper.
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // If the surface went away while the camera was opening, the device is closed
                    // at once.
                    if (!mSurfaceReady) {
                        camera.close();
                        return;
                    }
                    mCameraDevice = camera;
                    createPreviewSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    mCameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    mCameraDevice = null;
                }
            }, null);
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
        }
    }

    private void createPreviewSession() {
        try {
            final CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // The surface must be both a target of the request and an output of the session.
            builder.addTarget(getHolder().getSurface());
            mCameraDevice.createCaptureSession(Collections.singletonList(getHolder().getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The session can finish configuring after the device was closed; then nothing
                    // is started.
                    if (mCameraDevice == null) {
                        return;
                    }
                    try {
                        // The repeating request keeps frames flowing until the device is closed.
                        session.setRepeatingRequest(builder.build(), null, null);
                    } catch (CameraAccessException | IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, null);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (mCameraDevice != null) {
            // Closing the device also ends its capture session.
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }
}
