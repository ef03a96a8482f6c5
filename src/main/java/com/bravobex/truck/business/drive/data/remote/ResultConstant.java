/*
 * Integer result codes that the app compares against responses, grouped by the operation they
 * belong to, plus a few network-level codes. Zero is success, and the shared negative codes apply
 * to every operation. Most groups reuse small negatives such as -1 to -5 with their own meaning,
 * so a code can only be read together with the request that produced it. One value often appears
 * under several names, and a few pairs within one group are equal, such as the two -2 codes after
 * the SMS check.
 */
package com.bravobex.truck.business.drive.data.remote;

public class ResultConstant {

    /////////////////////////////////共通错误
    //正常
    public static final int NAVINFO_RESULT_SUCCESS                      = 0;
    //未定义错误
    public static final int NAVINFO_RESULT_UNKNOWN_ERROR               = -500;
    //未下载公钥
    public static final int NAVINFO_NOT_PUB_CERT                        = -1;
    //功能无授权
    public static final int NAVINFO_FUNCTION_UNAUTHORIZED               = -100;
    //tokenID无效
    public static final int NAVINFO_TOKENID_INVALID                     = -101;
    //组件异常
    public static final int NAVINFO_COMPONENT_EXCEPTION                 = -102;
    //会话中tokenID不一致
    public static final int NAVINFO_TOKENID_DIFFERENT_IN_SESSION        = -103;
    //JSON报文解析异常
    public static final int NAVINFO_JSON_EXCEPTION                      = -104;
    //业务关键异常
    public static final int NAVINFO_BUSINESS_PARSING_EXCEPTION          = -105;
    //请求入参缺失
    public static final int NAVINFO_PARAMETER_NOT_FIND                  = -106;
    //协议版本异常
    public static final int NAVINFO_PROTOCOL_VERSION_EXCEPTION          = -107;
    //服务名未提供
    public static final int NAVINFO_FNAME_NOT_PROVIDE                   = -108;
    //功能代理类异常
    public static final int NAVINFO_SESSION_PROXY_EXCEPTION             = -109;
    //Node至JAVA无session
    public static final int NAVINFO_NODESESSION_CREATE_EXCEPTION        = -110;
    //fname对应功能未找到
    public static final int NAVINFO_FNAME_FUNCTION_NOT_FIND             = -111;
    //接口实例化异常
    public static final int NAVINFO_INTERFACE_INSTANCE_EXCEPTION        = -112;
    //未知功能动态加载异常
    public static final int NAVINFO_UNKNOWN_FUNCTION_LOAD               = -113;
    //Node功能执行异常
    public static final int NAVINFO_NODE_FUNCTION_EXCEPTION             = -114;
    //调用频繁
    public static final int NAVINFO_FUNCTION_CALLS_FREQUENTLY            = -115;
    //TService超时
    public static final int NAVINFO_FUNCTION_TSERVICEOVERTIME            = -116;
    //服务过期
    public static final int NAVINFO_SERVICE_OVERDUE                    = -120;

    //////////////////////////////////android非共通错误
    //登录
    public static final int NAVINFO_ANDRIOD_LOGIN_ACCOUNT_EXIST                 = -1;
    /**
     * The login results -2 to -9 overlap other groups. For example, -2 is also
     * NAVINFO_VERIFY_SMSCODE_FAIL and -5 is also NAVINFO_GET_SMSCODE_ACCOUNT_NO_REGISTER, so these
     * names hold only for the login request.
     */
    public static final int NAVINFO_ANDRIOD_LOGIN_ACCOUNT_NO_BINGING_VEHICLE    = -2;
    public static final int NAVINFO_ANDRIOD_LOGIN_ACCOUNT_NO_REGISTER           = -3;
    public static final int NAVINFO_ANDRIOD_LOGIN_ACCOUNT_OR_PWD_ERROR          = -4;
    /**
     * Not the same value as the shared NAVINFO_SERVICE_OVERDUE (-120), so a check against one of
     * them does not match the other.
     */
    public static final int NAVINFO_ANDRIOD_LOGIN_SERVICE_PAST_DUE              = -5;
    public static final int NAVINFO_ANDRIOD_LOGIN_PWD_ERROR_OVER_COUNT          = -6;
    public static final int NAVINFO_ANDRIOD_LOGIN_VEHICLE_UNACTIVATE            = -7;
    /**
     * -8 and -9 both describe phone number input, so a caller that wants to catch any phone input
     * error has to test both.
     */
    public static final int NAVINFO_ANDRIOD_LOGIN_PHONE_FORMAT_ERROR            = -8;
    public static final int NAVINFO_ANDRIOD_PHONE_STYLE_ERROR                   = -9;

