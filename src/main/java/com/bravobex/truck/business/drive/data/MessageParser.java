/*
 * Turns a polled message response, a JSON object with a header and a body.messageList, into stored
 * messages, system notifications and MessageListener callbacks. parseMessageResponse checks the
 * header code, walks the list and dispatches each entry by its numeric messageType to a private
 * parse method. Most of these skip an id the message table already reports, build a MessageInfoBo
 * row plus a type-specific row, save both through the matching table manager and raise a
 * notification through MessageNotification. The loop only gathers flags, a count of new messages
 * and a force-offline type, and the listener callbacks fire once after it. The static
 * IS_FIRST_LOGIN_REQUEST, shared by all instances, keeps the first fully handled response from
 * reporting a force-offline.
 */
package com.bravobex.truck.business.drive.data;

import android.content.Context;
import android.util.Log;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.bean.BatterySettingsBean;
import com.bravobex.truck.base.bean.RefreshVehicleBean;
import com.bravobex.truck.base.bean.RemoteControlStatusBean;
import com.bravobex.truck.business.drive.constants.MessageType;
import com.bravobex.truck.business.drive.constants.VehicleConstants;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.drive.view.message.MessageListener;
import com.bravobex.truck.database.message.ChargeSettingBo;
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
import com.bravobex.truck.database.message.MessageTableMgr;
import com.bravobex.truck.database.message.OrderBo;
import com.bravobex.truck.database.message.OrderTableMgr;
import com.bravobex.truck.database.message.TServiceStatusBo;
import com.bravobex.truck.database.message.TServiceStatusTableMgr;
import com.bravobex.truck.database.message.VehicleExceptionBo;
import com.bravobex.truck.database.message.VehicleExceptionTableMgr;
import com.bravobex.truck.database.message.VehicleManagerMessageBo;
import com.bravobex.truck.database.message.VehicleManagerTableMgr;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.event.GetMessageTimeOutEvent;
import com.bravobex.truck.event.SharePastEvent;
import com.bravobex.truck.event.VehiclePastDueEvent;
import com.bravobex.truck.service.MessageNotification;
import com.bravobex.truck.tools.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one listener and no per-response state. Each response is handled inside a single
 * parseMessageResponse call, so an instance can be reused for later polls. The listener may be
 * null: every callback in this class is guarded by a null check, so a null listener only drops the
 * callbacks, while database writes, notifications and EventBus posts still happen.
 */
public class MessageParser {
    /**
     * Static, so it is shared by every parser in the process and starts as true once per process.
     * It is cleared at the end of the first response that gets past both header checks, including
     * a response that failed with a JSONException. From then on, force-offline messages are
     * reported to the listener.
     */
    public static boolean IS_FIRST_LOGIN_REQUEST = true;
    private static final String TAG = "MessageParser";
    /**
     * Set from the application context when the parser is constructed. Every table manager,
     * VehicleMgr and MessageNotification call in this class uses it, so no Activity is kept alive
     * by the parser.
     */
    private Context mContext = AppContext.getInstance().getApplicationContext();
    /**
     * Public and not final, so callers can swap or clear it after construction. Each use below
     * re-checks it for null at the moment of the call.
     */
    public MessageListener messageListener;

