/*
 * Looks up the views of the set-login-password screen by id, stores them in the activity's fields,
 * and sends clicks on the back, confirm and skip views to the activity's onClick. The two-argument
 * constructor does all the work against a given root view. The one-argument form passes the
 * activity window's decor view as that root. The ButterKnife Utils lookups throw if a required id
 * is missing or has the wrong type. unbind reverses everything and may run only once after
 * binding.
 */
package com.bravobex.truck.business.mine.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Holds the binding between one RegisterSetLoginPwdActivity and its views until unbind is called.
 */
public class RegisterSetLoginPwdActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private RegisterSetLoginPwdActivity target;

    /**
     * The three clickable views are kept here only so unbind can detach their click listeners.
     */
    private View ibBackView;
    private View btnOkView;
    private View tvJumpView;

    @UiThread
    public RegisterSetLoginPwdActivity_ViewBinding(RegisterSetLoginPwdActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterSetLoginPwdActivity_ViewBinding(final RegisterSetLoginPwdActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped, cast into the activity field,
        // remembered for unbind, and then given its listener.
        View view;
        target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on back
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three clickable views share this one onClick, so the activity must tell them
                // apart by the clicked view's id.
                target.onClick(clickedView);
            }
        });
        target.rllTitleMap = Utils.findRequiredViewAsType(source, R.id.rll_title_map, "field 'rllTitleMap'", RelativeLayout.class);
        target.etNewPassWord = Utils.findRequiredViewAsType(source, R.id.et_new_pass_word, "field 'etNewPassWord'", CustomMyEditText.class);
        target.layoutNewPassWord = Utils.findRequiredViewAsType(source, R.id.layout_new_pass_word, "field 'layoutNewPassWord'", LinearLayout.class);
        target.etConfirmPassWord = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass_word, "field 'etConfirmPassWord'", CustomMyEditText.class);
        target.layoutConfirmPassWord = Utils.findRequiredViewAsType(source, R.id.layout_confirm_pass_word, "field 'layoutConfirmPassWord'", LinearLayout.class);
        target.imgSmall = Utils.findRequiredViewAsType(source, R.id.img_Small, "field 'imgSmall'", ImageView.class);
        target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.img_Middle, "field 'imgMiddle'", ImageView.class);
        target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_Big, "field 'imgBig'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rllRegisterSetNewPwd = Utils.findRequiredViewAsType(source, R.id.rll_register_set_new_pwd, "field 'rllRegisterSetNewPwd'", RelativeLayout.class);
        // tvTitle is bound to the rll_title_name id, not to an id named after the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.rll_title_name, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        tvJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterSetLoginPwdActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first marks the binding as cleared before any field is touched.
        this.target = null;

        // Each bound field is nulled so the activity keeps no view references after unbind.
        target.paddingView = null;
        target.ibBack = null;
        target.rllTitleMap = null;
        target.etNewPassWord = null;
        target.layoutNewPassWord = null;
        target.etConfirmPassWord = null;
        target.layoutConfirmPassWord = null;
        target.imgSmall = null;
        target.imgMiddle = null;
        target.imgBig = null;
        target.btnOk = null;
        target.rllRegisterSetNewPwd = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvJump = null;

        // Listeners are removed too, because each one holds the activity and would otherwise keep
        // it reachable from the view.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
    }
}
