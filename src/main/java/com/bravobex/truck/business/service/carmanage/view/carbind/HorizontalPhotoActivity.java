/*
 * Runs the back camera with the legacy Camera API. onResume opens it and onPause releases it. The
 * preview starts once both the camera and the SurfaceView surface exist, whichever arrives first.
 * The shutter calls takePicture, and its JPEG callback saves the file and switches the buttons to
 * retake/use. Retake deletes the file and restarts the preview; use returns the path. camera,
 * surfaceReady, taking and photoPath are the state the callbacks share.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.service.carmanage.listener.carbind.IHorizontalPhotoView;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.HorizontalRectView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Landscape camera for document photos. Extra "identificationType": 0 ID card, 1 VIN / driving
 * licence (only the hint differs; the frame is drawn by HorizontalRectView). After a shot the user
 * keeps it (RESULT_OK with the JPEG path under VIN_PHOTO_PATH) or takes it again; leaving returns
 * RESULT_CANCELED without data.
 */
public class HorizontalPhotoActivity extends BaseActivity implements IHorizontalPhotoView, SurfaceHolder.Callback {

    /** Result extra: absolute path of the saved JPEG. */
    public static final String VIN_PHOTO_PATH = "VIN_PHOTO_PATH";

    /**
     * These are the values of the "identificationType" extra, which falls back to TYPE_VIN when
     * absent.
     */
    public static final int TYPE_ID_CARD = 0;
    public static final int TYPE_VIN = 1;

    @BindView(R.id.sv_horizontal_photo)
    SurfaceView svHorizontalPhoto;
    @BindView(R.id.rect_horizontal_photo)
    HorizontalRectView rectHorizontalPhoto;
    @BindView(R.id.tv_horizontal_photo_hint)
    TextView tvHorizontalPhotoHint;
    @BindView(R.id.iv_horizontal_photo_take)
    ImageView ivHorizontalPhotoTake;
    @BindView(R.id.tv_horizontal_photo_cancel)
    TextView tvHorizontalPhotoCancel;
    @BindView(R.id.tv_horizontal_photo_retake)
    TextView tvHorizontalPhotoRetake;
    @BindView(R.id.tv_horizontal_photo_use)
    TextView tvHorizontalPhotoUse;

    /**
     * null while paused or after a failed open, so every camera method checks it first.
     */
    private Camera camera;
    /**
     * Set by the surface callbacks so that onResume knows whether the preview can start at once.
     */
    private boolean surfaceReady;
    /**
     * true from the takePicture call until its callback runs. It blocks a second shot while one is
     * pending.
     */
    private boolean taking;
    /**
     * Path of the shot awaiting use or retake, or null when there is none.
     */
    private String photoPath;