    public MessageParser(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * Expects the raw response text. Header code c decides whether the body is read at all. Each
     * messageList entry needs messageId, messageData and messageType. The per-entry parse methods
     * write to the database and raise notifications as they go, while listener callbacks are
     * deferred until the loop ends so that several entries of one kind cause only one callback of
     * each kind.
     */
    public void parseMessageResponse(String result) {
        Log.d(TAG, "parseMessageResponse: " + result);
        JSONObject jsonObject = null;
        ForceQuitEvent forceQuitEvent;

        // Assigned in every switch branch, including default, and read right after the switch. A
        // true value means the entry produced a newly stored, notified message that should count
        // toward the float notification.
        boolean saved;
        // Counts new messages in this response. Any value above zero triggers a single
        // onMessageFloatNotify, so the exact number only matters as zero versus non-zero.
        int count = 0;
        // Stays 0 unless a TYPE_QUIT_OTHER_DEVICE_LOGIN entry is seen. If several appear, the last
        // one's type is kept, and since they share one type the value is the same.
        int forceOfflineMessageType = 0;
        // Set by any of the vehicle-status or battery change types. Those types are never stored
        // here; they only cause one onMessageGetVehicleStatus after the loop.
        boolean needsUpdateVehicleStatus = false;
        // Set by login-info, T service, vehicle-manager and conflict entries. It is set even when
        // the entry was a duplicate or failed to parse, because the flag is assigned outside the
        // parse method's result.
        boolean needsLoginInfo = false;
        // A JSONException anywhere in this block, such as a missing header, body, messageList or
        // an entry without messageId, abandons the remaining entries. Entries already handled stay
        // saved, and the flags and count gathered so far still drive the callbacks after the
        // catch.
        try {
            jsonObject = new JSONObject(result);
            JSONObject header = jsonObject.getJSONObject("header");
            int status = header.getInt("c");
            // An invalid token ends handling at once. The header message m is kept as the quit
            // reason and a ForceQuitEvent is posted. Returning here skips every listener callback
            // and leaves IS_FIRST_LOGIN_REQUEST unchanged.
            if (status == ResultConstant.NAVINFO_TOKENID_INVALID) {
                AppConfig.getInstance().setQuitReason(header.getString("m"));
                forceQuitEvent = new ForceQuitEvent();
                EventBus.getDefault().post(forceQuitEvent);
                return;
            }

            // Any other non-success code drops the whole response silently. It also returns before
            // the first-request flag is cleared, so a failed first poll does not use up the
            // force-offline suppression.
            if (status != ResultConstant.NAVINFO_RESULT_SUCCESS) {
                return;
            }

            JSONObject body = jsonObject.getJSONObject("body");
            // messageList is required; a body without it throws and lands in the catch below. An
            // empty list runs no iterations and goes straight to the callbacks with nothing set.
            JSONArray messageList = body.getJSONArray("messageList");
            int len = messageList.length();
            for (int i = 0; i < len; i++) {
                // Entries are read by position. An entry that is not a JSON object fails this
                // cast, so the list is expected to hold only objects.
                JSONObject jsonMessage = (JSONObject) messageList.get(i);
                // getString throws when the key is absent, so a missing messageId aborts the whole
                // loop. A present but empty id only skips this entry.
                String messageId = jsonMessage.getString("messageId");
                if (StringUtils.isEmpty(messageId)) {
                    continue;
                }

                JSONObject messageData = jsonMessage.getJSONObject("messageData");
                if (messageData == null) {
                    continue;
                }
                int messageType;
                try {
                    // getString also accepts a JSON number, so both "12" and 12 give the same
                    // type. Text that is not an integer becomes 0 instead of throwing, and that
                    // entry then goes to default unless a case matches 0.
                    messageType = Integer.parseInt(jsonMessage.getString("messageType"));
                } catch (NumberFormatException e) {
                    messageType = 0;
                }
                // Branches that call a boolean parse method report whether a new message was
                // stored and notified. The remaining branches force saved to false and only set
                // flags or forward data to the listener, so they never raise the count.
                switch (messageType) {
                    case MessageType.MESSAGE_TYPE_MASS:
                        saved = parseMass(messageData, messageId);
                        break;

                    case MessageType.MESSAGE_NEW_ELECFENCE_ALARM:
                        saved = parseElecfenceAlarm(messageData, messageId);
                        break;

                    // These three types carry no data that is stored here. Any number of them in
                    // one response leads to a single status refresh request through the listener
                    // after the loop.
                    case MessageType.MESSAGE_TYPE_VEHICLE_STATUS_CHANGE:
                    case MessageType.MESSAGE_TYPE_BATT_CHANGE:
                    case MessageType.MESSAGE_TYPE_UP_VEHICLE_STATUS:
                        needsUpdateVehicleStatus = true;
                        saved = false;
                        break;
                    case MessageType.MESSAGE_TYPE_ORDER_45:
                        saved = parseOrderRemind(messageData, messageId);
                        break;

                    // Login-info requests are not stored; they only ask the listener for fresh
                    // login data once the loop is done.
                    case MessageType.TYPE_GET_LOGIN_INFO:
                        needsLoginInfo = true;
                        saved = false;
                        break;

                    // Only the type is remembered here. Whether the listener hears about it
                    // depends on IS_FIRST_LOGIN_REQUEST at the end of the method.
                    case MessageType.TYPE_QUIT_OTHER_DEVICE_LOGIN:
                        forceOfflineMessageType = messageType;
                        saved = false;
                        break;

                    // There is no break, so an E-Call entry is parsed twice: once as E service
                    // data and then again as a vehicle exception from the same messageData. For
                    // example, a new E-Call entry whose data also has the exception keys adds 1
                    // here and 1 more through saved, so count rises by 2.
                    case MessageType.MESSAGE_TYPE_E_SERVICE:
                        if (parseECallService(messageData, messageId)) {
                            count++;
                        }
                        // 继续按车况异常解析
                    case MessageType.MESSAGE_NEW_VEHICLE_EXCEPTION:
                        // When reached by fall-through, parseVehicleException sees the same
                        // messageId that parseECallService has just saved. Its own duplicate check
                        // may therefore report the id as already stored.
                        saved = parseVehicleException(messageData, messageId);
                        break;

                    // The T service message is stored first, and login info is requested whether
                    // or not storing succeeded.
                    case MessageType.MESSAGE_TYPE_T_SERVICE:
                        saved = parseTService(messageData, messageId);
                        needsLoginInfo = true;
                        break;
                    // All vehicle-management types go to one parser, which chooses a title and
                    // extra handling from the exact type. Each of them also asks for fresh login
                    // info after the loop.
                    case MessageType.TYPE_QUIT_VEHICLE_CHANGE:
                    case MessageType.TYPE_HINT_VEHICLE_CHANGE:
                    case MessageType.MESSAGE_TYPE_VEHICLE_28:
                    case MessageType.MESSAGE_TYPE_VEHICLE_29:
                    case MessageType.MESSAGE_TYPE_VEHICLE_30:
                    case MessageType.MESSAGE_TYPE_VEHICLE_31:
                    case MessageType.MESSAGE_TYPE_VEHICLE_32:
                    case MessageType.MESSAGE_TYPE_VEHICLE_33:
                    case MessageType.MESSAGE_TYPE_VEHICLE_34:
                    case MessageType.MESSAGE_TYPE_VEHICLE_35:
                    case MessageType.MESSAGE_TYPE_VEHICLE_38:
                    case MessageType.MESSAGE_TYPE_VEHICLE_39:
                    case MessageType.MESSAGE_TYPE_VEHICLE_41:
                    case MessageType.MESSAGE_TYPE_VEHICLE_42:
                        saved = parseVehicleManager(messageData, messageId, messageType);
                        needsLoginInfo = true;
                        break;
                    // Both conflict types share one parser, which gives them different titles but
                    // stores both under the same message type.
                    case MessageType.MESSAGE_TYPE_CONFLICT_VEHICLE:
                    case MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT:
                        saved = parseAccountConflict(messageData, messageId, messageType);
                        needsLoginInfo = true;
                        break;

                    case MessageType.TYPE_MAINTAIN_REMIND:
                        saved = parseMaintainRemind(messageData, messageId);
                        break;

                    // The control result is handled and possibly stored inside
                    // parseNewControlResult, but the entry is never counted toward the float
                    // notification.
                    case MessageType.MESSAGE_NEW_VEHICLE_CONTROL:
                        parseNewControlResult(messageData, messageId);
                        saved = false;
                        break;

                    case MessageType.TYPE_REFRESH_VEHICLE_RESULT:
                        parseRefreshVehicleState(messageData);
                        saved = false;
                        break;
                    //最后一公里导航广播
                    case MessageType.MESSAGE_TYPE_LAST_MILE:
                        saved = parseLastMile(messageData, messageId);
                        break;

                    case MessageType.TYPE_CHARGING_SETTING_RESULT:
                        parseChargingSettingResult(messageData);
                        saved = false;
                        break;

                    case MessageType.MESSAGE_TYPE_MAINTAIN_ABNORMAL:
                        parseMaintainAbnormal(messageData);
                        saved = false;
                        break;

                    case MessageType.MESSAGE_TYPE_NEW_FEEDBACK_REMIND:
                        saved = parseFeedbackRemind(messageData, messageId);
                        break;

                    // Unknown types, including a messageType that failed to parse, are ignored
                    // without any side effect.
                    default:
                        saved = false;
                }


                // Only parse methods that stored and notified a new message return true, so
                // duplicates and malformed entries do not raise the count.
                if (saved) {
                    count++;
                }
            }

        } catch (JSONException e) {
            // A malformed response is reported as a timeout event. Execution then falls through to
            // the callbacks below with whatever the loop gathered before the failure.
            EventBus.getDefault().post(new GetMessageTimeOutEvent());
        }


        // The callbacks run in a fixed order: vehicle status, float notify, login info, then force
        // quit. Each fires at most once per response regardless of how many entries asked for it.
        if (needsUpdateVehicleStatus && messageListener != null) {
            messageListener.onMessageGetVehicleStatus();
        }

        if (count > 0 && messageListener != null) {
            messageListener.onMessageFloatNotify();
        }

        if (needsLoginInfo && messageListener != null) {
            messageListener.onMessageGetLoginInfo();
        }


        // The first response that reaches this point only clears the flag, so a force-offline
        // entry in it is ignored. For example, on the first poll a quit entry sets
        // forceOfflineMessageType, but no callback fires; the same entry in any later poll calls
        // onMessageForceQuitResponse with that type.
        if (IS_FIRST_LOGIN_REQUEST) {
            IS_FIRST_LOGIN_REQUEST = false;
        } else {

            if (forceOfflineMessageType > 0 && messageListener != null) {
                messageListener.onMessageForceQuitResponse(forceOfflineMessageType);
            }
        }
    }

    /**
     * 充电设置结果
     *
     * @param messageData
     */
    private void parseChargingSettingResult(JSONObject messageData) {
        // Charging-setting results are never stored or counted. A null messageData simply ends the
        // method.
        if (messageData == null) {
            return;
        }
        // resultCode, resultMessage, transactionId and vin are required; any one missing makes the
        // JSONException path set the result to null and return.
        ChargeSettingBo chargeSettingBo;
        try {
            chargeSettingBo = new ChargeSettingBo();
            chargeSettingBo.setResultCode(messageData.getInt("resultCode"));
            chargeSettingBo.setResultMessage(messageData.getString("resultMessage"));
            chargeSettingBo.setTransactionId(messageData.getString("transactionId"));
            chargeSettingBo.setVin(messageData.getString("vin"));
            // The nested object is looked up under the key spelled chargeSetings. Inside it, mode,
            // socLimit and current are required, while each weekday time and the discount start
            // and end times are read only when present.
            if (messageData.has("chargeSetings")) {
                JSONObject batterySettingsJson = messageData.getJSONObject("chargeSetings");
                BatterySettingsBean batterySettingsBean = new BatterySettingsBean();
                batterySettingsBean.setMode(batterySettingsJson.getString("mode"));
                batterySettingsBean.setSocLimit(batterySettingsJson.getString("socLimit"));
                batterySettingsBean.setCurrent(batterySettingsJson.getString("current"));
                if (batterySettingsJson.has("mondayUseTime")) {
                    batterySettingsBean.setMondayUseTime(batterySettingsJson.getString("mondayUseTime"));
                }
                if (batterySettingsJson.has("tuesdayUseTime")) {
                    batterySettingsBean.setTuesdayUseTime(batterySettingsJson.getString("tuesdayUseTime"));
                }
                if (batterySettingsJson.has("wednesdayUseTime")) {
                    batterySettingsBean.setWednesdayUseTime(batterySettingsJson.getString("wednesdayUseTime"));
                }
                if (batterySettingsJson.has("thurdayUseTime")) {
                    batterySettingsBean.setThurdayUseTime(batterySettingsJson.getString("thurdayUseTime"));
                }
                if (batterySettingsJson.has("fridayUseTime")) {
                    batterySettingsBean.setFridayUseTime(batterySettingsJson.getString("fridayUseTime"));
                }
                if (batterySettingsJson.has("saturdayUseTime")) {
                    batterySettingsBean.setSaturdayUseTime(batterySettingsJson.getString("saturdayUseTime"));
                }
                if (batterySettingsJson.has("sundayUseTime")) {
                    batterySettingsBean.setSundayUseTime(batterySettingsJson.getString("sundayUseTime"));
                }
                if (batterySettingsJson.has("discountStartTime")) {
                    batterySettingsBean.setDiscountStartTime(batterySettingsJson.getString("discountStartTime"));
                }
                if (batterySettingsJson.has("discountEndTime")) {
                    batterySettingsBean.setDiscountEndTime(batterySettingsJson.getString("discountEndTime"));
                }

            }
        } catch (JSONException e) {
            chargeSettingBo = null;
        }
        if (chargeSettingBo == null) {
            return;
        }
        RemoteControlStatusBean bean = AppCache.getInstance().getChargeSettingBean();
        String controlId = bean.getTransactionId();
        if (!StringUtils.isEmpty(controlId) && !StringUtils.isEmpty(chargeSettingBo.getTransactionId()) && controlId.equals(chargeSettingBo.getTransactionId())) {
            if (bean.getStatus() != RemoteControlStatusBean.REMOTE_CONTROL_START) {
                return;
            }
        }
    }

    /**
     * Unlike the boolean parsers, the listener is told about the result before the duplicate
     * check. A repeated messageId can therefore still reach onMessageControlResult, and only the
     * database write and notification are skipped for it.
     */
    private void parseNewControlResult(JSONObject messageData, String messageId) {
        if (messageData == null) {
            return;
        }
        Log.d(TAG, "parseNewControlResult: " + messageData.toString());
        MessageInfoBo messageInfoBo;
        ControlResultBo controlResultBo;
        try {
            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setId(messageId);
            messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_NEW_VEHICLE_CONTROL));
            // sendTime is kept as text here, while most other parsers read it as a long before
            // turning it into text.
            messageInfoBo.setCreateTime(messageData.getString("sendTime"));
            messageInfoBo.setStatus("0");
            messageInfoBo.setVin(messageData.getString("vin"));
            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

            controlResultBo = new ControlResultBo();
            controlResultBo.setSendTime(messageData.getString("sendTime"));
            // optString returns an empty string when transactionId is absent. An empty id never
            // matches the cached control, so such results always pass on to the listener.
            String transactionId = messageData.optString("transactionId");
            controlResultBo.setTransactionId(transactionId);
            // The command code comes from the key type, and both it and resultCode must be
            // integers or the whole result is dropped.
            controlResultBo.setCmdCode(String.valueOf(messageData.getInt("type")));
            controlResultBo.setResultCode(String.valueOf(messageData.getInt("resultCode")));
            String resultMsg = messageData.getString("resultMessage");
            controlResultBo.setResultMsg(StringUtils.isEmpty(resultMsg) ? "" : resultMsg);
            controlResultBo.setMessageId(messageId);
            controlResultBo.setUserId(AppConfig.getInstance().getUserId());


        } catch (JSONException e) {
            messageInfoBo = null;
            controlResultBo = null;
        }

