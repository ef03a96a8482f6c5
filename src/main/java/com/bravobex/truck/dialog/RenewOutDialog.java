/*
 * Tells the user the premium service has expired, laid out by the current vehicle's ownership in
 * AppCache. Ownership "1" shows only an acknowledge button ("知道了"); anything else also shows the
 * renew button and its divider line. Tapping renew shows a toast and dismisses. jumpShop builds a
 * signed shop URL and opens it in ActiveActivity.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.main.ActiveActivity;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.tools.SecurityUtils;
import com.bravobex.truck.tools.ToastUtil;

public class RenewOutDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so onClick can show the toast and jumpShop can start an activity.
     */
    private Context context;
    private TextView tvClose;
    private TextView tvRenew;
    private TextView tvRenewContent;
    private View bottomLineView;

    public RenewOutDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_renew_out);

        tvClose = (TextView) findViewById(R.id.tv_close);
        tvRenew = (TextView) findViewById(R.id.tv_renew);
        tvRenewContent = (TextView) findViewById(R.id.dialog_renew_out_content_tv);
        bottomLineView = findViewById(R.id.tv_line);
        VehicleBo mCurVehicle = AppCache.getInstance().getCurVehicleInfo();
        // The divider is hidden together with the renew button, so only the close button remains.
        if (mCurVehicle != null && "1".equals(mCurVehicle.getOwnership())) {
            tvRenewContent.setText("该车尊享服务已过期，车主续费后才可继续使用");
            tvClose.setText("知道了");
            bottomLineView.setVisibility(View.GONE);
            tvRenew.setVisibility(View.GONE);
        } else {
            tvRenewContent.setText("您的尊享服务已过期，请到皮卡商城续费");
            tvClose.setText("稍后处理");
            bottomLineView.setVisibility(View.VISIBLE);
            tvRenew.setVisibility(View.VISIBLE);
        }
        tvClose.setOnClickListener(this);
        tvRenew.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_renew:
                // Shows a toast saying the store is not yet available, then closes; this path does
                // not navigate.
                ToastUtil.showToast(context, "长城皮卡商城暂未开通，敬请期待。");
                dismiss();
                break;
        }
    }

    /**
     * Builds the shop page URL from the stored VIN, token id and account plus a timestamp and
     * signature. It then starts ActiveActivity with the URL, a "商城" title and isShop set to true.
     */
    private void jumpShop() {
        String nativeVin = AppConfig.getInstance().getVin();
        String nativeToken = AppConfig.getInstance().getTokenId();
        String account = AppCache.getInstance().getCurAccount();
        // Milliseconds since the epoch. The same string is signed and sent as the time parameter,
        // so the two always match.
        String nativeTimestamp = String.valueOf(System.currentTimeMillis());
        String encFront = nativeToken + account +  nativeTimestamp;
        // MD5 of token, account and timestamp joined in that order, plus a fixed suffix. Changing
        // the order or the suffix changes every sign value.
        String nativeSign = SecurityUtils.md5(encFront + "SIGN_SALT_PLACEHOLDER");
        String url = JsonBaseRequest.getHttpNetUrls()+ "tsp/pages/tsp/charge_haval.html?CLWCHannel=HavalConnectApp&Vin=" + nativeVin
                +  "&TokenId=" + nativeToken
                +  "&Account=" + account
                +  "&sign=" + nativeSign
                +  "&time=" + nativeTimestamp;
        Intent intent = new Intent(context, ActiveActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "商城");
        intent.putExtra("isShop", true);
        context.startActivity(intent);
    }
}
