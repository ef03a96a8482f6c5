/*
 * Runs a verification for one Activity, choosing fingerprint or PIN in initScyPwd and reporting
 * the result through ScyPwdUtilListener. getInstance keeps one object per Activity. Asking with a
 * different Activity closes the old object's views and replaces it, and a lifecycle callback drops
 * the instance when its Activity is destroyed. The PIN popup, the fingerprint dialog and the hint
 * popup are created lazily, reused, and shown against mAnchor, so initScyPwd must run before any
 * of them appears. Listeners are read only when a result arrives, so they must be set before then.
 */
package com.bravobex.truck.business.drive.view.widget.scypwd;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.tools.SecurityUtils;

/**
 * Security verification before a remote command (安防密码校验). With fingerprint control on for
 * the vehicle and a finger enrolled, a fingerprint dialog is shown and a success reports
 * (md5(vin + token), 1); otherwise (or after cancelling the fingerprint) the PIN pad is shown and
 * a complete PIN reports (md5(pin), 0). After a PIN, a phone with an enrolled finger but
 * fingerprint control off gets the hint to turn it on, which calls the open-finger listener.
 */
public class ScyPwdUtil {
    /** flag: verified by the 6-digit security password */
    public static final int TYPE_PWD = 0;
    /** flag: verified by fingerprint (signature md5(vin + token)) */
    public static final int TYPE_FINGER = 1;

    /**
     * Tied to the Activity in mActivity. getInstance replaces it, and onActivityDestroyed clears
     * it.
     */
    private static ScyPwdUtil sInstance;

    private Activity mActivity;
    /**
     * Set on every initScyPwd and used later by both popups' showAtLocation. It is null until the
     * first initScyPwd.
     */
    private View mAnchor;
    private ScyPwdPopupWindow mPwdPopup;
    private FingerPrintDialog mFingerDialog;
    private HintOpenFingerPopupWindow mHintOpenFingerPopup;
    private ScyPwdUtilListener mListener;
    private ScyPwdUtilOpenFingerListener mOpenFingerListener;

    public static synchronized ScyPwdUtil getInstance(Activity activity) {
        // This is a reference comparison: the same Activity object reuses the instance, and any
        // other Activity replaces it.
        if (sInstance == null || sInstance.mActivity != activity) {
            if (sInstance != null) {
                sInstance.dismissPasswordView();
            }
            sInstance = new ScyPwdUtil(activity);
        }
        return sInstance;
    }