        // Both objects are built in the same try and the catch nulls both, so a non-null
        // controlResultBo implies a non-null messageInfoBo.
        if (controlResultBo != null) {
            //与当前控制事务相同且状态不是101时不回调
            RemoteControlStatusBean bean = AppCache.getInstance().getControlStatusBean();
            String controlId = bean.getTransactionId();
            Log.d(TAG, "parseNewControlResult : " + bean.toString());
            // A result is held back only when its transaction id equals the cached control's id,
            // both are non-empty, and the cached status is no longer REMOTE_CONTROL_START. For
            // example, cached id t1 with status START lets a t1 result through, while the same id
            // with any other status returns here. That return also skips saving and the
            // notification.
            if (!StringUtils.isEmpty(controlId) && !StringUtils.isEmpty(controlResultBo.getTransactionId()) && controlId.equals(controlResultBo.getTransactionId())) {
                if (bean.getStatus() != RemoteControlStatusBean.REMOTE_CONTROL_START) {
                    return;
                }
            }
            if (messageListener != null) {
                messageListener.onMessageControlResult(controlResultBo);
            }
        }


        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        // A parse failure or an already stored id ends the method after the listener step. New
        // results are written first to the message table, then to the control result table.
        if (messageInfoBo == null || messageTableMgr.findMessage(messageId)) {
            return;
        }
        Log.v(TAG, "save control result to message table.");
        messageTableMgr.saveMessage(messageInfoBo);

