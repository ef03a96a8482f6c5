/*
 * Turns a stored message record into the text shown for it. mapContent parses the record's type
 * string to an int and switches on it. Most codes open the matching table manager with the
 * application context, look up the row by message id and return its text, while two codes return
 * fixed text with no lookup. An unknown or unparsable type, or a missing row, gives an empty
 * string, except the last-mile case, which always wraps the name in a sentence. Four lookups also
 * pass the user id and VIN to the row, which builds the text from them.
 */
package com.bravobex.truck.business.drive.view.message;

import android.content.Context;

import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.database.message.ConflictBo;
import com.bravobex.truck.database.message.ConflictTableMgr;
import com.bravobex.truck.database.message.ControlResultBo;
import com.bravobex.truck.database.message.ControlResultTableMgr;
import com.bravobex.truck.database.message.EServiceStatusBo;
import com.bravobex.truck.database.message.EServiceStatusTableMgr;
import com.bravobex.truck.database.message.ElecfenceAlarmBo;
import com.bravobex.truck.database.message.ElecfenceAlarmTableMgr;
import com.bravobex.truck.database.message.LastMileBo;
import com.bravobex.truck.database.message.LastMileTableMgr;
import com.bravobex.truck.database.message.MaintainRemindBo;
import com.bravobex.truck.database.message.MaintainRemindTableMgr;
import com.bravobex.truck.database.message.MassBo;
import com.bravobex.truck.database.message.MassTableMgr;
import com.bravobex.truck.database.message.MessageInfoBo;
import com.bravobex.truck.database.message.OrderBo;
import com.bravobex.truck.database.message.OrderTableMgr;
import com.bravobex.truck.database.message.TServiceStatusBo;
import com.bravobex.truck.database.message.TServiceStatusTableMgr;
import com.bravobex.truck.database.message.VehicleExceptionBo;
import com.bravobex.truck.database.message.VehicleExceptionTableMgr;
import com.bravobex.truck.database.message.VehicleManagerMessageBo;
import com.bravobex.truck.database.message.VehicleManagerTableMgr;

/*
 * 功能描述： 解析消息队列中的消息内容
 */
public class MessageContentMapper {

    /**
     * Type codes matched against the parsed type in mapContent; each has exactly one case there,
     * and any code without a case maps to empty text.
     */
    private static final int MESSAGE_TYPE_MASS = 10;
    private static final int MESSAGE_TYPE_ELECFENCE_ALARM = 11;
    private static final int MESSAGE_TYPE_EXCEPTION = 15;
    private static final int MESSAGE_TYPE_REMIND = 18;
    private static final int MESSAGE_TYPE_RETURN = 22;
    private static final int MESSAGE_TYPE_TSERVICE = 23;
    private static final int MESSAGE_TYPE_ESERVICE = 24;
    private static final int MESSAGE_TYPE_C = 28;
    private static final int MESSAGE_TYPE_CONFLICT = 37;
    private static final int MESSAGE_TYPE_LAST = 43;
    private static final int MESSAGE_TYPE_ORDER = 45;
    private static final int MESSAGE_TYPE_CONTROL = 204;
    private static final int MESSAGE_TYPE_REPLY = 206;