    @Override
    public int getContentViewId() {
        return R.layout.activity_horizontal_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("identificationType", TYPE_VIN);
        // The bound views must already be set once super.onCreate returns.
        tvHorizontalPhotoHint.setText(type == TYPE_ID_CARD
                ? R.string.horizontal_photo_hint_idcard : R.string.horizontal_photo_hint_vin);
        // surfaceCreated may arrive after onResume, which is why startPreview is called from both.
        getSurfaceHolder().addCallback(this);
        setTakeBtn(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is reopened on every resume because onPause released it. Without a surface
        // yet, surfaceCreated starts the preview instead.
        openCamera();
        if (surfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        // Releasing the camera before pausing frees it for other apps. The next resume opens it
        // again.
        releaseCamera();
        super.onPause();
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return svHorizontalPhoto.getHolder();
    }

    @Override
    public HorizontalRectView getRectView() {
        return rectHorizontalPhoto;
    }

    /**
     * isTaked true: a photo is waiting to be kept or retaken; false: the camera is ready to shoot.
     */
    @Override
    public void setTakeBtn(boolean isTaked) {
        // Worked example: true hides the shutter and cancel buttons and shows retake and use;
        // false does the reverse.
        ivHorizontalPhotoTake.setVisibility(isTaked ? View.GONE : View.VISIBLE);
        tvHorizontalPhotoCancel.setVisibility(isTaked ? View.GONE : View.VISIBLE);
        tvHorizontalPhotoRetake.setVisibility(isTaked ? View.VISIBLE : View.GONE);
        tvHorizontalPhotoUse.setVisibility(isTaked ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_horizontal_photo_take, R.id.tv_horizontal_photo_cancel, R.id.tv_horizontal_photo_retake,
            R.id.tv_horizontal_photo_use})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_horizontal_photo_take) {
            takePicture();
        } else if (id == R.id.tv_horizontal_photo_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.tv_horizontal_photo_retake) {
            // The file is deleted so abandoned shots do not pile up. The preview has to be
            // restarted because taking a picture stops it.
            deletePhoto();
            setTakeBtn(false);
            startPreview();
        } else if (id == R.id.tv_horizontal_photo_use) {
            // Ignores use when no saved photo exists.
            if (photoPath == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(VIN_PHOTO_PATH, photoPath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void openCamera() {
        // A camera still open means it is reused and not opened twice.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() returns null when there is no back-facing camera and throws when the
            // camera is busy. Both cases reach the check below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastUtil.showToast(this, getString(R.string.horizontal_photo_camera_error));
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setDisplayOrientation();
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is set only when the device lists it; otherwise the default
        // mode stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        Camera.Size pictureSize = largestSize(parameters.getSupportedPictureSizes());
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        parameters.setPictureFormat(android.graphics.ImageFormat.JPEG);
        // An unsupported combination makes setParameters throw. Catching it leaves the camera open
        // with its previous parameters.
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the preview so it is upright for the current screen rotation (back camera).
     */
    private void setDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Camera id 0 is assumed to be the back camera. info.orientation is the sensor's mounting
        // angle.
        Camera.getCameraInfo(0, info);
        int degrees = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // Adding 360 keeps the value non-negative. Worked example: a sensor at 90 with ROTATION_90
        // gives 0, and with ROTATION_270 gives (90 - 270 + 360) % 360 = 180.
        int result = (info.orientation - degrees + 360) % 360;
        try {
            camera.setDisplayOrientation(result);
            Camera.Parameters parameters = camera.getParameters();
            // setRotation applies the same angle to the JPEG, so the saved image matches the
            // preview.
            parameters.setRotation(result);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the size with the most pixels, and ties keep the earlier entry. The long product
     * avoids int overflow. Null or empty input returns null, so the caller keeps the default size.
     */
    private static Camera.Size largestSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if ((long) size.width * size.height > (long) best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Does nothing without a camera. A surface error is only logged, and the preview stays off.
     */
    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(getSurfaceHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                // stopPreview can throw if no preview is running; that is ignored so that release
                // always happens.
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
        // Cleared so that a shot still pending at pause does not block the shutter after resume.
        taking = false;
    }

    private void takePicture() {
        if (camera == null || taking) {
            return;
        }
        taking = true;
        try {
            // Only the third callback, the JPEG one, is given, so data holds the encoded image.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    taking = false;
                    photoPath = savePhoto(data);
                    if (photoPath == null) {
                        ToastUtil.showToast(HorizontalPhotoActivity.this, getString(R.string.horizontal_photo_save_error));
                        // On a save failure the preview is restarted and the buttons stay in
                        // shooting mode, so the user can shoot again.
                        startPreview();
                        return;
                    }
                    setTakeBtn(true);
                }
            });
        } catch (RuntimeException e) {
            taking = false;
            e.printStackTrace();
        }
    }

    private String savePhoto(byte[] data) {
        // The app's external pictures directory is null when external storage is unavailable, and
        // internal cache is the fallback.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The millisecond timestamp gives each shot its own name.
        File file = new File(dir, "horizontal_photo_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
            // A path is returned only after write and flush succeed. The finally block closes the
            // stream on both paths.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void deletePhoto() {
        if (photoPath != null) {
            File file = new File(photoPath);
            if (file.exists()) {
                // The result of delete is ignored, and photoPath is cleared either way.
                file.delete();
            }
            photoPath = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    /**
     * Size changes are not handled, and the running preview is left as is.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops here because the surface is gone. The camera stays open until
        // onPause.
        surfaceReady = false;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