        //插入车辆控制结果表
        ControlResultTableMgr controlResultTableMgr = new ControlResultTableMgr(mContext);
        controlResultTableMgr.saveControlResult(controlResultBo);

        // The notification body is built by the result object from its own fields, the user id and
        // the vehicle's vin.
        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, controlResultBo.getMessageContent(mContext, controlResultBo.getUserId(), messageInfoBo.getVin()));
    }

    /**
     * Checks for an existing messageId before parsing anything. It reads cmdCode and resultMsg
     * instead of type and resultMessage. It returns true only after the listener call, both saves
     * and the notification have run.
     */
    private boolean parseVehicleControlResult(JSONObject messageData, String messageId) {
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }

        MessageInfoBo messageInfoBo;
        ControlResultBo controlResultBo;
        try {
            controlResultBo = new ControlResultBo();

            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setId(messageId);
            messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_NEW_VEHICLE_CONTROL));
            messageInfoBo.setCreateTime(messageData.getString("sendTime"));
            messageInfoBo.setStatus("0");
            messageInfoBo.setVin(messageData.getString("vin"));
            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

            controlResultBo.setSendTime(messageData.getString("sendTime"));
            controlResultBo.setCmdCode(String.valueOf(messageData.getInt("cmdCode")));
            controlResultBo.setResultCode(String.valueOf(messageData.getInt("resultCode")));
            String resultMsg = messageData.getString("resultMsg");
            controlResultBo.setResultMsg(StringUtils.isEmpty(resultMsg) ? "" : resultMsg);
            controlResultBo.setMessageId(messageId);
            controlResultBo.setUserId(AppConfig.getInstance().getUserId());


        } catch (JSONException e) {
            messageInfoBo = null;
            controlResultBo = null;
        }

        if (messageInfoBo == null || controlResultBo == null) {

            return false;
        }

        RemoteControlStatusBean bean = AppCache.getInstance().getControlStatusBean();
        if (controlResultBo != null) {
            String controlId = bean.getTransactionId();

            if (!StringUtils.isEmpty(controlId) && !StringUtils.isEmpty(controlResultBo.getTransactionId()) && controlId.equals(controlResultBo.getTransactionId())) {
                if (bean.getStatus() != RemoteControlStatusBean.REMOTE_CONTROL_START) {
                    return false;
                }
            }
        }
        if (messageListener != null) {
            messageListener.onMessageControlResult(controlResultBo);
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);

        //插入车辆控制结果表
        ControlResultTableMgr controlResultTableMgr = new ControlResultTableMgr(mContext);
        controlResultTableMgr.saveControlResult(controlResultBo);

        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, controlResultBo.getMessageContent(mContext, controlResultBo.getUserId(), messageInfoBo.getVin()));
        return true;
    }


    /**
     * Follows the common pattern: the duplicate check, then building both rows, then saving to the
     * message table, then the maintenance table, then the notification. It returns false for a
     * duplicate or for any missing or mistyped required field.
     */
    private boolean parseMaintainRemind(JSONObject messageData, String messageId) {
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }

        MessageInfoBo messageInfoBo;
        MaintainRemindBo maintainRemindBo;
        try {
            maintainRemindBo = new MaintainRemindBo();

            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setId(messageId);
            messageInfoBo.setType(String.valueOf(MessageType.TYPE_MAINTAIN_REMIND));
            // maintainTime must be a number. Its value is used both as the message's create time
            // and as the reminder's maintenance time.
            messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("maintainTime")));
            messageInfoBo.setStatus("0");
            messageInfoBo.setVin(messageData.getString("vin"));
            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());




            maintainRemindBo.setMaintainTime(String.valueOf(messageData.getLong("maintainTime")));
            maintainRemindBo.setMaintainMileage(String.valueOf(messageData.getInt("maintainMileage")));
            // Maintenance items and current mileage are not read from the message; both are stored
            // as the fixed text 0.
            maintainRemindBo.setMaintainItems("0");
            maintainRemindBo.setDescription(messageData.getString("description"));
            maintainRemindBo.setMileage("0");
            maintainRemindBo.setMessageId(messageId);
            maintainRemindBo.setUserId(AppConfig.getInstance().getUserId());


        } catch (JSONException e) {
            messageInfoBo = null;
            maintainRemindBo = null;
        }

        if (messageInfoBo == null || maintainRemindBo == null) {

            return false;
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);

        //插入保养表
        MaintainRemindTableMgr maintainRemindTableMgr = new MaintainRemindTableMgr(mContext);
        maintainRemindTableMgr.saveMaintainRemind(maintainRemindBo);

        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, maintainRemindBo.getMessageContent(mContext, maintainRemindBo.getUserId(), messageInfoBo.getVin()));

        return true;
    }
    /**
     * 解析车况异常告警
     *
     * @param messageData
     */
    private boolean parseVehicleException(JSONObject messageData, String messageId) {
        // A duplicate id returns false before anything is parsed. This is also the path an E-Call
        // entry takes after falling through from parseECallService.
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }
        MessageInfoBo messageInfoBo;
        VehicleExceptionBo vehicleExceptionBo;
        try {
            vehicleExceptionBo = new VehicleExceptionBo();
            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setId(messageId);
            messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_NEW_VEHICLE_EXCEPTION));
            // The alarm time, not the send time, becomes the message's create time.
            messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("alarmTime")));
            messageInfoBo.setStatus("0");
            messageInfoBo.setVin(messageData.getString("vin"));
            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

            vehicleExceptionBo.setAlarmType(messageData.getString("alarmType"));
            vehicleExceptionBo.setAlarmTime(String.valueOf(messageData.getLong("alarmTime")));
            // lon and lat are read with getLong, so they must be numeric; a missing or non-numeric
            // value drops the whole exception.
            vehicleExceptionBo.setLon(messageData.getLong("lon"));
            vehicleExceptionBo.setLat(messageData.getLong("lat"));
            // address is optional and is only set when present. content and sendTime below are
            // required.
            if (messageData.has("address")) {
                vehicleExceptionBo.setAddress(messageData.getString("address"));
            }
            vehicleExceptionBo.setMessageId(messageId);
            vehicleExceptionBo.setUserId(AppConfig.getInstance().getUserId());
            vehicleExceptionBo.setContent(messageData.getString("content"));
            vehicleExceptionBo.setSendTime(messageData.getString("sendTime"));


        } catch (JSONException e) {
            vehicleExceptionBo = null;
            messageInfoBo = null;
        }

        if (messageInfoBo == null || vehicleExceptionBo == null) {

            return false;
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);

        //插入
        VehicleExceptionTableMgr vehicleExceptionTableMgr = new VehicleExceptionTableMgr(mContext);
        vehicleExceptionTableMgr.saveVehicleException(vehicleExceptionBo);

        // The rows are already saved when the content is checked. An empty content only skips the
        // notification and returns false, so the stored message is not counted.
        String content = vehicleExceptionBo.getMessageContent(mContext, vehicleExceptionBo.getUserId(), messageInfoBo.getVin());
        if (StringUtils.isEmpty(content)) {
            return false;
        }
        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, content);

        return true;
    }

    /**
     * Only the two conflict types are handled; any other type yields nulls and false without
     * saving. sendTime must be numeric and content must be present.
     */
    private boolean parseAccountConflict(JSONObject messageData, String messageId, int messageType) {
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }

        MessageInfoBo messageInfoBo;
        ConflictBo conflictBo;
        try {
            if (messageType == MessageType.MESSAGE_TYPE_CONFLICT_VEHICLE) {
                conflictBo = new ConflictBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                // Both conflict variants are filed under MESSAGE_TYPE_CONFLICT_ACCOUNT in the
                // message table. The conflict row keeps the real type, so the two can still be
                // told apart there.
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

                conflictBo.setContent(messageData.getString("content"));
                conflictBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                // The title is a fixed string chosen by type, not taken from the message.
                conflictBo.setTitle("帐号确认提醒");


                conflictBo.setMessageId(messageId);
                conflictBo.setType(String.valueOf(messageType));
                conflictBo.setUserId(AppConfig.getInstance().getUserId());
            } else if (messageType == MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT) {
                conflictBo = new ConflictBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

                conflictBo.setContent(messageData.getString("content"));
                conflictBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                conflictBo.setTitle("帐号冲突提醒");


                conflictBo.setMessageId(messageId);
                conflictBo.setType(String.valueOf(messageType));
                conflictBo.setUserId(AppConfig.getInstance().getUserId());
            } else {
                messageInfoBo = null;
                conflictBo = null;
            }
        } catch (JSONException e) {
            messageInfoBo = null;
            conflictBo = null;
        }

        if (messageInfoBo == null || conflictBo == null) {

            return false;
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);

        //插入帐号冲突表
        ConflictTableMgr conflictTableMgr = new ConflictTableMgr(mContext);
        conflictTableMgr.saveConflict(conflictBo);


        // The notification shows the server-supplied content, not the fixed title.
        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, conflictBo.getContent());
        return true;
    }

    /**
     * 车辆管理消息
     *
     * @param messageData
     * @param messageId
     * @param messageType
     */
    private boolean parseVehicleManager(JSONObject messageData, String messageId, int messageType) {

        // A duplicate id returns false before any branch runs. Each branch needs a numeric
        // sendTime and a content string, and a failure in either drops the message.
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }
        MessageInfoBo messageInfoBo;
        VehicleManagerMessageBo vehicleManagerMessageBo;
        try {
            // Every branch files the message row under MESSAGE_TYPE_VEHICLE_28, whatever the
            // incoming type, and differs only in the fixed title and the fields it sets on the
            // management row.
            if (messageType == MessageType.MESSAGE_TYPE_VEHICLE_28) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("获取蓝牙钥匙");


                vehicleManagerMessageBo.setMessageId(messageId);
                vehicleManagerMessageBo.setMsgType(String.valueOf(messageType));
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());
            } else if (messageType == MessageType.TYPE_QUIT_VEHICLE_CHANGE) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("退车提醒");

                vehicleManagerMessageBo.setMessageId(messageId);
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());

            } else if (messageType == MessageType.MESSAGE_TYPE_VEHICLE_31) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("新增车辆");

                vehicleManagerMessageBo.setMessageId(messageId);
                vehicleManagerMessageBo.setMsgType(String.valueOf(messageType));
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());
            } else if (messageType == MessageType.TYPE_HINT_VEHICLE_CHANGE) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("新增车辆");

                vehicleManagerMessageBo.setMessageId(messageId);
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());
            } else if (messageType == MessageType.MESSAGE_TYPE_VEHICLE_41) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("清除数据");

                vehicleManagerMessageBo.setMessageId(messageId);
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());
            } else if (messageType == MessageType.MESSAGE_TYPE_VEHICLE_42) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("解绑钥匙");

                vehicleManagerMessageBo.setMessageId(messageId);
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());
            } else if (messageType == MessageType.MESSAGE_TYPE_VEHICLE_29 || messageType == MessageType.MESSAGE_TYPE_VEHICLE_35) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("解除分享");

                vehicleManagerMessageBo.setMessageId(messageId);
                vehicleManagerMessageBo.setMsgType(String.valueOf(messageType));
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());

            } else if (messageType == MessageType.MESSAGE_TYPE_VEHICLE_32) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());


                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("修改分享");


                vehicleManagerMessageBo.setMessageId(messageId);
                vehicleManagerMessageBo.setMsgType(String.valueOf(messageType));
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());
            } else if (messageType == MessageType.MESSAGE_TYPE_VEHICLE_33) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());


                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("分享即将过期");


                vehicleManagerMessageBo.setMessageId(messageId);
                // Type 33 optionally carries its own type field. When it equals 1, a
                // SharePastEvent with the content is posted right away, before the rows are saved.
                // When the field is absent, the row's type is stored as an empty string.
                if (messageData.has("type")) {
                    String type = messageData.getString("type");
                    vehicleManagerMessageBo.setType(type);
                    if ("1".equals(type)) {
                        SharePastEvent sharePastEvent = new SharePastEvent();
                        sharePastEvent.setContent(messageData.getString("content"));
                        EventBus.getDefault().post(sharePastEvent);
                    }
                } else {
                    vehicleManagerMessageBo.setType("");
                }
                vehicleManagerMessageBo.setMsgType(String.valueOf(messageType));
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());
            } else if (messageType == MessageType.MESSAGE_TYPE_VEHICLE_30 || messageType == MessageType.MESSAGE_TYPE_VEHICLE_34) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());


                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("分享过期");


                vehicleManagerMessageBo.setMessageId(messageId);
                vehicleManagerMessageBo.setMsgType(String.valueOf(messageType));
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());
            } else if (messageType == MessageType.MESSAGE_TYPE_VEHICLE_38) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("分享生效");

                vehicleManagerMessageBo.setMessageId(messageId);
                vehicleManagerMessageBo.setMsgType(String.valueOf(messageType));
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());

            } else if (messageType == MessageType.MESSAGE_TYPE_VEHICLE_39) {
                vehicleManagerMessageBo = new VehicleManagerMessageBo();

                messageInfoBo = new MessageInfoBo();
                messageInfoBo.setId(messageId);
                messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_VEHICLE_28));
                messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
                messageInfoBo.setStatus("0");
                messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

                vehicleManagerMessageBo.setContent(messageData.getString("content"));
                vehicleManagerMessageBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
                vehicleManagerMessageBo.setTitle("冻结钥匙");

                vehicleManagerMessageBo.setMessageId(messageId);
                vehicleManagerMessageBo.setMsgType(String.valueOf(messageType));
                vehicleManagerMessageBo.setUserId(AppConfig.getInstance().getUserId());

            } else {
                // A type outside the listed branches returns false before anything is saved.
                return false;
            }

        } catch (JSONException e) {
            vehicleManagerMessageBo = null;
            messageInfoBo = null;
        }

        if (messageInfoBo == null || vehicleManagerMessageBo == null) {

            return false;
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);

        //插入车辆管理表
        VehicleManagerTableMgr vehicleManagerTableMgr = new VehicleManagerTableMgr(mContext);
        vehicleManagerTableMgr.saveVehicleManager(vehicleManagerMessageBo);

        // Types 30 and 34 are saved without a system notification, yet still return true and count
        // toward the float notification.
        if (messageType != MessageType.MESSAGE_TYPE_VEHICLE_30 && messageType != MessageType.MESSAGE_TYPE_VEHICLE_34) {
            MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, vehicleManagerMessageBo.getContent());
        }
        // For type 33 a VehiclePastDueEvent is also posted after saving. It carries the content
        // and the optional type, which is empty when the message had none.
        if (messageType == MessageType.MESSAGE_TYPE_VEHICLE_33) {
            VehiclePastDueEvent vehiclePastDueEvent = new VehiclePastDueEvent();
            vehiclePastDueEvent.setContent(vehicleManagerMessageBo.getContent());
            vehiclePastDueEvent.setType(vehicleManagerMessageBo.getType());
            EventBus.getDefault().post(vehiclePastDueEvent);
        }
        return true;
    }

    /**
     * sendTime, content, name, lon and lat are required, and the last three are kept as text. A
     * failure on any of them drops the message and returns false.
     */
    private boolean parseLastMile(JSONObject messageData, String messageId) {
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }
        LastMileBo lastMileBo;
        MessageInfoBo messageInfoBo;
        try {
            lastMileBo = new LastMileBo();
            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setId(messageId);
            messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_LAST_MILE));
            // sendTime is read as text, so both numeric and string JSON values are accepted here.
            messageInfoBo.setCreateTime(messageData.getString("sendTime"));
            messageInfoBo.setStatus("0");
            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

            lastMileBo.setUserId(AppConfig.getInstance().getUserId());
            lastMileBo.setSendTime(messageData.getString("sendTime"));
            lastMileBo.setContent(messageData.getString("content"));
            lastMileBo.setMessageId(messageId);
            lastMileBo.setName(messageData.getString("name"));
            lastMileBo.setLon(messageData.getString("lon"));
            lastMileBo.setLat(messageData.getString("lat"));
            // A missing address is caught locally and stored as an empty string, so it does not
            // discard the rest of the message.
            try {
                lastMileBo.setAddress(messageData.getString("address"));
            } catch (JSONException e) {
                lastMileBo.setAddress("");
            }


            lastMileBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_LAST_MILE));
            lastMileBo.setTitle("最后一公里导航提醒");


        } catch (JSONException e) {
            messageInfoBo = null;
            lastMileBo = null;
        }

        if (messageInfoBo == null || lastMileBo == null) {

            return false;
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);

        //插入最后一公里表
        LastMileTableMgr lastMileTableMgr = new LastMileTableMgr(mContext);
        lastMileTableMgr.saveLastMile(lastMileBo);


        // The notification text is built from a fixed sentence around the destination name, not
        // from the content field.
        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, "您的爱车设置目的地" + lastMileBo.getName() + "，您可以通过步行导航到达目的地");
        return true;
    }


    /**
     * 解析客户信息消息
     *
     * @param messageData
     */
    private boolean parseMass(JSONObject messageData, String messageId) {
        // A duplicate id returns false. sendTime and subject are required, and content is required
        // at one of two levels, as described below.
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }
        MassBo massBo;
        MessageInfoBo messageInfoBo;
        try {
            massBo = new MassBo();
            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setId(messageId);
            messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_MASS));
            messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
            messageInfoBo.setStatus("0");
            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());


            // sendTime must be a number; it is stored as a long on the mass row and as text on the
            // message row.
            massBo.setSendTime(Long.parseLong(String.valueOf(messageData.getLong("sendTime"))));

            boolean isJsopn = false;
            JSONObject contentJson = null;
            // The content string is tried as JSON first. For example, a content holding a JSON
            // object with content and url keys takes the structured path, while plain text like
            // hello fails this parse and is stored as is with an empty url.
            try {
                contentJson = new JSONObject(messageData.getString("content"));
                isJsopn = true;
            } catch (JSONException e) {
                // content 不是 JSON 时按纯文本处理
            }

            if (isJsopn) {
                // On the structured path the inner content key is required, and a JSON content
                // missing it drops the whole message. url defaults to empty, and yearSummary is
                // set only when present.
                massBo.setContent(contentJson.getString("content"));
                if (contentJson.has("url")) {
                    massBo.setUrl(contentJson.getString("url"));
                } else {
                    massBo.setUrl("");
                }
                if (contentJson.has("yearSummary")) {
                    massBo.setYearSummary(contentJson.getString("yearSummary"));
                }
            } else {
                massBo.setContent(messageData.getString("content"));
                massBo.setUrl("");
            }
            massBo.setTitle(messageData.getString("subject"));
            massBo.setMessageId(messageId);
            massBo.setUserId(AppConfig.getInstance().getUserId());

        } catch (JSONException e) {
            messageInfoBo = null;
            massBo = null;
        }

        if (messageInfoBo == null || massBo == null) {

            return false;
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);

        MassTableMgr massTableMgr = new MassTableMgr(mContext);
        massTableMgr.saveMass(massBo);

        // The notification shows the subject title rather than the content.
        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, massBo.getTitle());

        return true;
    }

    /**
     * 意见反馈消息提醒
     *
     * @return
     */
    private boolean parseFeedbackRemind(JSONObject messageData, String messageId) {
        // Only a message row is stored, with no type-specific table. The only required field is a
        // numeric sendTime.
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }

        MessageInfoBo messageInfoBo = null;

        try {

            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setId(messageId);
            messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_NEW_FEEDBACK_REMIND));
            messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));

            messageInfoBo.setStatus("0");

            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());


        } catch (JSONException e) {
            messageInfoBo = null;
        }

        if (messageInfoBo == null) {
            return false;
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);


        // The notification uses a fixed text instead of anything from the message data.
        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, "意见反馈消息");

        return true;
    }

    /**
     * ITService 通知
     *
     * @param messageData
     * @param messageId
     * @return
     */
    private boolean parseTService(JSONObject messageData, String messageId) {
        // A duplicate id returns false. Numeric sendTime, vin, type and content are all required;
        // any one missing drops the message.
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }
        MessageInfoBo messageInfoBo;
        TServiceStatusBo tServiceStatusBo;
        try {
            tServiceStatusBo = new TServiceStatusBo();
            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setId(messageId);
            messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_T_SERVICE));
            messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
            messageInfoBo.setStatus("0");
            messageInfoBo.setVin(messageData.getString("vin"));
            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());


            tServiceStatusBo.setType(messageData.getString("type"));
            tServiceStatusBo.setContent(messageData.getString("content"));

            tServiceStatusBo.setMessageId(messageId);
            tServiceStatusBo.setUserId(AppConfig.getInstance().getUserId());


        } catch (JSONException e) {
            tServiceStatusBo = null;
            messageInfoBo = null;
        }

        if (messageInfoBo == null || tServiceStatusBo == null) {

            return false;
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);

        //插入T服务状态表
        TServiceStatusTableMgr tServiceStatusTableMgr = new TServiceStatusTableMgr(mContext);
        tServiceStatusTableMgr.saveTServiceStatus(tServiceStatusBo);

        // The notification shows the T service content.
        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, tServiceStatusBo.getContent());
        return true;

    }

    /**
     * 解析E-Call业务状态通知
     *
     * @param messageData
     * @param messageId
     */
    private boolean parseECallService(JSONObject messageData, String messageId) {
        // A duplicate id returns false. Numeric sendTime, vin, serviceContent and receiptStatus
        // are required.
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }

        MessageInfoBo messageInfoBo;
        EServiceStatusBo eServiceStatusBo;

        try {
            eServiceStatusBo = new EServiceStatusBo();
            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setId(messageId);
            messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_E_SERVICE));
            messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
            messageInfoBo.setStatus("0");
            messageInfoBo.setVin(messageData.getString("vin"));
            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

            eServiceStatusBo.setServiceContent(messageData.getString("serviceContent"));
            eServiceStatusBo.setReceiptStatus(messageData.getString("receiptStatus"));
            eServiceStatusBo.setMessageId(messageId);
            eServiceStatusBo.setUserId(AppConfig.getInstance().getUserId());


        } catch (JSONException e) {

            eServiceStatusBo = null;
            messageInfoBo = null;
        }

        if (messageInfoBo == null || eServiceStatusBo == null) {

            return false;
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);

        //插入E服务状态表
        EServiceStatusTableMgr eServiceStatusTableMgr = new EServiceStatusTableMgr(mContext);
        // The E service row is written through the manager's saveTServiceStatus method.
        eServiceStatusTableMgr.saveTServiceStatus(eServiceStatusBo);

        // The notification text is the serviceContent field.
        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, eServiceStatusBo.getServiceContent());
        return true;
    }

    /**
     * 解析电子围栏告警
     *
     * @param messageData
     * @param messageId
     */
    private boolean parseElecfenceAlarm(JSONObject messageData, String messageId) {

        // A duplicate id returns false. Apart from alarmType, every fence and position field is
        // required with the numeric type read here. alarmTime also becomes the message's create
        // time.
        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }

        MessageInfoBo messageInfoBo;
        ElecfenceAlarmBo elecfenceAlarmBo;

        try {

            elecfenceAlarmBo = new ElecfenceAlarmBo();
            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setId(messageId);
            messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_NEW_ELECFENCE_ALARM));
            messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("alarmTime")));
            messageInfoBo.setStatus("0");
            messageInfoBo.setVin(messageData.getString("vin"));
            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());

            try {
                // alarmType is read as text and converted. For example, "2" and 2 both give 2,
                // while a non-numeric value like "x" falls back to 0 instead of dropping the
                // alarm.
                elecfenceAlarmBo.setAlarmType(Integer.parseInt(messageData.getString("alarmType")));
            } catch (NumberFormatException e) {
                elecfenceAlarmBo.setAlarmType(0);
            }
            elecfenceAlarmBo.setAlarmTime(messageData.getLong("alarmTime"));
            // The JSON keys use the elecFence spelling, and the radius must be an integer while
            // the coordinates may be decimals.
            elecfenceAlarmBo.setElecfenceId(messageData.getString("elecFenceId"));
            elecfenceAlarmBo.setElecfenceName(messageData.getString("elecFenceName"));
            elecfenceAlarmBo.setRadius(messageData.getInt("elecFenceRadius"));
            elecfenceAlarmBo.setElecfenceLon(messageData.getDouble("elecFenceLon"));
            elecfenceAlarmBo.setElecfenceLat(messageData.getDouble("elecFenceLat"));
            elecfenceAlarmBo.setLon(messageData.getDouble("lon"));
            elecfenceAlarmBo.setLat(messageData.getDouble("lat"));
            elecfenceAlarmBo.setAddress(messageData.getString("address"));
            elecfenceAlarmBo.setMessageKeyId(messageId);
            elecfenceAlarmBo.setUserId(AppConfig.getInstance().getUserId());


        } catch (JSONException e) {
            elecfenceAlarmBo = null;
            messageInfoBo = null;
        }

        if (messageInfoBo == null || elecfenceAlarmBo == null) {

            return false;
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);

        //插入车辆告警结果表
        ElecfenceAlarmTableMgr elecfenceAlarmTableMgr = new ElecfenceAlarmTableMgr(mContext);
        elecfenceAlarmTableMgr.saveElecfenceAlarm(elecfenceAlarmBo);

        // As with vehicle exceptions, an empty generated content leaves the rows saved but skips
        // the notification and returns false.
        String content = elecfenceAlarmBo.getMessageContent(mContext, elecfenceAlarmBo.getUserId(), messageInfoBo.getVin());
        if (StringUtils.isEmpty(content)) {
            return false;
        }
        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, content);

        return true;
    }

    /**
     * 查询电动车车辆状态信息
     *
     * @param messageData
     */
    private void parseRefreshVehicleState(JSONObject messageData) {

        // Refresh results are never stored. They are passed to the listener unless they belong to
        // a refresh that is no longer in progress.
        if (messageData == null) {
            return;
        }
        RefreshVehicleBean statusBean = null;
        try {
            statusBean = new RefreshVehicleBean();
            // resultCode is read as text and converted with Integer.valueOf, so a numeric string
            // or a JSON number both work.
            statusBean.setResultCode(Integer.valueOf(messageData.getString("resultCode")));
            statusBean.setResultMessage(messageData.getString("resultMessage"));
            statusBean.setTransactionId(messageData.getString("transactionId"));
            statusBean.setVin(messageData.getString("vin"));
        } catch (JSONException e) {
            statusBean = null;
            // A malformed result still reaches the listener, as null, so a waiting refresh can be
            // ended. The method then returns at the null check below.
            if (messageListener != null) {
                messageListener.onMessageRefreshVehicleResultResponse(null);
            }
        }

        if (statusBean == null) {
            return;
        }


        // A result is dropped only when both transaction ids are non-empty and equal and the
        // cached refresh status is not REFRESH_VEHICLE_HTTP_HANDING. A result with no id, or one
        // for a different transaction, is always forwarded.
        String controlId = AppCache.getInstance().getRefreshVehicleTransactionId();
        if (!StringUtils.isEmpty(controlId) && !StringUtils.isEmpty(statusBean.getTransactionId())) {
            if (controlId.equals(statusBean.getTransactionId())) {
                if (AppCache.getInstance().getRefreshVehicleStatus() != VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_HTTP_HANDING) {
                    return;
                }
            }

        }

        if (messageListener != null) {
            messageListener.onMessageRefreshVehicleResultResponse(statusBean);
        }
    }

    /**
     * 保养异常修复成功通知
     *
     * @param messageData
     */
    private void parseMaintainAbnormal(JSONObject messageData) {

        // Requires vin. On success it marks that vehicle's maintenance-abnormal flag true through
        // VehicleMgr and then tells the listener.
        if (messageData == null) {
            return;
        }
        try {
            String vin = messageData.getString("vin");
            VehicleMgr vehicleMgr = new VehicleMgr(mContext);
            vehicleMgr.updateMaintainAbnormal(vin, true);

            // The listener is called only after the database update. A missing vin skips both
            // steps, because the empty catch swallows the exception.
            if (messageListener != null) {
                messageListener.onMessageMaintainAbnormal();
            }

        } catch (JSONException e) {

        }
    }

    /**
     * A duplicate id returns false. Numeric sendTime, content and taskRecordId are required.
     */
    private boolean parseOrderRemind(JSONObject messageData, String messageId) {

        MessageTableMgr messageTableMgr = new MessageTableMgr(mContext);
        if (messageTableMgr.findMessage(messageId)) {
            return false;
        }

        MessageInfoBo messageInfoBo = null;
        OrderBo orderBo;
        try {
            orderBo = new OrderBo();
            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setId(messageId);
            messageInfoBo.setType(String.valueOf(MessageType.MESSAGE_TYPE_ORDER_45));
            messageInfoBo.setCreateTime(String.valueOf(messageData.getLong("sendTime")));
            messageInfoBo.setStatus("0");
            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());
            orderBo.setContent(messageData.getString("content"));
            orderBo.setMessageId(messageId);
            orderBo.setTaskRecordId(messageData.getString("taskRecordId"));
            orderBo.setSendTime(String.valueOf(messageData.getLong("sendTime")));
            orderBo.setUserId(AppConfig.getInstance().getUserId());
            // New orders always start with cancel state 0; nothing in the message sets it.
            orderBo.setCancelState("0");


        } catch (JSONException e) {
            messageInfoBo = null;
            orderBo = null;
        }

        if (messageInfoBo == null || orderBo == null) {
            return false;
        }

        //插入消息表
        messageTableMgr.saveMessage(messageInfoBo);

        //插入
        OrderTableMgr maintainRemindTableMgr = new OrderTableMgr(mContext);
        maintainRemindTableMgr.saveOrder(orderBo);

        // An empty content leaves both rows saved but skips the notification and the listener
        // call, and the order is not counted.
        String content = orderBo.getContent();
        if (StringUtils.isEmpty(content)) {
            return false;
        }
        MessageNotification.getInstance(mContext).createNotifications(messageInfoBo, content);
        // The listener hears about an order only after it is stored and notified. Duplicates and
        // empty-content orders never reach it.
        if (messageListener != null) {
            messageListener.onMessageOneKeyOrderResponse();
        }
        return true;
    }
}
