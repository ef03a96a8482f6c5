/*
 * Collects star ratings and a free-text review for either a maintenance job or a service
 * appointment and submits them, choosing the mode from the "type" intent extra. onCreate reads the
 * extras that mode needs, then initView wires the title back button, the rating listeners and the
 * submit button. A layout listener hides the info and star panels while the visible window
 * shrinks. Every rating change runs updateData, which enables submit only once every bar that mode
 * rates has at least one star. A successful submit sets isSucess and mCode, so leaving through the
 * title button or the back key returns RESULT_OK with the record keys.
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
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.model.SSOAppointEvaluateModel;
import com.bravobex.truck.business.mine.reservation.model.SSOAppointEvaluateRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOAppointEvaluateResponse;
import com.bravobex.truck.business.mine.reservation.model.SSOMaintainEvaluateModel;
import com.bravobex.truck.business.mine.reservation.model.SSOMaintainEvaluateRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOMaintainEvaluateResponse;
import com.bravobex.truck.business.mine.reservation.presenter.SSOAppointEvaluateListener;
import com.bravobex.truck.business.mine.reservation.presenter.SSOMaintainEvaluateListener;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.widget.CustomTitleView;
import com.bravobex.truck.widget.MaxLengthEditText;

/**
 * 维修保养的评价界面
 */
public class MaintainRecordEvaluateInfoActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {

    /**
     * Values of the "type" extra: maintain mode rates four bars and needs siteCode, appointment
     * mode hides bars 3 and 4 and rates two.
     */
    public static final int TYPE_MaintainEvaluate = 1;
    public static final int TYPE_AppointEvaluate = 2;

