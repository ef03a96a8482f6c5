/*
 * Holds one row of the message index (id, numeric type code kept as text, creation time, status,
 * vehicle VIN and user id) and turns it into what a message list shows. Each display method parses
 * the type text through getMessageIntType, and the same switch over MessageType constants then
 * picks a title, an icon or a content string. Content is fetched from a per-type table manager
 * keyed by this message's id, so getContent needs a Context and reads the database on every call.
 * Creation time may be a date string or a numeric string, and getFormatTime accepts both forms.
 */
package com.bravobex.truck.database.message;

import android.content.Context;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.constants.MessageType;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;

public class MessageInfoBo {
    private String id;
    /**
     * Numeric message type stored as a string; every display method parses it through
     * getMessageIntType, so a non-numeric or missing value behaves as type 0.
     */
    private String type;
    /**
     * Holds either a date string that TimeUtils.isValidDate accepts or a decimal number parsed
     * with Long.parseLong; getFormatTime and the time handling in MessageTableMgr depend on one of
     * the two forms being present.
     */
    private String createTime;
    private String status;
    /**
     * Optional for storage, because isSatisfy does not check it; it is still passed on to the
     * detail beans that build content.
     */
    private String vin;
    private String userId;

    /**
     * Checks that every field needed to store the row is non-empty, with vin the only field
     * allowed to be empty. MessageTableMgr.saveMessage fills a missing user id from AppConfig
     * before calling this, so a message that arrives without a user id still passes when the app
     * has a current user.
     */
    public boolean isSatisfy() {
        if (StringUtils.isEmpty(getId())) return false;
        if (StringUtils.isEmpty(getType())) return false;
        if (StringUtils.isEmpty(getCreateTime())) return false;
        if (StringUtils.isEmpty(getStatus())) return false;
        if (StringUtils.isEmpty(getUserId())) return false;
        return true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        // Starts from a fallback that appends the raw type text, so an unrecognised code such as
        // "99" still shows its value; any matching case below overwrites it with a fixed title.
        String ret = "未知类型: " + type;
        int intType = getMessageIntType();
        switch (intType) {
            case MessageType.MESSAGE_TYPE_MASS:
                ret = "系统通知";
                break;
            case MessageType.MESSAGE_NEW_ELECFENCE_ALARM:
                ret = "电子围栏报警";
                break;
            case MessageType.TYPE_MAINTAIN_REMIND:
                ret = "保养提醒";
                break;
            case MessageType.MESSAGE_NEW_VEHICLE_EXCEPTION:
                ret = "车辆异常报警";
                break;
            case MessageType.TYPE_VEHICLE_CHARGING_NOTIFY:
                ret = "充电信息";
                break;
            case MessageType.MESSAGE_TYPE_EVALUATE_CCC:
                ret = "服务评价";
                break;
            case MessageType.MESSAGE_TYPE_T_SERVICE:
                ret = "服务提醒";
                break;
            case MessageType.MESSAGE_TYPE_E_SERVICE:
                ret = "基础服务进度提醒";
                break;
            case MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT:
                ret = "帐号异常提醒";
                break;
            case MessageType.MESSAGE_TYPE_LAST_MILE:
                ret = "最后一公里导航提醒";
                break;
            case MessageType.MESSAGE_TYPE_ORDER_45:
                ret = "预约提醒";
                break;
            case MessageType.MESSAGE_TYPE_VEHICLE_28:
                ret = "车辆管理通知";
                break;
            case MessageType.MESSAGE_NEW_VEHICLE_CONTROL:
                ret = "远程控制结果";
                break;
            case MessageType.MESSAGE_TYPE_NEW_FEEDBACK_REMIND:
                ret = "意见反馈提醒";
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and that
     * is caught here so the result becomes 0; for example "12" gives 12 and "abc" gives 0.
     */
    private int getMessageIntType() {
        try {
            int intType = Integer.parseInt(type);
            return intType;
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    public String getFormatTime() {
        String formatTime = "";
        long oldTime = 0;
        // Tries the date-string form first. Otherwise createTime must be a plain number, so
        // "12345" parses directly, while text that is neither a valid date nor a number makes
        // Long.parseLong throw NumberFormatException out of this method.
        if (TimeUtils.isValidDate(getCreateTime())) {
            oldTime = TimeUtils.getStringToDate(getCreateTime());
        } else {
            oldTime = Long.parseLong(getCreateTime());
        }
        // Both branches yield a long, and TimeUtils.getTimeFormat decides how it is rendered.
        formatTime = TimeUtils.getTimeFormat(oldTime);
        return formatTime;
    }

    public int getIconId() {
        // Default icon for unrecognised types; the charging, remote-control and feedback cases
        // also assign this same icon explicitly.
        int iconId = R.drawable.message_icon_1;
        int intType = getMessageIntType();
        switch (intType) {
            case MessageType.MESSAGE_TYPE_MASS:
                iconId = R.drawable.system_icon;
                break;
            case MessageType.MESSAGE_NEW_ELECFENCE_ALARM:
                iconId = R.drawable.message_icon_2;
                break;
            case MessageType.TYPE_MAINTAIN_REMIND:
                iconId = R.drawable.message_icon_3;
                break;
            case MessageType.MESSAGE_NEW_VEHICLE_EXCEPTION:
                iconId = R.drawable.message_icon_4;
                break;
            case MessageType.TYPE_VEHICLE_CHARGING_NOTIFY:
                iconId = R.drawable.message_icon_1;
                break;
            case MessageType.MESSAGE_TYPE_EVALUATE_CCC:
                iconId = R.drawable.callcenter_2_icon;
                break;
            case MessageType.MESSAGE_TYPE_T_SERVICE:
                iconId = R.drawable.message_icon_fuwu;
                break;
            case MessageType.MESSAGE_TYPE_E_SERVICE:
                iconId = R.drawable.message_icon_jichu;
                break;
            case MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT:
                iconId = R.drawable.message_icon_account_exp;
                break;
            case MessageType.MESSAGE_TYPE_LAST_MILE:
                iconId = R.drawable.map_icon_imasa_normal;
                break;
            case MessageType.MESSAGE_TYPE_ORDER_45:
                iconId = R.drawable.set_blue_2;
                break;
            case MessageType.MESSAGE_TYPE_VEHICLE_28:
                iconId = R.drawable.nessage_icon_vehicle_manager;
                break;
            case MessageType.MESSAGE_NEW_VEHICLE_CONTROL:
                iconId = R.drawable.message_icon_1;
                break;
            case MessageType.MESSAGE_TYPE_NEW_FEEDBACK_REMIND:
                iconId = R.drawable.message_icon_1;
                break;
            default:
                break;
        }
        return iconId;
    }

    /**
     * Uses the same type switch as getTitle. Most branches build a table manager from the Context
     * and look up the detail row whose id equals this message's id, and the helpers with a null
     * check return "" when that row is missing. A null Context returns "" before any lookup is
     * made.
     */
    public String getContent(Context context) {
        String ret = "";
        if (context == null) {
            return ret;
        }
        int intType = getMessageIntType();
        switch (intType) {
            case MessageType.MESSAGE_TYPE_MASS:
                ret = getMassContent(context);
                break;
            case MessageType.MESSAGE_NEW_ELECFENCE_ALARM:
                ret = getContentElecfence(context);
                break;
            case MessageType.TYPE_MAINTAIN_REMIND:
                ret = getContentRemind(context);
                break;
            case MessageType.MESSAGE_NEW_VEHICLE_EXCEPTION:
                ret = getContentException(context);
                break;
            case MessageType.TYPE_VEHICLE_CHARGING_NOTIFY:
                ret = getChargeContent(context);
                break;
            case MessageType.MESSAGE_TYPE_EVALUATE_CCC:
                ret = getEvaluateContent(context);
                break;
            case MessageType.MESSAGE_TYPE_T_SERVICE:
                ret = getTServiceContent(context);
                break;
            case MessageType.MESSAGE_TYPE_E_SERVICE:
                ret = getEServiceContent(context);
                break;
            case MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT:
                ret = getConflictContent(context);
                break;
            case MessageType.MESSAGE_TYPE_LAST_MILE:
                // The last-mile name is placed inside a fixed sentence. When no detail row exists
                // the name is "", and the sentence is still shown with an empty destination.
                String content = getContentLastMile(context);
                ret = "您的爱车设置目的地" + content + "，您可以通过步行导航到达目的地";
                break;
            case MessageType.MESSAGE_TYPE_ORDER_45:
                ret = getOrderContent(context);
                break;
            case MessageType.MESSAGE_TYPE_VEHICLE_28:
                ret = getVehicleManagerContent(context);
                break;
            case MessageType.MESSAGE_NEW_VEHICLE_CONTROL:
                ret = getContentControl(context);
                break;
            case MessageType.MESSAGE_TYPE_NEW_FEEDBACK_REMIND:
                // Feedback, charging and evaluation types need no detail table and return fixed
                // text.
                ret = "您收到了新的回复";
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Each helper creates a new table manager per call, so rendering content for a list of N
     * messages costs N separate lookups.
     */
    private String getContentLastMile(Context context) {
        LastMileTableMgr hisMsgOp = new LastMileTableMgr(context);
        LastMileBo messageBo = hisMsgOp.getMessageById(getId());
        String ret = "";
        if (messageBo != null) {
            ret = messageBo.getName();
        }
        return ret;
    }

    private String getContentControl(Context context) {
        ControlResultTableMgr mgr = new ControlResultTableMgr(context);
        ControlResultBo bo = mgr.getMessageById(getId());
        String ret = "";
        if (bo != null) {
            // Beans that format their own text receive this message's user id and VIN along with
            // the Context; the fence, exception and maintenance helpers do the same.
            ret = bo.getMessageContent(context, getUserId(), getVin());
        }
        return ret;
    }

    private String getContentElecfence(Context context) {
        ElecfenceAlarmTableMgr hisMsgOp = new ElecfenceAlarmTableMgr(context);
        ElecfenceAlarmBo messageBo = hisMsgOp.getMessageById(getId());
        String ret = "";
        if (messageBo != null) {
            ret = messageBo.getMessageContent(context, getUserId(), getVin());
        }
        return ret;
    }

    private String getOrderContent(Context context) {
        OrderTableMgr orderTableMgr = new OrderTableMgr(context);
        OrderBo bo = orderTableMgr.getMessageById(getId());
        String ret = "";
        if (bo != null) {
            ret = bo.getContent();
        }
        return ret;
    }

    private String getContentException(Context context) {
        VehicleExceptionTableMgr mgr = new VehicleExceptionTableMgr(context);
        VehicleExceptionBo exceptionBo = mgr.getMessageById(getId());
        String ret = "";
        if (exceptionBo != null) {
            ret = exceptionBo.getMessageContent(context, getUserId(), getVin());
        }
        return ret;
    }

    private String getContentRemind(Context context) {
        MaintainRemindTableMgr mgr = new MaintainRemindTableMgr(context);
        MaintainRemindBo remindBo = mgr.getMessageById(getId());
        String ret = "";
        if (remindBo != null) {
            ret = remindBo.getMessageContent(context, getUserId(), getVin());
        }
        return ret;
    }

    /**
     * The Context parameter is unused here and in getEvaluateContent; both keep the same signature
     * as the table-backed helpers so the switch can call them uniformly.
     */
    private String getChargeContent(Context context) {
        String ret = "您的爱车充电中断";
        return ret;
    }

    private String getEvaluateContent(Context context) {
        String ret = "您有一条服务需要评价,您的满意是我们不懈的追求！";
        return ret;
    }

    private String getTServiceContent(Context context) {
        TServiceStatusTableMgr serviceTableMgr = new TServiceStatusTableMgr(context);
        TServiceNotifyBo messageBo = serviceTableMgr.getMessageById(getId());
        String ret = messageBo.getContent();
        return ret;
    }

    private String getEServiceContent(Context context) {
        EServiceStatusTableMgr eServiceTableMgr = new EServiceStatusTableMgr(context);
        EServiceBo messageBo = eServiceTableMgr.getMessageById(getId());
        // For E-service messages the displayed text is the detail row's receipt status rather than
        // a content field.
        String ret = messageBo.getReceiptStatus();
        return ret;
    }

    private String getMassContent(Context context) {
        MassTableMgr massTableMgr = new MassTableMgr(context);
        MassBo messageBo = massTableMgr.getMessageById(getId());
        String ret = "";
        if (messageBo != null) {
            ret = messageBo.getContent();
        }
        return ret;
    }

    private String getVehicleManagerContent(Context context) {
        VehicleManagerTableMgr serviceTableMgr = new VehicleManagerTableMgr(context);
        VehicleManagerMessageBo messageInfoBo = serviceTableMgr.getMessageById(getId());
        String ret = "";
        if (messageInfoBo != null) {
            ret = messageInfoBo.getContent();
        }
        return ret;
    }

    private String getConflictContent(Context context) {
        ConflictTableMgr orderTableMgr = new ConflictTableMgr(context);
        ConflictBo bo = orderTableMgr.getMessageById(getId());
        String ret = "";
        if (bo != null) {
            ret = bo.getContent();
        }
        return ret;
    }

    @Override
    public String toString() {
        // Prints all six fields; string concatenation renders any null field as "null".
        return "MessageInfoBo{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", createTime='" + createTime + '\'' +
                ", status='" + status + '\'' +
                ", vin='" + vin + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
