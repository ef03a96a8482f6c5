/*
 * Reads the latest messages and clears stored messages of one type, using a table manager per
 * message type plus a shared message table. deleteMessageByType first empties the table for the
 * message's type code. It then clears that type in the shared table and marks it read, and finally
 * posts a NewMessageEvent. Every table manager is created fresh on each call.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;
import android.content.Context;

import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.constants.MessageType;
import com.bravobex.truck.business.drive.data.VehicleDataRepository;
import com.bravobex.truck.database.message.ConflictTableMgr;
import com.bravobex.truck.database.message.ControlResultTableMgr;
import com.bravobex.truck.database.message.EServiceStatusTableMgr;
import com.bravobex.truck.database.message.ElecfenceAlarmTableMgr;
import com.bravobex.truck.database.message.LastMileTableMgr;
import com.bravobex.truck.database.message.MaintainRemindTableMgr;
import com.bravobex.truck.database.message.MessageInfoBo;
import com.bravobex.truck.database.message.MessageTableMgr;
import com.bravobex.truck.database.message.OrderTableMgr;
import com.bravobex.truck.database.message.TServiceStatusTableMgr;
import com.bravobex.truck.database.message.VehicleExceptionTableMgr;
import com.bravobex.truck.database.message.VehicleManagerTableMgr;
import com.bravobex.truck.event.NewMessageEvent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VehicleMessageViewModel extends BaseViewModel {
    /**
     * Application context taken in the constructor and used to build each table manager in
     * deleteMessageByType.
     */
    Context mContext;

    @Inject
    VehicleDataRepository repository;

    @Inject
    public VehicleMessageViewModel(Application application) {
        super(application);
        mContext = application.getApplicationContext();
    }

    public List<MessageInfoBo> getMessageList() {
        // Uses the context from AppContext rather than mContext, and builds a new MessageTableMgr
        // on every call.
        return new MessageTableMgr(AppContext.getInstance().getApplicationContext()).getLastMessage();
    }

    public void deleteMessageByType(MessageInfoBo message) {
        // The type is stored as a String and parsed here, so a null or non-numeric type throws
        // before anything is deleted. Two type codes share the control-result table. Any code not
        // listed skips this step but still reaches the shared-table cleanup below.
        switch (Integer.parseInt(message.getType())) {
            case MessageType.MESSAGE_NEW_ELECFENCE_ALARM:
                ElecfenceAlarmTableMgr bo = new ElecfenceAlarmTableMgr(mContext);
                bo.clearMessageList();
                break;
            case MessageType.TYPE_VEHICLE_CHARGING_NOTIFY:
            case MessageType.MESSAGE_NEW_VEHICLE_CONTROL:
                ControlResultTableMgr bo1 = new ControlResultTableMgr(mContext);
                bo1.clearMessageList();
                break;
            case MessageType.MESSAGE_NEW_VEHICLE_EXCEPTION:
                VehicleExceptionTableMgr bo2 = new VehicleExceptionTableMgr(mContext);
                bo2.clearMessageList();
                break;
            case MessageType.TYPE_MAINTAIN_REMIND:
                MaintainRemindTableMgr bo3 = new MaintainRemindTableMgr(mContext);
                bo3.clearMessageList();
                break;
            case MessageType.MESSAGE_TYPE_T_SERVICE:
                TServiceStatusTableMgr bo4 = new TServiceStatusTableMgr(mContext);
                bo4.clearMessageList();
                break;
            case MessageType.MESSAGE_TYPE_E_SERVICE:
                EServiceStatusTableMgr bo5 = new EServiceStatusTableMgr(mContext);
                bo5.clearMessageList();
                break;
            case MessageType.MESSAGE_TYPE_VEHICLE_28:
                VehicleManagerTableMgr bo6 = new VehicleManagerTableMgr(mContext);
                bo6.clearMessageList();
                break;
            case MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT:
                ConflictTableMgr bo7 = new ConflictTableMgr(mContext);
                bo7.clearMessageList();
                break;
            case MessageType.MESSAGE_TYPE_LAST_MILE:
                LastMileTableMgr bo8 = new LastMileTableMgr(mContext);
                bo8.clearMessageList();
                break;
            case MessageType.MESSAGE_TYPE_ORDER_45:
                OrderTableMgr bo9 = new OrderTableMgr(mContext);
                bo9.clearMessageList();
                break;
            default:
                break;
        }
        // Runs for every type that parses, including codes with no matching table above. The type
        // is parsed again from the same string and gives the same value the switch used.
        MessageTableMgr bo = new MessageTableMgr(mContext);
        int messageType = Integer.parseInt(message.getType());
        bo.clearMessageListByType(messageType);
        bo.setReadStatusByType(messageType);
        // Posted only after both tables are updated, so subscribers that read the message tables
        // see the cleared, read state.
        EventBus.getDefault().post(new NewMessageEvent());
    }
}