    /**
     * Raw "createService" extra, shown unchanged in tvCallTime through getTimeStr.
     */
    private String createService;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_evaluate)
    MaxLengthEditText etEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;

    @BindView(R.id.tv_call_type)
    TextView tvCallType;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;

    @BindView(R.id.lnl_star_maintain)
    LinearLayout lnlStarMaintain;
    @BindView(R.id.rb_maintain_1)
    RatingBar rbMaintain1;
    @BindView(R.id.rb_maintain_2)
    RatingBar rbMaintain2;
    @BindView(R.id.rb_maintain_3)
    RatingBar rbMaintain3;
    @BindView(R.id.rb_maintain_4)
    RatingBar rbMaintain4;

    @BindView(R.id.rll_content)
    RelativeLayout rllContent;
    @BindView(R.id.rll_success)
    RelativeLayout rllSuccess;

    @BindView(R.id.lnl_info)
    LinearLayout lnlInfo;

    @BindView(R.id.ctv_title)
    CustomTitleView customTitleView;

    @BindView(R.id.rll_star_maintain_1)
    RelativeLayout rllStarMaintain1;
    @BindView(R.id.rll_star_maintain_2)
    RelativeLayout rllStarMaintain2;
    @BindView(R.id.rll_star_maintain_3)
    RelativeLayout rllStarMaintain3;
    @BindView(R.id.rll_star_maintain_4)
    RelativeLayout rllStarMaintain4;
    /**
     * Root of the evaluate form, looked up by id in onCreate rather than bound, and observed for
     * layout changes.
     */
    private RelativeLayout evaluteRll;

    /**
     * Reset to 0 on every maintain submit, then packs the four ratings one byte each, with bar 1
     * in the top byte.
     */
    private int curArticle = 0;

    /**
     * -1 until a submit succeeds, then 0; sent back as the "result" extra.
     */
    private int mCode = -1;
    /**
     * Set only in a success callback, and gates whether handleBackNotify sets a result.
     */
    private boolean isSucess = false;
    /**
     * siteCode, wtsNo, fc and vtype are read only in maintain mode and stay null in appointment
     * mode.
     */
    private String siteCode;
    private int type;
    private String consumeType;
    private String wtsNo;
    private String fc;
    private String vtype;

    /**
     * Read only in appointment mode and sent as the request id.
     */
    private String appointID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound views such as rllStarMaintain3 are used right after this, so they must already be
        // bound when super.onCreate returns.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra falls back to maintain mode.
        type = intent.getIntExtra("type", TYPE_MaintainEvaluate);
        if (type == TYPE_AppointEvaluate) {//保养预约
            rllStarMaintain3.setVisibility(View.GONE);
            rllStarMaintain4.setVisibility(View.GONE);
            appointID = intent.getStringExtra("appointID");

        }
        if (type == TYPE_MaintainEvaluate) {//维修保养
            siteCode = intent.getStringExtra("siteCode");
            wtsNo = intent.getStringExtra("wtsNo");
            fc = intent.getStringExtra("fc");
            vtype = intent.getStringExtra("vtype");
        }

        // Both modes read consumeType and createService.
        consumeType = intent.getStringExtra("consumeType");
        createService = intent.getStringExtra("createService");

        // initView runs after every extra is read, because its visibility and text choices depend
        // on type, siteCode, consumeType and createService.
        initView();
        evaluteRll = (RelativeLayout) findViewById(R.id.rll_evaluate);
        evaluteRll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                evaluteRll.getWindowVisibleDisplayFrame(r);
                int screenHeight = evaluteRll.getRootView().getHeight();

                // Height of the root view that the visible frame does not cover; a 1920 px root
                // with r.bottom at 1100 gives 820, above 200, so the panels hide, while r.bottom
                // at 1920 gives 0 and they come back.
                int keyHeight = screenHeight - r.bottom;

                if (keyHeight > 200) {
                    lnlInfo.setVisibility(View.GONE);
                    lnlStarMaintain.setVisibility(View.GONE);
                } else {
                    lnlInfo.setVisibility(View.VISIBLE);
                    // On return, the star panel reappears only under the same conditions initView
                    // used, so a maintain record without siteCode keeps it hidden.
                    if(!StringUtils.isEmpty(siteCode) && type == TYPE_MaintainEvaluate) {//没有站点的时候不需要评分
                        lnlStarMaintain.setVisibility(View.VISIBLE);
                    }
                    if (type == TYPE_AppointEvaluate) {
                        lnlStarMaintain.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sets RESULT_OK with siteCode, wtsNo, fc and result only after a successful submit; otherwise
     * no result is set before finish.
     */
    private void handleBackNotify() {
        if(isSucess) {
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
        // Back is consumed here so the result is set before finish, and the default back handling
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackNotify();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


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
        rbMaintain3.setOnRatingBarChangeListener(this);
        rbMaintain4.setOnRatingBarChangeListener(this);
        // Starts disabled; only updateData, driven by rating changes, turns it on.
        btnSubmit.setEnabled(false);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each mode sends its own request; a type other than 1 or 2 sends nothing.
                if (type == TYPE_MaintainEvaluate) {
                    startSendSSOServiceEvaluate();
                }

                if(type == TYPE_AppointEvaluate) {
                    startSendSSOAppointEvaluate();
                }
            }
        });
        // Maintain records with a siteCode and all appointments get the star panel, the service
        // type and the createService time; only the maintain case gets the anonymous hint.
        if(!StringUtils.isEmpty(siteCode) && type == TYPE_MaintainEvaluate) {//没有站点的时候不需要评分
            lnlStarMaintain.setVisibility(View.VISIBLE);
            tvCallTime.setText(getTimeStr());
            tvCallType.setText(consumeType);
            etEvaluate.setHint("还有其他想说的(会匿名提交)");
        }
        if(type == TYPE_AppointEvaluate) {
            lnlStarMaintain.setVisibility(View.VISIBLE);
            tvCallTime.setText(getTimeStr());
            tvCallType.setText(consumeType);
        }
    }

    private void startSendSSOServiceEvaluate() {

        curArticle = 0;
        // With no siteCode in maintain mode, nothing is built or sent.
        if(!StringUtils.isEmpty(siteCode) && type == TYPE_MaintainEvaluate) {//没有站点的时候不需要评分

            // Each rating is truncated to an int and shifted into its own byte; ratings 5, 4, 3
            // and 2 give 0x05040302, which is 84148994.
            curArticle = ((int) rbMaintain1.getRating() << 24) | ((int) rbMaintain2.getRating() << 16) | ((int) rbMaintain3.getRating() << 8) | (int) rbMaintain4.getRating();

            // The same truncated ratings as a comma list in bar order, for example "5,4,3,2"; a
            // rating of 3.5 becomes 3.
            String evaScores = String.valueOf((int) rbMaintain1.getRating()) + "," + String.valueOf((int) rbMaintain2.getRating()) + "," + String.valueOf((int) rbMaintain3.getRating()) + "," + String.valueOf((int) rbMaintain4.getRating());
            UserBo userBo = AppCache.getInstance().getCurUserInfo();
            // Without a cached user the submit returns with no message, since the account is
            // needed as the phone field.
            if (userBo == null) {
                return;
            }

            SSOMaintainEvaluateRequest request = new SSOMaintainEvaluateRequest();
            request.setPhone(userBo.getAccount());
            request.setEvaluateScore(evaScores);
            request.setEvaluateContent(etEvaluate.getText().toString());
            request.setServiceType(consumeType);
            request.setVtype(vtype);
            request.setSiteCode(siteCode);
            request.setWtsNo(wtsNo);
            request.setFc(fc);

            SSOMaintainEvaluateModel model = new SSOMaintainEvaluateModel(mContext);
            model.sendEvaluateMaintain(request, new SSOMaintainEvaluateListener() {
                @Override
                public void onEvaluateResponse(NetProgressDialog dialog, SSOMaintainEvaluateResponse response) {
                    // A null response is shown as a network failure on the dialog and leaves the
                    // form in place for another try.
                    if (response == null) {
                        dialog.setErrorInfo("网络连接失败，请稍后再试");
                        return;
                    }

                    response.getErrorCode();
                    response.getErrorMsg();
                    int appErrcode = response.getAppErrcode();
                    response.getAppErrmsg();
                    // Success dismisses the dialog, records the state read by handleBackNotify and
                    // swaps the form for the success panel; every other code, named or not, shows
                    // the same failure text on the dialog.
                    if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {//评价成功
                        isSucess = true;
                        dialog.dismiss();
                        mCode = 0;
                        rllSuccess.setVisibility(View.VISIBLE);
                        rllContent.setVisibility(View.GONE);
                    } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {//评价失败
                        dialog.setErrorInfo("评价失败");
                    } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {//评价失败
                        dialog.setErrorInfo("评价失败");
                    } else {
                        dialog.setErrorInfo("评价失败");
                    }
                }
            });

        }
    }

    /**
     * Sends bars 1 and 2, the two shown, as attitude and speed.
     */
    private void startSendSSOAppointEvaluate() {

        // Ratings are truncated before conversion, so 4.5 is sent as "4", and the review text is
        // sent even when empty.
        SSOAppointEvaluateRequest request = new SSOAppointEvaluateRequest();
        request.setId(appointID);
        request.setAttitude(String.valueOf((int) rbMaintain1.getRating()));
        request.setSpeed(String.valueOf((int) rbMaintain2.getRating()));
        request.setContent(etEvaluate.getText().toString());

        SSOAppointEvaluateModel model = new SSOAppointEvaluateModel(mContext);
        // Handles the reply the same way as the maintain submit: null means network failure,
        // success shows the success panel and sets the back result state, and any other code shows
        // the failure text.
        model.sendEvaluateMaintain(request, new SSOAppointEvaluateListener() {
            @Override
            public void onEvaluateResponse(NetProgressDialog dialog, SSOAppointEvaluateResponse response) {
                if (response == null) {
                    dialog.setErrorInfo("网络连接失败，请稍后再试");
                    return;
                }

                response.getErrorCode();
                response.getErrorMsg();
                int appErrcode = response.getAppErrcode();
                response.getAppErrmsg();
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {//评价成功
                    isSucess = true;
                    dialog.dismiss();
                    mCode = 0;
                    rllSuccess.setVisibility(View.VISIBLE);
                    rllContent.setVisibility(View.GONE);
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {//评价失败
                    dialog.setErrorInfo("评价失败");
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {//评价失败
                    dialog.setErrorInfo("评价失败");
                } else {
                    dialog.setErrorInfo("评价失败");
                }
            }
        });
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        updateData();
    }

    /**
     * Maintain mode with a siteCode needs all four bars at 1 or more, and appointment mode needs
     * bars 1 and 2; for example bars 3, 5, 0, 4 in maintain mode keep submit off until bar 3 gets
     * a star. In any other case the button is left as it was.
     */
    private void updateData() {
        if(!StringUtils.isEmpty(siteCode) && type == TYPE_MaintainEvaluate) {
            int waitForMaintain = (int) rbMaintain1.getRating();
            int maintainAttitude = (int) rbMaintain2.getRating();
            int maintainSkill = (int) rbMaintain3.getRating();
            int maintainRepeatednessDegree = (int) rbMaintain4.getRating();

            boolean isEnabled = false;
            if (waitForMaintain == 0 || maintainAttitude == 0 || maintainSkill == 0 || maintainRepeatednessDegree == 0) {
                isEnabled = false;
            } else {
                isEnabled = true;
            }
            setSubmitBtnStatus(isEnabled);
        }
        if(type == TYPE_AppointEvaluate) {
            int waitForMaintain = (int) rbMaintain1.getRating();
            int maintainAttitude = (int) rbMaintain2.getRating();

            boolean isEnabled = false;
            if (waitForMaintain == 0 || maintainAttitude == 0) {
                isEnabled = false;
            } else {
                isEnabled = true;
            }
            setSubmitBtnStatus(isEnabled);
        }
    }

    /**
     * Enabled state and background change together: the drawable when enabled, the grey color
     * resource when not.
     */
    public void setSubmitBtnStatus(Boolean isEnabled) {
        btnSubmit.setEnabled(isEnabled);
        if (isEnabled){
            btnSubmit.setBackgroundResource(R.drawable.bottom_button_bg);
        }else {
            btnSubmit.setBackgroundResource(R.color.common_A5A5A5);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.maintain_record_evaluate_info;
    }

    /**
     * Returns the createService extra unformatted, or null when it was absent.
     */
    public String getTimeStr() {
        return createService;
    }

}