    //004:验证手机验证码
    //验证码错误
    public static final int NAVINFO_VERIFY_SMSCODE_ERROR                    = -1;
    //验证核对失败
    public static final int NAVINFO_VERIFY_SMSCODE_FAIL                     = -2;
    //该帐号已注册
    public static final int NAVINFO_VERIFY_SMSCODE_ACCOUNT_HAS_REGISTER     = -2;
    //010：发送指令给车机
    //NAD已发送指令下发次数，请稍候
    public static final int NAVINFO_SENDTOCAR_HAS_OVER_COUNT                = -1;
    //012:安防密码修改
    //安防密码错误
    public static final int NAVINFO_UPDATE_PWD_PWD_ERROR                    = -1;
    //根据密码错误次数限制进行锁定提示
    public static final int NAVINFO_UPDATE_PWD_PWD_ERROR_OVER_COUNT         = -2;
    //018:更新手机
    //身份证验证不一致
    public static final int NAVINFO_UPDATE_PHONE_AUT_IDCARD_ERROR           = -1;
    //密码不正确
    public static final int NAVINFO_UPDATE_PHONE_AUT_PWD_ERROR              = -2;
    //已达最大次数
    public static final int NAVINFO_UPDATE_PHONE_AUT_AUTHENTICATION_ERROR_OVER_COUNT = -3;
    //021:发送充电设置
    //未发送充电设置
    public static final int NAVINFO_SEND_CHARGE_SETTINGS_NOT_SEND           = -3;
    //021:升级公钥
    //URL未提供其它服务
    public static final int NAVINFO_URL_OTHER_SERVICE_ERROR                 = -1;

    //030:判断存在帐号
    //帐号已存在
    public static final int NAVINFO_GET_SMSCODE_ACCOUNT_EXIST               = -1;

    //020:获取最近一个点距离
    //无此点
    public static final int NAVINFO_GET_LAST_POINT_NO_POINT                 = -1;

    //053:设置安防密码
    //图形验证码错误
    public static final int NAVINFO_SETTING_SAFETY_PWD_IMG_ERROR            = -3;
    //身份证验证次数错误
    public static final int NAVINFO_SETTING_SAFETY_PWD_ID_ERROR             = -1;
    //身份证验证不一致
    public static final int NAVINFO_SETTING_SAFETY_PWD_ID_UNUSUAL           = -2;
    //手机验证码错误
    public static final int NAVINFO_SETTING_SAFETY_PWD_PHONE_CODE_ERROR     = -4;
    //身份证码验证已达最大次数
    public static final int NAVINFO_SETTING_SAFETY_PWD_ID_OVER_COUNT        = -5;

