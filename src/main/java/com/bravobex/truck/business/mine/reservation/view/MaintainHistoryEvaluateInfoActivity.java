/*
 * Lets the user rate a finished appointment on two star bars, add text and submit it. Intent
 * extras supply the appointment id and the texts shown at the top. The submit button stays
 * disabled until both ratings reach at least one whole star. A successful reply swaps the form for
 * a success panel and sets isSucess, so a later back press or title-back tap returns RESULT_OK
 * with extras to the caller. A layout listener hides the info and star panels while the visible
 * window is much shorter than the root view.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.model.SSOAppointEvaluateModel;
import com.bravobex.truck.business.mine.reservation.model.SSOAppointEvaluateRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOAppointEvaluateResponse;
import com.bravobex.truck.business.mine.reservation.presenter.SSOAppointEvaluateListener;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.widget.CustomTitleView;
import com.bravobex.truck.widget.MaxLengthEditText;
import com.bravobex.truck.widget.ResizeView;

/**
 * 评价
 */
public class MaintainHistoryEvaluateInfoActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {

    @BindView(R.id.paddingView)
    View paddingView;
    @BindView(R.id.ctv_title)
    CustomTitleView customTitleView;
    @BindView(R.id.layout_custorm_title)
    LinearLayout layoutCustormTitle;
    @BindView(R.id.lnl_succ_1)
    LinearLayout lnlSucc1;
    @BindView(R.id.rll_success)
    RelativeLayout rllSuccess;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_call_type)
    TextView tvCallType;
    @BindView(R.id.tv_exp1)
    TextView tvExp1;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(R.id.lnl_info)
    LinearLayout lnlInfo;
    @BindView(R.id.tv_star_maintain_2)
    TextView tvStarMaintain2;
    @BindView(R.id.rb_maintain_2)
    RatingBar rbMaintain2;
    @BindView(R.id.rll_star_maintain_2)
    RelativeLayout rllStarMaintain2;
    @BindView(R.id.tv_star_maintain_1)
    TextView tvStarMaintain1;
    @BindView(R.id.rb_maintain_1)
    RatingBar rbMaintain1;
    @BindView(R.id.rll_star_maintain_1)
    RelativeLayout rllStarMaintain1;
    @BindView(R.id.lnl_star_maintain)
    LinearLayout lnlStarMaintain;
    @BindView(R.id.et_evaluate)
    MaxLengthEditText etEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.rll_evaluate)
    RelativeLayout rllEvaluate;
    @BindView(R.id.rll_content)
    RelativeLayout rllContent;
    @BindView(R.id.message_evaluate_alayout)
    ResizeView messageEvaluateAlayout;

    /**
     * Filled from intent extras in onCreate; appointID becomes the request id, and the other two
     * are shown as text.
     */
    private String createService;
    private String appointID;
    private String consumeType;

    private int curArticle = 0;
    /**
     * Stays -1 until a successful reply sets it to 0; it is only sent back after that success, so
     * the returned result is 0.
     */
    private int mCode = -1;

    private String siteCode;
    private String wtsNo;
    private String fc;
    /**
     * Gates handleBackNotify; while false, closing sets no result, so the caller gets the platform
     * default RESULT_CANCELED.
     */
    private boolean isSucess = false;
    private RelativeLayout evaluteRll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before initView because initView shows consumeType and createService
        // through getTimeStr.
        Intent intent = this.getIntent();
        appointID = intent.getStringExtra("appointID");
        consumeType = intent.getStringExtra("consumeType");
        createService = intent.getStringExtra("createService");

        initView();
        // 解决键盘遮挡
        evaluteRll = (RelativeLayout) findViewById(R.id.rll_evaluate);
        // Runs on every layout pass, so the panels follow the keyboard both when it opens and when
        // it closes.
        evaluteRll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                evaluteRll.getWindowVisibleDisplayFrame(r);
                int screenHeight = evaluteRll.getRootView().getHeight();
                // Example: a root height of 1920 with a visible bottom of 1100 gives 820, which is
                // more than 200, so both panels are hidden to leave room for the text box.
                int heightDifference = screenHeight - (r.bottom);
                if (heightDifference > 200) {
                    lnlInfo.setVisibility(View.GONE);
                    lnlStarMaintain.setVisibility(View.GONE);
                } else {
                    lnlInfo.setVisibility(View.VISIBLE);
                    lnlStarMaintain.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * 评价成功后返回时回传结果
     */
    private void handleBackNotify() {
        // Only stores the result; each caller calls finish itself afterwards.
        if (isSucess) {
            Intent intent = new Intent();
            intent.putExtra("siteCode", siteCode);
            intent.putExtra("wtsNo", wtsNo);
            intent.putExtra("fc", fc);
            intent.putExtra("result", mCode);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super.onKeyDown does not finish the activity a
        // second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackNotify();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 功能：初始化控件
     */
    private void initView() {
        customTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackNotify();

                finish();
            }
        });

        // Lets tvEvaluate scroll its text inside its own bounds.
        tvEvaluate.setMovementMethod(new ScrollingMovementMethod());
        rbMaintain1.setOnRatingBarChangeListener(this);
        rbMaintain2.setOnRatingBarChangeListener(this);

        // Disabled at start because both ratings begin at zero; updateData re-enables it.
        btnSubmit.setEnabled(false);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSendSSOAppointEvaluate();
            }
        });
        lnlStarMaintain.setVisibility(View.VISIBLE);
        tvCallTime.setText(getTimeStr());
        tvCallType.setText(consumeType);
    }

    /**
     * 功能：进行服务评价请求
     */
    private void startSendSSOAppointEvaluate() {
        SSOAppointEvaluateRequest request = new SSOAppointEvaluateRequest();
        request.setId(appointID);

        // The float rating is truncated, so 3.5 stars is sent as "3" and 0.5 counts as 0.
        int level = (int) rbMaintain1.getRating();
        String attitude = String.valueOf(level);
        request.setAttitude( attitude);

        level = (int) rbMaintain2.getRating();
        String speed = String.valueOf(level);
        request.setSpeed(speed);
        // The text is sent as entered, including an empty string.
        request.setContent(etEvaluate.getText().toString());

        SSOAppointEvaluateModel scrollViewOnTouchListener = new SSOAppointEvaluateModel(this.mContext);
        scrollViewOnTouchListener.sendEvaluateMaintain(request, new SSOAppointEvaluateListener() {
            @Override
            public void onEvaluateResponse( NetProgressDialog ndp,
                    SSOAppointEvaluateResponse response
                                           ) {
                // A null response is reported on the progress dialog as a network failure.
                if (response == null) {
                    ndp.setErrorInfo("网络连接失败，请稍后再试");
                    return;
                }
                int errorCode = response.getErrorCode();
                String errorMsg = response.getErrorMsg();
                int appErrcode = response.getAppErrcode();
                String appErrmsg = response.getAppErrmsg();
                // Only the app-level code decides the outcome; the other error fields read above
                // are not used.
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    isSucess = true;
                    ndp.dismiss();
                    mCode = 0;
                    // Hides the form, so no second submission can be made from it.
                    rllSuccess.setVisibility(View.VISIBLE);
                    rllContent.setVisibility(View.GONE);

                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    ndp.setErrorInfo("评价失败");
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    ndp.setErrorInfo("评价失败");
                } else {
                    ndp.setErrorInfo("评价失败");
                }
            }

        });

    }

    /**
     * Both star bars share this listener, so a change on either re-checks both ratings.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating,
                                boolean fromUser) {
        updateData();
    }

    /**
     * 方法描述：两项评分都不为零时提交按钮可用
     *
     */
    private void updateData() {
        boolean flag = true;

        int level1 = (int) rbMaintain1.getRating();
        int level2 = (int) rbMaintain2.getRating();

        // Example: ratings of 4 and 0.5 truncate to 4 and 0, so the button stays disabled.
        if (level1 == 0
                || level2 == 0) {
            flag = false;
        }

        if (flag) {
            setSubmitBtnStatus(true);
        } else {
            setSubmitBtnStatus(false);
        }
    }

    /**
     * 功能：设置提交按钮是否可用,背景
     *
     * @param enable
     */
    public void setSubmitBtnStatus(Boolean enable) {
        // The background is swapped along with the enabled state so that a disabled button also
        // looks disabled.
        btnSubmit.setEnabled(enable);
        if (enable) {
            btnSubmit.setBackgroundResource(R.drawable.bottom_button_bg);
        } else {
            btnSubmit.setBackgroundResource(R.color.common_A5A5A5);
        }
    }


    /**
     * This layout must contain every ID looked up by the view binding.
     */
    @Override
    public int getContentViewId() {
        return R.layout.maintain_history_evaluate_info;
    }



    /**
     * Returns the createService extra unchanged, which may be null if the extra was absent.
     */
    public String getTimeStr(){
        return createService;
    }

}