    /** 字符串转换为int，非数字，返回0 **/
    private static int getMessageIntType(final String type) {
        // parseInt also throws NumberFormatException for null, so null, "abc", " 22" with a space,
        // or "99999999999" beyond int range all become 0, while "+22" parses to 22; no case
        // matches 0, so those messages get empty text.
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 通过消息ID，查询消息内容** */
    public static String mapContent(MessageInfoBo bean) {
        // bean must be non-null; the empty starting value is what the default branch returns, for
        // example for type 0 from a bad type string.
        String result = "";
        Context context = AppContext.getInstance().getApplicationContext();
        // Example: type "43" parses to 43, loads the last-mile row for the id and wraps its name;
        // type "206" returns the fixed reply text with no lookup.
        switch (getMessageIntType(bean.getType())) {
            case MESSAGE_TYPE_CONTROL:
                result = getContentControl(context, bean.getId(), bean.getUserId(), bean.getVin());
                break;
            case MESSAGE_TYPE_RETURN:
                // Same fixed text for every message of this type, whatever its id.
                result = getEvaluateContent(context);
                break;
            case MESSAGE_TYPE_LAST:
                result = getContentLastMile(context, bean.getId());
                // Wrapping happens even when no row exists, giving the sentence with an empty
                // destination, so this case never yields an empty string.
                result = "您的爱车设置目的地" + result + "，您可以通过步行导航到达目的地";
                break;
            case MESSAGE_TYPE_ELECFENCE_ALARM:
                result = getContentElecfence(context, bean.getId(), bean.getUserId(), bean.getVin());
                break;
            case MESSAGE_TYPE_EXCEPTION:
                result = getContentException(context, bean.getId(), bean.getUserId(), bean.getVin());
                break;
            case MESSAGE_TYPE_REMIND:
                result = getContentRemind(context, bean.getId(), bean.getUserId(), bean.getVin());
                break;
            case MESSAGE_TYPE_ORDER:
                result = getOrderContent(context, bean.getId());
                break;
            case MESSAGE_TYPE_TSERVICE:
                result = getTServiceContent(context, bean.getId());
                break;
            case MESSAGE_TYPE_ESERVICE:
                result = getEServiceContent(context, bean.getId());
                break;
            case MESSAGE_TYPE_MASS:
                result = getMassContent(context, bean.getId());
                break;
            case MESSAGE_TYPE_REPLY:
                result = "您收到了新的回复";
                break;
            case MESSAGE_TYPE_C:
                result = getVehicleManagerContent(context, bean.getId());
                break;
            case MESSAGE_TYPE_CONFLICT:
                result = getConflictContent(context, bean.getId());
                break;
            default:
                break;
        }
        return result;
    }

    /** 接受最后一公里消息,并从数据库中获取**/
    private static String getContentLastMile(Context context, String id) {
        // Each helper builds a new table manager per call, so nothing is cached between messages;
        // a null row leaves the result empty.
        String result = "";
        LastMileTableMgr mgr = new LastMileTableMgr(context);
        LastMileBo res = mgr.getMessageById(id);
        if (res != null) {
            result = res.getName();
        }
        return result;
    }

    /** 控车消息获取指定的消息内容**/
    private static String getContentControl(Context context, String id, String userId, String vin) {
        String result = "";
        ControlResultTableMgr messageIdMgr = new ControlResultTableMgr(context);
        ControlResultBo controlResultBo = messageIdMgr.getMessageById(id);
        if (null != controlResultBo) {
            // The control row formats its own text from the user id and VIN, unlike the lookups
            // that return a stored content field.
            result = controlResultBo.getMessageContent(context, userId, vin);
        }
        return result;
    }

    /** 电子围栏获取指定的消息内容 **/
    private static String getContentElecfence(Context context, String id, String userId, String vin) {
        String result = "";
        ElecfenceAlarmTableMgr messageIdMgr = new ElecfenceAlarmTableMgr(context);
        ElecfenceAlarmBo elecfenceAlarmBo = messageIdMgr.getMessageById(id);
        if (null != elecfenceAlarmBo) {
            // Same pattern as the control lookup: the alarm row builds its text from the user id
            // and VIN.
            result = elecfenceAlarmBo.getMessageContent(context, userId, vin);
        }
        return result;
    }

    private static String getOrderContent(Context context, String id) {
        String result = "";
        OrderTableMgr orderTableMgr = new OrderTableMgr(context);
        OrderBo orderBo = orderTableMgr.getMessageById(id);
        if (null != orderBo) {
            result = orderBo.getContent();
        }
        return result;
    }

    /** 车况消息**/
    private static String getContentException(Context context, String id, String userId, String vin) {
        String result = "";
        VehicleExceptionTableMgr messageIdMgr = new VehicleExceptionTableMgr(context);
        VehicleExceptionBo vehicleExceptionBo = messageIdMgr.getMessageById(id);
        if (null != vehicleExceptionBo) {
            result = vehicleExceptionBo.getMessageContent(context, userId, vin);
        }
        return result;
    }

    /** 维保消息**/
    private static String getContentRemind(Context context, String id, String userId, String vin) {
        String result = "";
        MaintainRemindTableMgr messageIdMgr = new MaintainRemindTableMgr(context);
        MaintainRemindBo maintainRemindBo = messageIdMgr.getMessageById(id);
        if (null != maintainRemindBo) {
            result = maintainRemindBo.getMessageContent(context, userId, vin);
        }
        return result;
    }

    /**
     * Returns the stored content field of the matching row, or an empty string when no row has
     * this id.
     */
    private static String getTServiceContent(Context context, String id) {
        String result = "";
        TServiceStatusTableMgr mgr = new TServiceStatusTableMgr(context);
        TServiceStatusBo tServiceStatusBo = mgr.getMessageById(id);
        if (null != tServiceStatusBo) {
            result = tServiceStatusBo.getContent();
        }
        return result;
    }

    private static String getEServiceContent(Context context, String id) {
        String result = "";
        EServiceStatusTableMgr messageIdMgr = new EServiceStatusTableMgr(context);
        EServiceStatusBo eServiceStatusBo = messageIdMgr.getMessageById(id);
        if (null != eServiceStatusBo) {
            // Unlike the other lookups, this takes the receipt status field, so that status is
            // what the message shows.
            result = eServiceStatusBo.getReceiptStatus();
        }
        return result;
    }

    private static String getMassContent(Context context, String id) {
        String result = "";
        MassTableMgr messageIdMgr = new MassTableMgr(context);
        MassBo messageBo = messageIdMgr.getMessageById(id);
        if (messageBo != null) {
            result = messageBo.getContent();
        }
        return result;
    }

    private static String getVehicleManagerContent(Context context, String id) {
        String result = "";
        VehicleManagerTableMgr messageIdMgr = new VehicleManagerTableMgr(context);
        VehicleManagerMessageBo messageBo = messageIdMgr.getMessageById(id);
        if (messageBo != null) {
            result = messageBo.getContent();
        }
        return result;
    }

    private static String getConflictContent(Context context, String id) {
        String result = "";
        ConflictTableMgr tableMgr = new ConflictTableMgr(context);
        ConflictBo conflictBo = tableMgr.getMessageById(id);
        if (conflictBo != null) {
            result = conflictBo.getContent();
        }
        return result;
    }

    /** 评价消息内容**/
    private static String getEvaluateContent(Context context) {
        return "您有一条服务需要评价,您的满意是我们不懈的追求！";
    }

}