    private ScyPwdUtil(Activity activity) {
        this.mActivity = activity;
        // The callback is registered on the Application, so it hears from every Activity. The
        // filter in onActivityDestroyed acts only on the one held here.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != mActivity) {
                    return;
                }
                // Unregistering first keeps this callback from outliving its Activity. The static
                // instance is then cleared only if it is still this object, since getInstance may
                // already have replaced it.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                dismissPasswordView();
                synchronized (ScyPwdUtil.class) {
                    if (sInstance == ScyPwdUtil.this) {
                        sInstance = null;
                    }
                }
            }
        });
    }

    /**
     * Starts a verification; the popups are shown at the bottom of the window holding anchorView.
     */
    public void initScyPwd(@IdRes int anchorView) {
        // A finishing Activity cannot show windows, so the call is dropped silently and no
        // listener callback fires.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Closes views left from an earlier verification so two pads never stack.
        dismissPasswordView();
        View anchor = mActivity.findViewById(anchorView);
        // Falls back to the window's decor view when the id is not in the layout.
        mAnchor = anchor != null ? anchor : mActivity.getWindow().getDecorView();
        // Fingerprint is offered only when the vehicle setting is on and the phone can verify one.
        // Otherwise the PIN pad opens directly.
        if (AppCache.getInstance().isFpControl() && isFingerEnrolled(mActivity)) {
            showFingerDialog();
        } else {
            showPwdPopup();
        }
    }

    public void setSafetyPasswordUtilListener(ScyPwdUtilListener listener) {
        this.mListener = listener;
    }

    public void setOpenFingerListener(ScyPwdUtilOpenFingerListener listener) {
        this.mOpenFingerListener = listener;
    }

    /**
     * Closes whatever verification view is open.
     */
    public void dismissPasswordView() {
        if (mPwdPopup != null && mPwdPopup.isShowing()) {
            mPwdPopup.dismiss();
        }
        if (mFingerDialog != null && mFingerDialog.isShowing()) {
            mFingerDialog.dismiss();
        }
        if (mHintOpenFingerPopup != null && mHintOpenFingerPopup.isShowing()) {
            mHintOpenFingerPopup.dismiss();
        }
    }

    private void showPwdPopup() {
        if (mPwdPopup == null) {
            mPwdPopup = new ScyPwdPopupWindow(mActivity);
        }
        // The reused popup is reset to the control title and an empty buffer each time. Its
        // listener is also replaced, so only the latest callbacks are active.
        mPwdPopup.setIsFromControl(true);
        mPwdPopup.clearInput();
        mPwdPopup.setOnPasswordIsTrueListener(new ScyPwdPopupWindow.OnPasswordTrueListener() {
            @Override
            public void onPasswordFinish(String pwd) {
                if (mListener != null) {
                    mListener.onUtilScyPwdFinish(SecurityUtils.md5(pwd), TYPE_PWD);
                }
                // Runs after the result is reported. Example: fingerprint control is off, a finger
                // is enrolled and the user enters 123456. The listener gets (md5("123456"), 0),
                // and then the hint popup opens.
                if (!AppCache.getInstance().isFpControl() && isFingerEnrolled(mActivity)) {
                    showHintOpenFinger();
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
        mPwdPopup.showAtLocation(mAnchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showFingerDialog() {
        if (mFingerDialog == null) {
            mFingerDialog = new FingerPrintDialog(mActivity, R.style.ActionSheetDialogStyle);
        }
        mFingerDialog.setFingerPrintInputCallback(new FingerPrintDialog.FingerPrintInputCallback() {
            @Override
            public void onCancelClick() {
                // 取消指纹后改用安防密码
                showPwdPopup();
            }

            @Override
            public void onFingerSuccess() {
                // The dialog is dismissed before reporting, so the listener can start another
                // verification without this dialog still on screen.
                mFingerDialog.dismiss();
                if (mListener != null) {
                    // VIN and token are concatenated with no separator before hashing.
                    String message = AppConfig.getInstance().getVin() + AppConfig.getInstance().getTokenId();
                    mListener.onUtilScyPwdFinish(SecurityUtils.md5(message), TYPE_FINGER);
                }
            }

            @Override
            public void onFingerError(boolean hasShowError) {
                // Any fingerprint error falls back to the PIN pad, whatever hasShowError says.
                mFingerDialog.dismiss();
                showPwdPopup();
            }

            @Override
            public void onFingerFailed() {
            }
        });
        mFingerDialog.setCanceledOnTouchOutside(false);
        mFingerDialog.show();
    }

    private void showHintOpenFinger() {
        // The hint is shown from a PIN callback, which can arrive after the Activity has begun
        // finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        if (mHintOpenFingerPopup == null) {
            mHintOpenFingerPopup = new HintOpenFingerPopupWindow(mActivity);
        }
        mHintOpenFingerPopup.setOnOpenFingerListener(() -> {
            if (mOpenFingerListener != null) {
                mOpenFingerListener.onOpenFingerHint();
            }
        });
        mHintOpenFingerPopup.showAtLocation(mAnchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Whether this phone can verify a fingerprint now (hardware, permission, a finger enrolled).
     */
    @SuppressWarnings("deprecation")
    public static boolean isFingerEnrolled(Context context) {
        // FingerprintManager exists only from API 23, so older systems report false.
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            // All three checks must pass. A null service means the device offers no fingerprint
            // support.
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            // A SecurityException from these calls counts as not enrolled.
            return false;
        }
    }

    public interface ScyPwdUtilListener {
        /**
         * @param pwd  md5 of the PIN (type 0) or the fingerprint signature md5(vin + token) (type 1)
         * @param type 0 = security password, 1 = fingerprint
         */
        void onUtilScyPwdFinish(String pwd, int type);
    }

    public interface ScyPwdUtilOpenFingerListener {
        void onOpenFingerHint();
    }
}