    //054:获取安全密码验证手机验证码
    //已达最大次数
    public static final int NAVINFO_GET_SMSCODE_FOR_SCYPWD_IDCARD_ERROR_OVER_COUNT  = -5;
    //身份证信息验证不一致
    public static final int NAVINFO_GET_SMSCODE_FOR_SCYPWD_VIN_UNMATCH_ACCOUNT      = -2;
    //身份证信息验证不一致
    public static final int NAVINFO_GET_SMSCODE_FOR_SCYPWD_IDCARD_UNMATCH_ACCOUNT   = -1;
    //图形验证码错误
    public static final int NAVINFO_GET_SMSCODE_FOR_SCYPWD_CAPTCHA_ERROR            = -3;
    //短信发送失败
    public static final int NAVINFO_GET_SMSCODE_FOR_SCYPWD_SMSCODE_SEND_FAIL        = -4;

    //验证码错误
    public static final int NAVINFO_COMMON_SMSCODE_ERROR                    = -1;

    //056:修改设置安全密码
    //安全密码不正确
    public static final int NAVINFO_COMMON_SCYPWD_ERROR                     = -51;
    //安全密码错误已达最大次数
    public static final int NAVINFO_COMMON_SCYPWD_ERROR_OVER_COUNT          = -52;
    //当前命令正在控制中，请稍候再试
    public static final int NAVINFO_SCOMMON_COMMAND_ISCONTROLING            = -53;


    //3012:电子围栏创建
    //电子围栏数量超过最大值
    public static final int NAVINFO_CREATE_ELEC_FENCE_OVER_COUNT            = -1;

    //3021:设置车牌
    //输入车牌与原车牌相同
    public static final int NAVINFO_SET_LICNUM_LICNUM_FORMAT_ERROR            = -1;

    //同一用户账号冲突
    public static final int NAVINFO_CONFLICT_ACCOUNT                         = -201;

    //////////////////////////////////返回code同一错误
    //无APP文件版本信息
    public static final int NAVINFO_VER_CHECK_NO_APP_VERSION                = -1;

    //////////////////////////////////// -2& -3 共通错误
    //手机号已经注册
    public static final int NAVINFO_GET_SMSCODE_ACCOUNT_HAS_REGISTERED         = -2;
    //手机号无帐号
    public static final int NAVINFO_GET_SMSCODE_ACCOUNT_NO_REGISTER            = -5;
    //手机号无绑定车辆
    public static final int NAVINFO_GET_SMSCODE_ACCOUNT_NO_BINGING_VEHICLE     = -3;

    //验证码错误
    public static final int NAVINFO_GET_SMSCODE_CAPTCHA_ERROR                  = -6;
    //短信发送失败
    public static final int NAVINFO_GET_SMSCODE_SMSCODE_SEND_FAIL          = -7;
    //无T服务
    public static final int NAVINFO_GET_SMSCODE_T_NO_SERVICE          = -4;

    /**
     * 以下为http错误码
     */
    public static final int NET_ERROR = 501;//网络状态错误
    /**
     * 0xFFFFFF is 16777215, far outside the server and HTTP ranges used in this class, so it
     * cannot collide with any of those codes.
     */
    public static final int OTHER_ERROR = 0xFFFFFF;//其他异常错误
    /**
     * Same value as OTHER_ERROR, so the two cannot be told apart at runtime and cannot both be
     * case labels in one switch.
     */
    public static final int DEFUALE_ERROR=0xFFFFFF;//未知错误
    /**
     * 200 is the standard HTTP success status.
     */
    public static final int NET_OK=200; //网络正常
    /**
     * 502, 503, 500 and 401 are also standard HTTP status numbers (Bad Gateway, Service
     * Unavailable, Internal Server Error, Unauthorized). An HTTP status compared with these
     * constants will match them under the names given here, not under their HTTP meanings.
     */
    public static final int RETURN_EMPTY=502;//返回空
    public static final int INPUT_PARAM_ERROR=401;//入参异常
    public static final int RETURN_PROTOCOL_ERROR=503;//数据协议异常
    public static final int INNER_ERROR=500;//内部错误

    //无新车辆状态
    public static final int NAVINFO_GET_VEHICLE_STATE_NO_NEW_STATE            = -1;

    public static String getErrMsg(int errCode) {
        return "";
    }
}
