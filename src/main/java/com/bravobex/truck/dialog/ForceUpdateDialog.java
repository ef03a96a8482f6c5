/*
 * Drives a mandatory update dialog through three states held in its views and the downloaded flag:
 * waiting for the update press, showing download progress, and offering installation. Progress
 * arrives only while the dialog is started, since it registers on the default EventBus in onStart
 * and unregisters in onStop, and its handler runs on the main thread. DOWN_OK sets downloaded so
 * the next press installs through installApk. DOWN_ERROR clears it so the next press calls the
 * listener again.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bravobex.truck.R;
import com.bravobex.truck.event.UpdateAppEvent;
import com.bravobex.truck.service.UpdateAppThread;
import com.bravobex.truck.tools.FileUtil;
import com.bravobex.truck.tools.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Forced update: shows the update notes and a single "update" button that cannot be skipped. The
 * button notifies the listener (which starts the download) and the dialog then shows the download
 * progress that UpdateAppThread posts as UpdateAppEvent (DOWN_WORK / DOWN_OK / DOWN_ERROR) for
 * forced updates. After a failed download the button comes back so the user can retry; after a
 * finished download it offers to install the downloaded package.
 */
public class ForceUpdateDialog extends Dialog implements View.OnClickListener {

    private OnForceUpdateClickListener onForceUpdateClickListener;
    private String content;
    private TextView tvContent;
    private TextView tvUpdate;
    private TextView tvProgress;
    private ProgressBar pbProgress;
    /** True once the package is downloaded; the button then installs it. */
    private boolean downloaded = false;

    public ForceUpdateDialog(Context context) {
        super(context);
    }

    /**
     * content is applied in onCreate; null keeps the layout's own text.
     */
    public ForceUpdateDialog(Context context, int theme, String content) {
        super(context, theme);
        this.content = content;
    }

    public OnForceUpdateClickListener getOnVersionForceClickListener() {
        return onForceUpdateClickListener;
    }

    public void setOnVersionForceClickListener(OnForceUpdateClickListener onForceUpdateClickListener) {
        this.onForceUpdateClickListener = onForceUpdateClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_force_update);

        tvContent = (TextView) findViewById(R.id.tv_content);
        tvUpdate = (TextView) findViewById(R.id.tv_update);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        pbProgress = (ProgressBar) findViewById(R.id.pb_progress);

        if (content != null) {
            tvContent.setText(content);
        }
        // Lets long update notes scroll inside the text view.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        pbProgress.setMax(100);
        pbProgress.setProgress(0);
        // Progress views stay hidden until the first press or the first progress event.
        pbProgress.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
        tvUpdate.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids a second registration when onStart runs again, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering here means a stopped dialog gets no progress events and is not held by the
        // bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_update) {
            // After DOWN_OK the same button installs instead of starting another download.
            if (downloaded) {
                installApk();
                return;
            }
            // Shows 0% and hides the button before calling the listener, so the download cannot be
            // started twice from the button.
            showProgress(0);
            tvUpdate.setVisibility(View.GONE);
            if (onForceUpdateClickListener != null) {
                onForceUpdateClickListener.onClick();
            }
        }
    }

    /**
     * Download progress of the forced update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppEvent(UpdateAppEvent event) {
        // tvUpdate is null until onCreate has run, so events arriving earlier are ignored.
        if (event == null || tvUpdate == null) {
            return;
        }
        switch (event.getType()) {
            case UpdateAppThread.DOWN_WORK: {
                int percent = 0;
                if (event.getTotalSize() > 0) {
                    // Guarded against a zero total and clamped to 0..100; e.g. 512000 of 2048000
                    // gives 25.
                    percent = (int) (event.getDownloadCount() * 100 / event.getTotalSize());
                }
                tvUpdate.setVisibility(View.GONE);
                showProgress(Math.max(0, Math.min(100, percent)));
                break;
            }
            case UpdateAppThread.DOWN_OK:
                // Marks the package as ready so the next press installs it.
                downloaded = true;
                showProgress(100);
                tvProgress.setText("下载完成");
                tvUpdate.setText("立即安装");
                tvUpdate.setVisibility(View.VISIBLE);
                break;
            case UpdateAppThread.DOWN_ERROR:
                // Clears the ready state, hides the bar but keeps the status text for the error
                // message, and brings back the button for a retry.
                downloaded = false;
                tvUpdate.setText("立即更新");
                pbProgress.setVisibility(View.GONE);
                tvProgress.setVisibility(View.VISIBLE);
                tvProgress.setText("下载失败，请重试");
                tvUpdate.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the system installer on the downloaded package (FileUtil.updateFile), through the
     * app's FileProvider on Android 7+.
     */
    private void installApk() {
        // A missing or deleted package resets the button so the next press downloads again.
        if (FileUtil.updateFile == null || !FileUtil.updateFile.exists()) {
            ToastUtil.showToast(getContext(), "安装包不存在，请重新下载");
            downloaded = false;
            tvUpdate.setText("立即更新");
            return;
        }
        Context context = getContext();
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context of a dialog is not guaranteed to be an Activity.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 7, a file URI passed to another app throws, so a FileProvider content URI
        // with a read grant is used; the authority must match the provider declared as package
        // name + ".provider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", FileUtil.updateFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(FileUtil.updateFile), "application/vnd.android.package-archive");
        }
        // If no activity can handle the install intent, a toast is shown instead of crashing.
        try {
            context.startActivity(installIntent);
        } catch (Exception e) {
            ToastUtil.showToast(context, "无法打开安装程序");
        }
    }

    /**
     * Shows both progress views and writes the percent into the bar and the status text.
     */
    private void showProgress(int percent) {
        pbProgress.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        pbProgress.setProgress(percent);
        tvProgress.setText("正在下载 " + percent + "%");
    }

    /**
     * Called on the update press while no package is downloaded, including each retry after
     * DOWN_ERROR.
     */
    public interface OnForceUpdateClickListener {
        void onClick();
    }
}
