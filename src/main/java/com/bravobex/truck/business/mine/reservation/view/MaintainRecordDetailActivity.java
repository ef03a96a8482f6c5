/*
 * Shows the detail of one maintenance record: the price from the record passed in the intent, the
 * main repair man and a list of parts. onCreate reads the record under the key
 * "MaintainRecordBean" and shows its price. It then creates a presenter around this activity and
 * calls initData. onRefreshMaintainRecordPartView and showErrorDialog are the public entry points
 * that update the screen with results.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.model.MaintainRecordBean;
import com.bravobex.truck.business.mine.reservation.model.SSOMaintainRecordDetailAlreadyStartResponse;
import com.bravobex.truck.business.mine.reservation.presenter.MaintainRecordDetailAlreadyStartPresenter;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

public class MaintainRecordDetailActivity extends BaseActivity {

    private RecyclerView.LayoutManager mLayoutManager;
    private MaintainRecordDetailRecyclerViewAdapter mAdapter;

    private MaintainRecordBean maintainRecordBean;
    private MaintainRecordDetailAlreadyStartPresenter maintainRecordDetailPresenter;

    @BindView(R.id.maintain_record_detail_title)
    CustomTitleView customTitleView;
    @BindView(R.id.tv_maintain_record_detail_price)
    TextView tvServicePrice;
    @BindView(R.id.rcv_maintain_record_detail_part)
    RecyclerView rcvPart;
    @BindView(R.id.tv_repair_man)
    TextView tvRepairMan;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    private int evaluationRequestCode = 11111;
    /**
     * Read only by handleBackNotify; while it is false, leaving the screen sets no result.
     */
    private boolean isEvaluateStatusChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // Callers must put a MaintainRecordBean under this key; there is no null check before its
        // price is read.
        maintainRecordBean = (MaintainRecordBean) getIntent().getSerializableExtra("MaintainRecordBean");
        tvServicePrice.setText(maintainRecordBean.getPrice());
        maintainRecordDetailPresenter = new MaintainRecordDetailAlreadyStartPresenter(this);
        maintainRecordDetailPresenter.initData();

        initView();

    }

    private void initView() {
        // handleBackNotify runs before finish so any result is set before the activity closes.
        customTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackNotify();
                finish();
            }
        });

        // The adapter starts empty; rows appear only when onRefreshMaintainRecordPartView passes a
        // non-empty list to setData.
        mAdapter = new MaintainRecordDetailRecyclerViewAdapter(this);

        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvPart.setLayoutManager(mLayoutManager);
        rcvPart.setAdapter(mAdapter);
        rcvPart.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * An empty or null repair man hides that line, because TextUtils.isEmpty treats both the same
     * way. With 3 parts, the content area, list and prompt are shown and the no-data view is
     * hidden. With 0 parts this is reversed, and the adapter keeps whatever data it last held.
     */
    public void onRefreshMaintainRecordPartView(SSOMaintainRecordDetailAlreadyStartResponse soMaintainRecordDetailAlreadyStartResponse) {

        if (TextUtils.isEmpty(soMaintainRecordDetailAlreadyStartResponse.getObject().getMajorRepairMan())) {
            tvRepairMan.setVisibility(View.GONE);
        } else {
            tvRepairMan.setText(soMaintainRecordDetailAlreadyStartResponse.getObject().getMajorRepairMan());
            tvRepairMan.setVisibility(View.VISIBLE);
        }

        if (soMaintainRecordDetailAlreadyStartResponse.getList().size() > 0) {
            rlContent.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            rcvPart.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.VISIBLE);
            mAdapter.setData(soMaintainRecordDetailAlreadyStartResponse.getList());
        } else {
            rlContent.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            rcvPart.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_maintain_record_detail;
    }

    /**
     * Despite the name, the message is shown as a toast, not a dialog.
     */
    public void showErrorDialog(String message) {
        ToastUtil.show(this, message);
    }

    /**
     * The result is the string "true" from "" + isEvaluateStatusChange. When the flag is false no
     * result is set, so the caller gets the default RESULT_CANCELED.
     */
    private void handleBackNotify() {
        if (isEvaluateStatusChange) {
            Intent intent = new Intent();
            intent.putExtra("result", "" + isEvaluateStatusChange);
            setResult(Activity.RESULT_OK, intent);
        }
    }
}
