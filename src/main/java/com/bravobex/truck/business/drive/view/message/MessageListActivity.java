/*
 * Shows the stored messages of one category, chosen by the int extra "type", in a list drawn by
 * MesssageListAdapter. onCreate reads the type, sets the title and the list's click and long-press
 * handlers, then builds the adapter and the order-cancel dialogs. onResume and the
 * EVENT_MESSAGE_NOTIFY event both mark the category read through MessageTableMgr and reload it
 * with initData. A confirmed long press calls deleteData, which removes the message's detail row
 * from its type-specific table, then the summary row, then reloads. The datas field holds the last
 * loaded list, and every click or delete position indexes into it.
 */
package com.bravobex.truck.business.drive.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.constants.MessageType;
import com.bravobex.truck.business.service.carmanage.view.carbind.VinIdentificationActivity;
import com.bravobex.truck.database.message.ConflictTableMgr;
import com.bravobex.truck.database.message.ControlResultTableMgr;
import com.bravobex.truck.database.message.EServiceStatusTableMgr;
import com.bravobex.truck.database.message.ElecfenceAlarmTableMgr;
import com.bravobex.truck.database.message.LastMileTableMgr;
import com.bravobex.truck.database.message.MaintainRemindTableMgr;
import com.bravobex.truck.database.message.MassTableMgr;
import com.bravobex.truck.database.message.MessageInfoBo;
import com.bravobex.truck.database.message.MessageTableMgr;
import com.bravobex.truck.database.message.OrderTableMgr;
import com.bravobex.truck.database.message.TServiceStatusTableMgr;
import com.bravobex.truck.database.message.VehicleExceptionTableMgr;
import com.bravobex.truck.database.message.VehicleManagerMessageBo;
import com.bravobex.truck.database.message.VehicleManagerTableMgr;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.dialog.DeleteDialog;
import com.bravobex.truck.event.BaseEvent;
import com.bravobex.truck.widget.CustomTitleView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Opened through this ARouter path; callers pass the category as the int extra "type".
 */
@Route(path = "/vehicle/message/list/category")
public class MessageListActivity extends BaseActivity {

