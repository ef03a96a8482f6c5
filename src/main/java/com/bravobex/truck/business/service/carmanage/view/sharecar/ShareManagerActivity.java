/*
 * Shows the share records of one vehicle, named by the "vin" intent extra, and lets the user
 * filter, create, modify, relieve and delete them. List data arrives as LiveData from
 * SecurityPasswordViewModel. Every list response goes through onGetShareInfoSuccess, which merges
 * it by the view model's request status and then shows either the list or the empty layout.
 * Relieve and delete first store a request in a field and show a confirmation on the shared
 * CommonDialog, and only send the request when the right button is pressed. For a vehicle whose
 * ownership is not "0", a successful relieve removes the vehicle from the local store instead of
 * reloading the list.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.DeleteShareRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.RelieveShareRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.DeleteShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.GetShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.RelieveShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.ShareConditionResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.viewmodel.SecurityPasswordViewModel;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;
import com.bravobex.truck.widget.WheelDialog;
import com.bravobex.truck.widget.pulltorefreshandloadview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName ShareManagerActivity
 * @Description 分享管理列表
 */
public class ShareManagerActivity extends BaseActivity implements XListView.IXListViewListener {

    private static final String TAG = "ShareManagerActivity";

    @BindView(R.id.custom_title)
    CustomTitleView customTitleView;

    @BindView(R.id.dropdownlist_share_view_ll)
    RelativeLayout dropdownlistShareViewLl;
    @BindView(R.id.dropdownlist_share_view_status_tv)
    TextView dropdownlistShareViewStatusTv;
    @BindView(R.id.lly_share_nodata)
    LinearLayout llyShareNodata;
    @BindView(R.id.xlv_share_data)
    XListView lvData;

    /**
     * Read from the "vin" intent extra in onCreate. It is used to look up vehicleBo and is passed
     * on when a new share is created.
     */
    private String mVin;
    private ShareListAdapter shareListAdapter;
    /**
     * The rows currently shown. A response with request status 0 replaces it, status 1 prepends,
     * and any other status appends. onLoadMore hands it to the view model, and a successful delete
     * removes one entry by keyid.
     */
    private List<GetShareResponse.ShareBean> shareBeanList;
    private SecurityPasswordViewModel viewModel;
    /**
     * Loaded once in onCreate for the current user id and mVin. Its ownership value decides
     * whether the filter and title action are visible, which type a request gets, and which branch
     * the relieve flow takes.
     */
    private VehicleBo vehicleBo;

    /**
     * Built by onRelieveShare and sent only when the type 3 confirmation is accepted. Each relieve
     * click replaces it, so the dialog always acts on the last item chosen.
     */
    RelieveShareRequest relieveShareRequest;
    /**
     * Built by onDeleteShare and sent when the type 4 confirmation is accepted. deleteShareSuccess
     * later reads its keyid to drop the matching row locally.
     */
    DeleteShareRequest deleteShareRequest;


    /**
     * Created lazily and reused for every prompt. Each showPromptDialog call replaces its click
     * listener, its text and its buttons.
     */
    private CommonDialog commonDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the request status and filter status it keeps survive across
        // all the reloads below.
        viewModel = ViewModelProviders.of(this).get(SecurityPasswordViewModel.class);
        shareListAdapter = new ShareListAdapter(this);
        shareBeanList = new ArrayList<>();
        mVin = getIntent().getStringExtra("vin");
        vehicleBo = new VehicleMgr(mContext).getVehicle(AppConfig.getInstance().getUserId(), mVin);
        // The first load uses an empty status string. Its result is observed for the activity
        // lifecycle and goes to the common response handler.
        viewModel.initRequestData("", vehicleBo).observe(this, new Observer<GetShareResponse>() {
            @Override
            public void onChanged(GetShareResponse getShareResponse) {
                onGetShareInfoSuccess(getShareResponse);
            }
        });

        shareListAdapter.setOnShareListItemClickListener(new ShareListAdapter.OnShareListItemClickListener() {
            @Override
            public void onItemClick(int position, GetShareResponse.ShareBean bean) {
                Intent intent = new Intent(ShareManagerActivity.this, ShareCarInfoDetailActivity.class);
                intent.putExtra("shareBean", bean);
                // Request code 1 marks the detail screen. onActivityResult sends RESULT_OK with
                // this code to onDetailViewResult.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onRelieveShareClick(int position, GetShareResponse.ShareBean bean) {
                onRelieveShare(bean);
            }

            @Override
            public void onModifyShareClick(int position, GetShareResponse.ShareBean bean) {
                //修改分享
                Intent intent = new Intent(ShareManagerActivity.this, ShareCarInfoActivity.class);
                intent.putExtra("shareBean",bean);
                // Request code 0, the same code used for creating a share. The reload afterwards
                // depends on the result code constants, not on this request code.
                startActivityForResult(intent,0);
            }

            @Override
            public void onDeleteShareClick(int position, GetShareResponse.ShareBean bean) {
                onDeleteShare(bean);
            }
        });

