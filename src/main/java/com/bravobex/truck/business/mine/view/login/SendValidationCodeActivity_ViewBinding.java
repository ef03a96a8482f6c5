/*
 * Binds the views of the phone-number and verification-code screen into the activity's fields and
 * sends clicks on back, get-code, next and agreement to the activity's onViewClicked. The
 * two-argument constructor performs every lookup against a root view. The one-argument form uses
 * the activity's window decor view as that root. The ButterKnife Utils lookups throw when a
 * required id is absent or of the wrong type, so the layout must contain every id listed here.
 * unbind clears all fields and listeners and may be called once only.
 */
package com.bravobex.truck.business.mine.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomMyEditText;

/**
 * Keeps one SendValidationCodeActivity tied to its views until unbind is called.
 */
public class SendValidationCodeActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; null after unbind, which turns a repeated unbind into an exception.
     */
    private SendValidationCodeActivity target;

    /**
     * Plain View handles for the four clickable views, stored so unbind can remove their
     * listeners.
     */
    private View ibBackView;
    private View tvVerificationView;
    private View btnNextView;
    private View tvAgreementView;

    @UiThread
    public SendValidationCodeActivity_ViewBinding(SendValidationCodeActivity target) {
        // The decor view covers the whole window, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendValidationCodeActivity_ViewBinding(final SendValidationCodeActivity target, View source) {
        this.target = target;

        // Temporary reused for each clickable view: it is found untyped, cast to the field's type,
        // saved for unbind, and then wired to a click listener.
        View view;
        target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        // Debounced, so rapid repeat taps do not reach onViewClicked several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Back, get-code, next and agreement all land in the same onViewClicked, which
                // must branch on the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        target.rllTitleMap = Utils.findRequiredViewAsType(source, R.id.rll_title_map, "field 'rllTitleMap'", RelativeLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", CustomMyEditText.class);
        target.layoutPhoneNum = Utils.findRequiredViewAsType(source, R.id.layout_phoneNum, "field 'layoutPhoneNum'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", CustomMyEditText.class);
        // The get-code text view is both a bound field and a click target, so it goes through the
        // untyped lookup and a separate cast.
        view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
        target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
        tvVerificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutVerification = Utils.findRequiredViewAsType(source, R.id.layout_verification, "field 'layoutVerification'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvTitle comes from the rll_title_name id rather than one matching its field name.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.rll_title_name, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_Agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_Agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendValidationCodeActivity target = this.target;
        // Calling unbind twice throws here rather than nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset to null so the activity holds no view after unbind.
        target.paddingView = null;
        target.ibBack = null;
        target.rllTitleMap = null;
        target.tvType = null;
        target.etPhoneNum = null;
        target.layoutPhoneNum = null;
        target.tvMessage = null;
        target.etVerification = null;
        target.tvVerification = null;
        target.layoutVerification = null;
        target.btnNext = null;
        target.tvTitle = null;
        target.tvAgreement = null;

        // Each saved clickable view loses its listener, which referenced the activity, and then
        // the saved handle is dropped.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        tvVerificationView.setOnClickListener(null);
        tvVerificationView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
    }
}