    /**
     * Looked up by hand in initView rather than bound by ButterKnife.
     */
    private CustomTitleView customTitleView;
    /**
     * Package-private so the generated MessageListActivity_ViewBinding can assign it directly; it
     * is null until ButterKnife.bind runs.
     */
    @BindView(R.id.lv_messagelist)
    ListView lvData;
    @BindView(R.id.iv_null_data)
    ImageView ivNullData;
    private MesssageListAdapter mAdapter;
    /**
     * Category shown on this screen; it sets the title, which messages are loaded and which are
     * marked read.
     */
    private int type;
    /**
     * Last result of getMessageListByType; it may be null or empty, and it is replaced on every
     * reload.
     */
    private List<MessageInfoBo> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because initView attaches listeners to lvData.
        ButterKnife.bind(this);
        // Without the extra, the vehicle-control category is shown.
        type = getIntent().getIntExtra("type", MessageType.MESSAGE_NEW_VEHICLE_CONTROL);
        initView();
        // Created after initView but before onResume, so initData always finds it; true selects
        // list mode, where only electric-fence alarm rows show the arrow.
        mAdapter = new MesssageListAdapter(mContext, true);
        mAdapter.setListener(new MesssageListAdapter.OnOrderCancelClickListener() {
            @Override
            public void onOrderCancelClick(boolean orderable, String taskRecordId, String messageId) {
                // The adapter passes true while the order is uncancelled and at most 30 minutes
                // old, and false once it is older.
                if (orderable){
                    CommonDialog commonDialog = new CommonDialog(MessageListActivity.this, R.style.ActionSheetDialogStyle);
                    commonDialog.setCanceledOnTouchOutside(false);
                    commonDialog.setCancelable(false);
                    commonDialog.show();
                    commonDialog.setContentStr("您确定要取消本次预约么？");
                    commonDialog.setDialogBtnStr("暂不取消", "取消预约");
                    commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
                        @Override
                        public void onLeftClick() {
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            // Confirming hands the order's task record id and message id on to
                            // cancelOrder.
                            cancelOrder(taskRecordId, messageId);
                        }
                    });
                    commonDialog.settingLayout(R.dimen.dimen_common_270,R.dimen.dimen_common_153);
                }else {
                    CommonDialog commonDialog = new CommonDialog(MessageListActivity.this, R.style.ActionSheetDialogStyle);
                    commonDialog.setCanceledOnTouchOutside(false);
                    commonDialog.setCancelable(false);
                    commonDialog.show();
                    commonDialog.setContentStr("已超时，不能取消本次预约了");
                    // Only a right-hand label is set, and both handlers below just dismiss,
                    // because a timed-out order offers nothing to confirm.
                    commonDialog.setDialogBtnStr(null, "确定");
                    commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
                        @Override
                        public void onLeftClick() {
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            commonDialog.dismiss();
                        }
                    });
                    commonDialog.settingLayout(R.dimen.dimen_common_270,R.dimen.dimen_common_153);
                }
            }
        });
        lvData.setAdapter(mAdapter);
    }

    private void cancelOrder(String taskRecordId, String messageId) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the whole category read before loading, so each return to the screen reloads the
        // list and shows it as read.
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        messageTableMgr.setReadStatusByType(type);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        customTitleView = findViewById(R.id.custom_title);
        customTitleView.setLeftClickListener((v) -> {
            finish();
        });

        // There is no default branch, so an unlisted type keeps whatever title the layout gives.
        switch (type) {
            case MessageType.MESSAGE_TYPE_MASS:
                customTitleView.setTitleText("系统通知");
                break;
            case MessageType.MESSAGE_TYPE_NEW_FEEDBACK_REMIND:
                customTitleView.setTitleText("意见反馈");
                break;
            case MessageType.MESSAGE_NEW_VEHICLE_CONTROL:
                customTitleView.setTitleText(getResources().getString(R.string.m_list_control));
                break;
            case MessageType.MESSAGE_TYPE_T_SERVICE:
                customTitleView.setTitleText(getResources().getString(R.string.m_list_t_service));
                break;
            case MessageType.MESSAGE_NEW_ELECFENCE_ALARM:
                customTitleView.setTitleText(getResources().getString(R.string.m_list_elecfence));
                break;
            case MessageType.MESSAGE_TYPE_E_SERVICE:
                customTitleView.setTitleText(getResources().getString(R.string.m_list_e_service));
                break;
            case MessageType.TYPE_MAINTAIN_REMIND:
                customTitleView.setTitleText(getResources().getString(R.string.m_list_maintain));
                break;
            case MessageType.MESSAGE_NEW_VEHICLE_EXCEPTION:
                customTitleView.setTitleText(getResources().getString(R.string.m_list_vehicle));
                break;
            case MessageType.MESSAGE_TYPE_VEHICLE_28:
                customTitleView.setTitleText("车辆管理通知");
                break;
            case MessageType.MESSAGE_TYPE_LAST_MILE:
                customTitleView.setTitleText("最后一公里导航提醒");
                break;
            case MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT:
                customTitleView.setTitleText("帐号异常提醒");
                break;
            case MessageType.MESSAGE_TYPE_ORDER_45:
                customTitleView.setTitleText("一键预约提醒");
                break;

        }
        // The position indexes datas; a vehicle-manager record whose msgType is "31" or "32" opens
        // VinIdentificationActivity.
        lvData.setOnItemClickListener((parent, view, position, id) -> {
            if (type == MessageType.MESSAGE_NEW_ELECFENCE_ALARM) {
                ElecfenceAlarmTableMgr mgr = new ElecfenceAlarmTableMgr(mContext);
                mgr.getMessageById(datas.get(position).getId());
            } else if (type == MessageType.MESSAGE_TYPE_VEHICLE_28) {
                VehicleManagerTableMgr mgr = new VehicleManagerTableMgr(mContext);
                VehicleManagerMessageBo bo = mgr.getMessageById(datas.get(position).getId());
                if (bo != null) {
                    String msgType = bo.getMsgType();
                    if ("31".equals(msgType) || "32".equals(msgType)) {
                        startActivity(new Intent(mContext, VinIdentificationActivity.class));
                    }
                }

            } else if (type == MessageType.MESSAGE_TYPE_LAST_MILE){
                LastMileTableMgr mgr = new LastMileTableMgr(mContext);
                mgr.getMessageById(datas.get(position).getId());
            } else if (type == MessageType.MESSAGE_TYPE_MASS){
                MassTableMgr mgr = new MassTableMgr(mContext);
                mgr.getMessageById(datas.get(position).getId());
            }
        });
        lvData.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                DeleteDialog dialog = new DeleteDialog(mContext, R.style.ActionSheetDialogStyle, "确认删除？");
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnDeleteFavoriteClickListener(new DeleteDialog.OnDeleteFavoriteClickListener() {
                    @Override
                    public void onOkClick() {
                        // The position is captured at press time, but datas is read when the user
                        // confirms.
                        deleteData(position);
                    }
                });
                dialog.show();

                // Returning true consumes the long press, so the item-click listener does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * Deletes the row at position from the database and reloads; with nothing loaded it returns at
     * once.
     */
    private void deleteData(int position) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        MessageInfoBo bo = datas.get(position);
        // This local shadows the field and takes the message's own stored type; a non-numeric
        // value throws NumberFormatException.
        int type = Integer.parseInt(bo.getType());
        String id = bo.getId();
        //先把详细信息删除
        switch (type) {
            case MessageType.MESSAGE_NEW_VEHICLE_CONTROL:
                new ControlResultTableMgr(mContext).deleteMessageById(id);
                break;

            case MessageType.MESSAGE_NEW_ELECFENCE_ALARM:
                new ElecfenceAlarmTableMgr(mContext).deleteMessageById(id);
                break;

            case MessageType.MESSAGE_TYPE_VEHICLE_28:
                new VehicleManagerTableMgr(mContext).deleteMessageById(id);
                break;
            case MessageType.MESSAGE_TYPE_ORDER_45:
                new OrderTableMgr(mContext).deleteMessageById(id);
                break;
            case MessageType.MESSAGE_NEW_VEHICLE_EXCEPTION:
                new VehicleExceptionTableMgr(mContext).deleteMessageById(id);
                break;
            case MessageType.MESSAGE_TYPE_E_SERVICE:
                new EServiceStatusTableMgr(mContext).deleteMessageById(id);
                break;
            case MessageType.MESSAGE_TYPE_T_SERVICE:
                new TServiceStatusTableMgr(mContext).deleteMessageById(id);
                break;
            case MessageType.TYPE_MAINTAIN_REMIND:
                new MaintainRemindTableMgr(mContext).deleteMessageById(id);
                break;
            case MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT:
                new ConflictTableMgr(mContext).deleteMessageById(id);
                break;

        }
        //再把总的messageinfo 表删掉
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        // The same id keys both the detail row and the summary row.
        messageTableMgr.deleteMessageById(id);
        // Reloading replaces datas, so later positions match the shortened list; if it is now
        // empty, the empty image is shown.
        initData();
    }

    /**
     * Reloads the current category and switches between the list and the empty image.
     */
    private void initData() {
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        datas = messageTableMgr.getMessageListByType(type);
        // On an empty result setDataList is skipped and the adapter keeps its old rows, so hiding
        // the ListView is what stops them from showing.
        if (datas == null || datas.size() == 0) {
            ivNullData.setVisibility(View.VISIBLE);
            lvData.setVisibility(View.GONE);
            return;
        }
        ivNullData.setVisibility(View.GONE);
        lvData.setVisibility(View.VISIBLE);
        // setDataList stores the list and calls notifyDataSetChanged to redraw.
        mAdapter.setDataList(datas);
    }

    /**
     * An EventBus subscriber that first lets BaseActivity handle the event. EVENT_MESSAGE_NOTIFY
     * gets the same mark-read-and-reload as onResume, so messages that arrive while the screen is
     * open appear already read.
     */
    @Override
    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case BaseEvent.EVENT_MESSAGE_NOTIFY:
                MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
                messageTableMgr.setReadStatusByType(type);
                initData();
                break;
        }
    }
}