        initTitle();
        initView();

    }

    private void initTitle() {
        customTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        customTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否符合分享条件
                viewModel.onShareConditionRequest().observe(ShareManagerActivity.this, new Observer<ShareConditionResponse>() {
                    @Override
                    public void onChanged(ShareConditionResponse shareConditionResponse) {
                        // Follows the same pattern as the other response handlers. Code 0 is
                        // success, and the token-invalid code posts a ForceQuitEvent. The
                        // unknown-error code passes an empty message so the default text is shown,
                        // and any other code shows the server's header message.
                        if (null != shareConditionResponse && shareConditionResponse.getHeader().getCode() == 0) {
                            onShareConditionSucess();
                        } else if (null != shareConditionResponse && shareConditionResponse.getHeader().getCode() == ResultConstant.NAVINFO_TOKENID_INVALID) {
                            ForceQuitEvent quitEvent = new ForceQuitEvent();
                            EventBus.getDefault().post(quitEvent);
                        } else if (null != shareConditionResponse && shareConditionResponse.getHeader().getCode() == ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR) {
                            onShareConditionError("");
                        } else {
                            onShareConditionError(null != shareConditionResponse ? shareConditionResponse.getHeader().getMessage() : "");
                        }
                    }
                });

            }
        });
    }


    private void onDeleteShare(GetShareResponse.ShareBean bean) {
        if (bean == null) {
            return;
        }
        deleteShareRequest = new DeleteShareRequest();
        deleteShareRequest.setKeyid(bean.getKeyid());
        // Ownership "0" gives request type "1" and any other value gives "2". onRelieveShare uses
        // the same mapping.
        if ("0".equals(vehicleBo.getOwnership())) {
            deleteShareRequest.setType("1");
        } else {
            deleteShareRequest.setType("2");
        }
        // This only asks for confirmation. The delete request is sent from the dialog's right
        // button, in the type 4 branch.
        showPromptDialog("确定要删除该分享记录？", 4);
    }


    /**
     * 分享条件不符合规则
     * 有异常弹出异常信息，如果信息为空 弹出加载失败
     */
    private void onShareConditionError(String msg) {
        // A null or empty message falls back to the load-failure text. Type 2 dialogs have no
        // action in onRightClick, so this prompt only informs.
        msg = StringUtils.isEmpty(msg) ? "加载失败" : msg;
        showPromptDialog(msg, 2);
    }

    /**
     * 分享条件符合规则
     * 跳转到分享编辑界面，添加分享信息
     */
    private void onShareConditionSucess() {
        Log.d(TAG, "onShareConditionSucess");
        Intent intent = new Intent(ShareManagerActivity.this, ShareCarInfoActivity.class);
        intent.putExtra("vin", mVin);
        startActivityForResult(intent, 0);
    }


    /**
     * 初始化view,xListview
     */
    private void initView() {
        // Pull-down refresh is on and automatic loading is off. Pull-up loading is controlled
        // separately by setOnLoadEnable.
        lvData.setPullRefreshEnable(true);
        lvData.setXListViewListener(this);
        lvData.setAutoLoadEnable(false);
        lvData.setHeaderDividersEnabled(false);
        lvData.setFooterDividersEnabled(false);
        lvData.setDividerHeight(0);
        lvData.setNormalPrompt("下拉加载上一页","上拉加载下一页");

        lvData.setAdapter(shareListAdapter);
        // Load-more starts disabled. onGetShareInfoSuccess turns it on only after a full page
        // comes back.
        setOnLoadEnable(false);
        // The status filter row and the title's right action, which starts creating a share, are
        // shown only when ownership is "0".
        if ("0".equals(vehicleBo.getOwnership())) {
            dropdownlistShareViewLl.setVisibility(View.VISIBLE);
            customTitleView.setRightTextVisible(true);
        } else {
            dropdownlistShareViewLl.setVisibility(View.GONE);
            customTitleView.setRightTextVisible(false);
        }
    }

    /**
     * 分享列表加载成功
     */
    private void onGetShareInfoSuccess(GetShareResponse response) {
        if (null != response && response.getHeader().getCode() == 0) {
            // The view model's request status chooses the merge. 0 replaces the list, 1 inserts
            // the page at the front (previous page), and anything else appends it at the end.
            if (viewModel.getRequestStatus() == 0) {
                shareBeanList.clear();
                shareBeanList = response.getBody().getShareList();
            } else if (viewModel.getRequestStatus() == 1) {
                shareBeanList.addAll(0, response.getBody().getShareList());
            } else {
                shareBeanList.addAll(response.getBody().getShareList());
            }
            // The check uses the size of the page just returned, not the merged total. For
            // example, 10 rows keep pull-up enabled, while 7 rows hide the footer and disable it.
            if (response.getBody().getShareList().size() < 10) {
                setOnLoadEnable(false);
            } else {
                setOnLoadEnable(true);
            }
            showShareListView(shareBeanList);
        } else if (null != response && response.getHeader().getCode() == ResultConstant.NAVINFO_TOKENID_INVALID) {
            ForceQuitEvent quitEvent = new ForceQuitEvent();
            EventBus.getDefault().post(quitEvent);
        } else if (null != response && response.getHeader().getCode() == ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR) {
            onGetShareError("");
        } else {
            onGetShareError(null != response ? response.getHeader().getMessage() : "");
        }
        // This runs after every branch, including errors and forced quit, so the refresh and
        // load-more indicators always stop.
        onStopRefresh();
    }

    public void onStopRefresh() {
        lvData.stopRefresh();
        lvData.stopLoadMore();
    }

    private void onGetShareError(String msg) {
        msg = StringUtils.isEmpty(msg) ? "分享信息获取失败，请重试" : msg;
        // A type 1 dialog's right button re-sends the list request through reGetInfo.
        showPromptDialog(msg, 1);
    }

    /**
     * type:1.获取列表失败
     * 2.获取条件限制信息失败
     * 3.解除分享
     * 4.删除分享
     *
     * @param msg
     */
    public void showPromptDialog(String msg, int type) {
        if (null == commonDialog) {
            // Built once with the action-sheet style. Later calls reuse the same instance.
            commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        }
        // The prompt cannot be dismissed by touching outside or pressing back, so the user must
        // choose one of its buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);

        commonDialog.show();
        // Setting a new listener on each call ties the right button to the type of the latest
        // prompt.
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // Type 2 matches no branch here, so its right button does nothing beyond the
                // dialog's own handling.
                if (type == 1) {
                    //重新发送列表获取的请求
                    viewModel.reGetInfo().observe(ShareManagerActivity.this, new Observer<GetShareResponse>() {
                        @Override
                        public void onChanged(GetShareResponse getShareResponse) {
                            onGetShareInfoSuccess(getShareResponse);
                        }
                    });
                } else if (type == 3) {
                    //解除分享发送请求
                    Log.d(TAG, "relieve is :" + relieveShareRequest.getType());
                    if (relieveShareRequest != null) {
                        viewModel.doRelieveShare(relieveShareRequest).observe(ShareManagerActivity.this, new Observer<RelieveShareResponse>() {
                            @Override
                            public void onChanged(RelieveShareResponse relieveShareResponse) {
                                onRelieveShareSuccess(relieveShareResponse);
                            }
                        });
                    }
                } else if (type == 4) {
                    //删除分享信息请求
                    if (deleteShareRequest != null) {
                        viewModel.doDeleteShare(deleteShareRequest).observe(ShareManagerActivity.this, new Observer<DeleteShareResponse>() {
                            @Override
                            public void onChanged(DeleteShareResponse deleteShareResponse) {
                                deleteShareSuccess(deleteShareResponse);
                            }
                        });
                    }
                }

            }
        });
        // The content and button labels are set after show(). Type 2 passes an empty left label
        // and keeps only the acknowledgment button.
        commonDialog.setContentStr(msg);
        if (type == 1) {
            commonDialog.setDialogBtnStr("取消", "重试");
        } else if (type == 2) {
            commonDialog.setDialogBtnStr("", "知道了");
        } else if (type == 3) {
            commonDialog.setDialogBtnStr("取消", "解除");
        } else if (type == 4) {
            commonDialog.setDialogBtnStr("取消", "确定");
        }
    }

    private void deleteShareSuccess(DeleteShareResponse response) {
        if (null != response && response.getHeader().getCode() == 0) {
            // On success the row is removed locally instead of reloading the list.
            onDeleteShareSucess(deleteShareRequest.getKeyid());
        } else if (null != response && response.getHeader().getCode() == ResultConstant.NAVINFO_TOKENID_INVALID) {
            ForceQuitEvent quitEvent = new ForceQuitEvent();
            EventBus.getDefault().post(quitEvent);
        } else if (null != response && response.getHeader().getCode() == ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR) {
            onDeleteShareError("");
        } else {
            onDeleteShareError(null != response ? response.getHeader().getMessage() : "");
        }

    }

    private void onRelieveShareSuccess(RelieveShareResponse response) {
        if (null != response && response.getHeader().getCode() == 0) {
            //重新获取分享信息列表
            if ("0".equals(vehicleBo.getOwnership())) {
                viewModel.initRequestData(viewModel.getStatus(), vehicleBo).observe(this, new Observer<GetShareResponse>() {
                    @Override
                    public void onChanged(GetShareResponse getShareResponse) {
                        onGetShareInfoSuccess(getShareResponse);
                    }
                });
            } else {
                Log.d(TAG, "非车主");
                relieveByShare();
            }
        } else if (null != response && response.getHeader().getCode() == ResultConstant.NAVINFO_TOKENID_INVALID) {
            ForceQuitEvent quitEvent = new ForceQuitEvent();
            EventBus.getDefault().post(quitEvent);
        } else if (null != response && response.getHeader().getCode() == ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR) {
            onRelieveShareError("");
        } else {
            onRelieveShareError(null != response ? response.getHeader().getMessage() : "");
        }
    }

    private void onDeleteShareSucess(String keyid) {
        // Only the first row with a matching keyid is removed. If none matches, the list is shown
        // again unchanged.
        for (int i = 0; i < shareBeanList.size(); i++) {
            if (shareBeanList.get(i).getKeyid().equals(keyid)) {
                shareBeanList.remove(i);
                break;
            }
        }
        showShareListView(shareBeanList);
    }


    private void onRelieveShareError(String msg) {
        msg = StringUtils.isEmpty(msg) ? "解除分享失败，请重试" : msg;
        // Relieve and delete failures use a toast, unlike list and condition failures, which use
        // the dialog.
        ToastUtil.showToast(this, msg);
    }

    private void onDeleteShareError(String msg) {
        msg = StringUtils.isEmpty(msg) ? "删除分享失败，请重试" : msg;
        ToastUtil.showToast(this, msg);
    }


    /**
     * 显示列表
     *
     * @param list
     */
    public void showShareListView(List<GetShareResponse.ShareBean> list) {
        // A null or empty list shows the no-data layout and leaves the adapter's data unchanged,
        // while hidden, until a non-empty list arrives.
        if (null != list && list.size() > 0) {
            llyShareNodata.setVisibility(View.GONE);
            lvData.setVisibility(View.VISIBLE);
            shareListAdapter.setData(list);
        } else {
            llyShareNodata.setVisibility(View.VISIBLE);
            lvData.setVisibility(View.GONE);
        }
    }


    /**
     * 设置上拉加载功能
     *
     * @param enable 是否开启
     */
    public void setOnLoadEnable(boolean enable) {
        // Enabling shows the footer and turns on pull-up loading. Disabling hides the footer and
        // turns it off.
        if (enable) {//开启加载
            lvData.showFooter();
            lvData.setPullLoadEnable(true);
        } else {//关闭加载
            lvData.hideFooter();
            lvData.setPullLoadEnable(false);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_share_manager;
    }


    @Override
    public void onRefresh() {
        //向后台请求刷新，请求最新消息
        viewModel.initRequestData(viewModel.getStatus(), vehicleBo).observe(this, new Observer<GetShareResponse>() {
            @Override
            public void onChanged(GetShareResponse getShareResponse) {
                onGetShareInfoSuccess(getShareResponse);
            }
        });
    }

    @Override
    public void onLoadMore() {
        //向后台请求更多，请求更多消息
        viewModel.onLoadMoreShare(shareBeanList).observe(this, new Observer<GetShareResponse>() {
            @Override
            public void onChanged(GetShareResponse getShareResponse) {
                onGetShareInfoSuccess(getShareResponse);
            }
        });
    }

    @OnClick(R.id.dropdownlist_share_view_ll)
    public void onClick(View v) {
        if (v.getId() == R.id.dropdownlist_share_view_ll) {
            showRadiusList();
        }
    }

    private void showRadiusList() {
        WheelDialog wheelDialog = new WheelDialog(this, R.style.ActionSheetDialogStyle, "确定");
        wheelDialog.setLoopViewExtra("");
        // The label order matters. Index 0 sends status "4", and index n > 0 sends n - 1. For
        // example, "已过期" at index 3 sends "2".
        String[] strings = new String[]{"全部", "已分享", "已解除", "已过期", "未生效"};
        // The wheel starts on the label currently shown in the filter text view.
        wheelDialog.initData(strings, dropdownlistShareViewStatusTv.getText().toString());
        wheelDialog.setOnWheelDialogSelectListener(new WheelDialog.OnWheelDialogSelectListener() {

            @Override
            public void onSelect(String string, int index) {
                // The label is updated before the request is sent, so later reloads through
                // getStatus stay in step with the text shown.
                dropdownlistShareViewStatusTv.setText(string);
                if (index == 0) {
                    viewModel.initRequestData("4", vehicleBo).observe(ShareManagerActivity.this, new Observer<GetShareResponse>() {
                        @Override
                        public void onChanged(GetShareResponse getShareResponse) {
                            onGetShareInfoSuccess(getShareResponse);
                        }
                    });
                } else if (index > 0) {
                    viewModel.initRequestData((index - 1) + "", vehicleBo).observe(ShareManagerActivity.this, new Observer<GetShareResponse>() {
                        @Override
                        public void onChanged(GetShareResponse getShareResponse) {
                            onGetShareInfoSuccess(getShareResponse);
                        }
                    });
                }

            }
        });

        wheelDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The create and update result codes trigger a reload whatever the request code was. This
        // check runs before the request code 1 branch.
        if(resultCode==ActivityResultCode.CREATE_SHARE_SUCESS || resultCode==ActivityResultCode.UPDATE_SHARE_SUCESS ){
            viewModel.initRequestData(viewModel.getStatus(), vehicleBo).observe(this, new Observer<GetShareResponse>() {
                @Override
                public void onChanged(GetShareResponse getShareResponse) {
                    onGetShareInfoSuccess(getShareResponse);
                }
            });
        } else if(requestCode==1 && resultCode==RESULT_OK){
            onDetailViewResult(data);
        }
    }

    /**
     * 分享列表界面解除分享
     * @param bean
     */
    public void onRelieveShare(GetShareResponse.ShareBean bean) {
        if(bean==null){
            return;
        }
        // With ownership "1", relieving is refused while the cached control status is anything
        // other than -1.
        if("1".equals(vehicleBo.getOwnership())){
            if(AppCache.getInstance().getControlStatusBean().getStatus()!=-1){
                ToastUtil.showToast(this,"有远程控制指令正在执行，请稍后重试");
                return;
            }
        }
        // The keyid comes from the clicked row. The type is set below from ownership, as in
        // onDeleteShare.
        relieveShareRequest = new RelieveShareRequest();
        relieveShareRequest.setKeyid(bean.getKeyid());
        String dailogStr = "确定要解除分享？";
        // With ownership "0", type "1" is used and the text depends on serviceType "1", "2" or
        // "0". Any other serviceType keeps the default question.
        if ("0".equals(vehicleBo.getOwnership())) {
            relieveShareRequest.setType("1");
            if ("1".equals(bean.getServiceType())) {
                dailogStr = "解除分享后，对方将不能继续使用尊享服务相关功能。";
            } else if ("2".equals(bean.getServiceType())) {
                dailogStr = "解除分享后，对方将不能继续使用尊享服务相关功能。如果对方已获取钥匙且未联网，在钥匙过期前对方的蓝牙钥匙仍可用，如果不想让对方继续使用，请到蓝牙钥匙页面更换钥匙！";
            } else if ("0".equals(bean.getServiceType())) {
                dailogStr = "解除分享后，如果对方已获取钥匙且未联网，在钥匙过期前对方的蓝牙钥匙仍可用，如果不想让对方继续使用，请到蓝牙钥匙页面更换钥匙！";
            }
        } else {
            // With any other ownership, type "2" is used and the texts are worded for the person
            // receiving the share.
            relieveShareRequest.setType("2");
            if ("1".equals(bean.getServiceType())) {
                dailogStr = "解除分享后您将不能继续使用尊享服务相关功能。";
            } else if ("2".equals(bean.getServiceType())) {
                dailogStr = "解除分享后将不能继续使用尊享服务和蓝牙钥匙相关功能。";
            } else if ("0".equals(bean.getServiceType())) {
                dailogStr = "解除分享后将不能继续使用蓝牙服务相关功能。";
            }
        }
        //弹出确认弹框，根据分享权限，给出提示语。
        showPromptDialog(dailogStr, 3);
    }

    /**
     * 分享详情界面带出数据
     */
    public void onDetailViewResult(Intent data) {
        // Both a non-empty "type" and a "shareBean" extra are needed, otherwise nothing happens.
        // The vin is taken from the returned bean, not from mVin.
        if(null!=data){
            String type="";
            GetShareResponse.ShareBean shareBean = null;
            String vin = null;
            if(data.hasExtra("type")){
                type = data.getStringExtra("type");
            }
            if(data.hasExtra("shareBean")){
                shareBean = (GetShareResponse.ShareBean)data.getSerializableExtra("shareBean");
                vin = shareBean.getVin();
            }
            if(StringUtils.isEmpty(type) || shareBean==null ){
                return;
            }
            VehicleMgr vehicleMgr = new VehicleMgr(mContext);
            // The vehicle is looked up again by the bean's vin, so the reload below uses this
            // record rather than the field vehicleBo.
            VehicleBo mVehicleBo = vehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), vin);
            // Type "1" with an ownership other than "0" goes to the local vehicle removal. Every
            // other case reloads the list with the current filter status.
            if("1".equals(type) && (!"0".equals(mVehicleBo.getOwnership()))){
                relieveByShare();
            }else{
                viewModel.initRequestData(viewModel.getStatus(), mVehicleBo).observe(this, new Observer<GetShareResponse>() {
                    @Override
                    public void onChanged(GetShareResponse getShareResponse) {
                        onGetShareInfoSuccess(getShareResponse);
                    }
                });
            }
        }

    }


    /**
     * 解除分享
     */
    private void relieveByShare() {
        // Deletes vehicleBo's vin for the current user, then reads the remaining vehicle list.
        // With none left, the user's vehicle vin is cleared and the screen stays open. Otherwise
        // the first remaining vehicle becomes current and the activity finishes. Nothing happens
        // if there is no current user or vehicleBo is null.
        VehicleMgr vehicleMgr = new VehicleMgr(ShareManagerActivity.this);
        //更新界面，清理vin，删除vin，返回上一界面
        UserBo curUser = AppCache.getInstance().getCurUserInfo();
        if (null != curUser && null!=vehicleBo) {
            vehicleMgr.deleteVehicleByVin(curUser.getUserId(), vehicleBo.getVin());
            List<VehicleBo> vehicleBeans = vehicleMgr.getVehicleList();
            if(null==vehicleBeans || vehicleBeans.size()==0){
                UserTableMgr userTableMgr = new UserTableMgr(ShareManagerActivity.this);
                // The saved user no longer points at any vehicle.
                curUser.setVehicleVin(null);
                userTableMgr.saveUser(curUser);
                if (AppConfig.getInstance().isSSOLogin()) {
                    // This runs only for SSO logins and updates the SSO user record by the user
                    // id.
                    new SSOUserTableMgr(ShareManagerActivity.this).updateSSOUserByTSBUserID(curUser.getUserId());
                }
                // These calls come after the user record is saved. They reload the app config and
                // the cached user and vehicle info.
                AppConfig.getInstance().Init(ShareManagerActivity.this);
                AppCache.getInstance().UpdateUserInfo(ShareManagerActivity.this);
                AppCache.getInstance().UpdateVehicleInfo(ShareManagerActivity.this);
            }else{
                if (null != vehicleBeans && vehicleBeans.size() > 0) {
                    // The first vehicle in the list becomes the user's current vehicle, is saved,
                    // and the same config and cache refresh follows.
                    curUser.setVehicleVin(vehicleBeans.get(0).getVin());
                    UserTableMgr userTableMgr = new UserTableMgr(ShareManagerActivity.this);
                    userTableMgr.saveUser(curUser);
                    if (AppConfig.getInstance().isSSOLogin()) {
                        new SSOUserTableMgr(ShareManagerActivity.this).updateSSOUserByTSBUserID(curUser.getUserId());
                    }
                    AppConfig.getInstance().Init(ShareManagerActivity.this);
                    AppCache.getInstance().UpdateUserInfo(ShareManagerActivity.this);
                    AppCache.getInstance().UpdateVehicleInfo(ShareManagerActivity.this);
                }
                // This is reached only when at least one vehicle remains, so the screen for the
                // removed vehicle is closed.
                finish();
            }
        }
    }


}
