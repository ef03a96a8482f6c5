package com.bravobex.truck.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bravobex.truck.dialog.CustomActionSheetDialog;
import com.bravobex.truck.tools.PermissionUtils;
import com.bravobex.truck.tools.PhotoUtil;

import java.io.File;

/**
 * WebView with a thin progress bar along its top edge. Its WebChromeClient reports the load
 * progress (OnWebProgressListener), reports error pages by their title (OnWebErrListener) and
 * answers the page's file inputs with a camera / album choice through PhotoUtil. The host activity
 * passes its results to onPhoutoGraphResult; the camera permission is asked with request code
 * REQUEST_CODE_PERMISSION, and the host opens the camera when it is granted.
 */
public class ProgressWebView extends WebView {

    /**
     * Request code of the camera permission; the host activity handles its result. BaseActivity
     * asks its own permissions with 16, so this one differs.
     */
    public static final int REQUEST_CODE_PERMISSION = 17;
    /** PhotoUtil request codes. */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_ALBUM = 2;

    private ProgressBar progressBar;
    private OnWebErrListener onWebErrListener;
    private OnWebProgressListener onWebProgressListener;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * True while the page is choosing a file, so the host does not reload the page when it comes
     * back from the camera or album.
     */
    private boolean isUpload = false;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        progressBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setMax(100);
        addView(progressBar);
        setWebChromeClient(new ProgressWebChromeClient());
    }

    public void setOnWebErrListener(OnWebErrListener onWebErrListener) {
        this.onWebErrListener = onWebErrListener;
    }

    public void setOnWebProgressListener(OnWebProgressListener onWebProgressListener) {
        this.onWebProgressListener = onWebProgressListener;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    /**
     * Ends a pending file choice without a file, so the page can ask again.
     */
    public void cancelFilePathCallback() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Result of the camera (request 1) or album (request 2) started for a file input; other
     * request codes are ignored.
     */
    public void onPhoutoGraphResult(int requestCode, int resultCode, Intent data) {
        if (filePathCallback == null) {
            return;
        }
        if (requestCode != REQUEST_CODE_CAMERA && requestCode != REQUEST_CODE_ALBUM) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            cancelFilePathCallback();
            return;
        }
        Uri uri = null;
        if (requestCode == REQUEST_CODE_CAMERA) {
            File imageFile;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                imageFile = new File(Environment.getExternalStorageDirectory() + PhotoUtil.imageName);
            } else {
                imageFile = new File(getContext().getFilesDir() + PhotoUtil.imageName);
            }
            if (imageFile.exists()) {
                uri = PhotoUtil.getUri(getContext(), imageFile);
            }
        } else if (data != null) {
            uri = data.getData();
        }
        if (uri != null) {
            filePathCallback.onReceiveValue(new Uri[]{uri});
            filePathCallback = null;
        } else {
            cancelFilePathCallback();
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void showFileChooserDialog(final Activity activity) {
        CustomActionSheetDialog dialog = new CustomActionSheetDialog(activity).builder();
        dialog.addSheetItem("拍照", CustomActionSheetDialog.SheetItemColor.Blue,
                new CustomActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        String[] permissions = new String[]{Manifest.permission.CAMERA};
                        // Not granted yet: the host opens the camera from onRequestPermissionsResult.
                        if (PermissionUtils.checkPermissionArray(activity, permissions, REQUEST_CODE_PERMISSION)) {
                            PhotoUtil.photograph(activity);
                        }
                    }
                });
        dialog.addSheetItem("从手机相册选择", CustomActionSheetDialog.SheetItemColor.Blue,
                new CustomActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PhotoUtil.selectPictureFromAlbum(activity);
                    }
                });
        // Closed with neither item: the page gets its answer, so its file input can ask again.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelFilePathCallback();
            }
        });
        dialog.show();
    }

    private class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            if (onWebProgressListener != null) {
                onWebProgressListener.onProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title == null || onWebErrListener == null) {
                return;
            }
            // The browser's own error pages carry these titles.
            if (title.contains("404") || title.contains("500") || title.contains("Error")
                    || title.contains("找不到网页") || title.contains("网页无法打开")) {
                onWebErrListener.onWebErr(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                                         FileChooserParams fileChooserParams) {
            Activity activity = getActivity();
            if (activity == null) {
                return false;
            }
            cancelFilePathCallback();
            filePathCallback = callback;
            isUpload = true;
            showFileChooserDialog(activity);
            return true;
        }
    }

    public interface OnWebErrListener {
        void onWebErr(String errorType);
    }

    public interface OnWebProgressListener {
        void onProgress(int newProgress);
    }
}
