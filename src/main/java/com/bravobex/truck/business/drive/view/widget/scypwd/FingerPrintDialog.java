/*
 * Dialog that listens for a fingerprint from onStart to onStop. onStart resets the hint and the
 * error flag, then starts FingerprintManager.authenticate with a fresh CancellationSignal; onStop
 * cancels that signal. Results go to the optional FingerPrintInputCallback. A match reports
 * success; an unmatched finger changes the hint to retry and leaves the dialog open; a hard error
 * shows the system's text. The cancel button dismisses the dialog before calling back. Below API
 * 23, or without the fingerprint service, nothing listens, so only the cancel button can produce a
 * callback.
 */
package com.bravobex.truck.business.drive.view.widget.scypwd;

import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.widget.TextView;

import com.bravobex.truck.R;

/**
 * Asks for a fingerprint (Touch ID) while shown. A recognised finger reports onFingerSuccess, an
 * unrecognised one onFingerFailed (the dialog stays), a hard error (e.g. too many tries)
 * onFingerError, and the cancel button onCancelClick.
 */
@SuppressWarnings("deprecation")
public class FingerPrintDialog extends Dialog {
    private FingerPrintInputCallback mCallback;
    /**
     * Non-null only while a scan is running; stopListening cancels it and sets it to null.
     */
    private CancellationSignal mCancellationSignal;
    private TextView tvHint;
    /**
     * Whether an error has already been reported since the last onStart; its previous value is
     * what onFingerError receives.
     */
    private boolean mHasShowError;

    public FingerPrintDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setFingerPrintInputCallback(FingerPrintInputCallback callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_dialog_finger_print);
        tvHint = findViewById(R.id.tv_finger_hint);
        // The dialog is dismissed before the callback runs, so the callback works with this dialog
        // already closing.
        findViewById(R.id.tv_finger_cancel).setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onCancelClick();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every showing, so the first error after showing again reports false.
        mHasShowError = false;
        if (tvHint != null) {
            tvHint.setText(R.string.vehicle_finger_hint);
        }
        startListening();
    }

    @Override
    protected void onStop() {
        stopListening();
        super.onStop();
    }

    private void startListening() {
        // FingerprintManager exists from API 23; below that the dialog shows but never listens.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        FingerprintManager manager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null) {
            return;
        }
        // A new signal for each showing, because a cancelled CancellationSignal stays cancelled.
        mCancellationSignal = new CancellationSignal();
        try {
            // The call passes no CryptoObject, flags 0 and a null Handler, so the callbacks arrive
            // on the main looper.
            manager.authenticate(null, mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Cancelling in stopListening also ends here with the canceled code, and
                    // returning early stops onStop from being reported as an error.
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                        return;
                    }
                    if (tvHint != null && errString != null) {
                        tvHint.setText(errString);
                    }
                    // For example, the first error after onStart passes false and sets the flag,
                    // and a second error passes true.
                    boolean hasShowError = mHasShowError;
                    mHasShowError = true;
                    if (mCallback != null) {
                        mCallback.onFingerError(hasShowError);
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    if (tvHint != null) {
                        tvHint.setText(R.string.vehicle_finger_retry);
                    }
                    if (mCallback != null) {
                        mCallback.onFingerFailed();
                    }
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    if (mCallback != null) {
                        mCallback.onFingerSuccess();
                    }
                }
            }, null);
        } catch (SecurityException e) {
            // authenticate throws SecurityException without the fingerprint permission; the
            // exception is only logged, and the dialog does not listen.
            e.printStackTrace();
        }
    }

    /**
     * A second call finds the signal null and does nothing.
     */
    private void stopListening() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    public interface FingerPrintInputCallback {
        void onCancelClick();

        void onFingerSuccess();

        /** hasShowError: an error had already been reported during this showing. */
        void onFingerError(boolean hasShowError);

        /**
         * A finger was read but not matched; scanning goes on.
         */
        void onFingerFailed();
    }
}
