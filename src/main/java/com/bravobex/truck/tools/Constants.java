/*
 * Public static constants shared across the app: an environment switch, integer request and result
 * codes, and string keys. Nearly all are final, but a few fields can be reassigned at runtime.
 */
package com.bravobex.truck.tools;

public class Constants {

    /**
     * Not final, so code can switch between Demand_Dev (0) and Demand_REL (1) at runtime. It
     * starts at 1, and it can refer to Demand_REL before that field's declaration because
     * Demand_REL is a compile-time constant.
     */
    public static int Demand_Status=Constants.Demand_REL;
    //开发环境
    public static final int Demand_Dev=0;
    //正式环境
    public static final int Demand_REL=1;

    /**
     * 0x29A is 666 in decimal. It must stay distinct from the other int codes if they are compared
     * against the same request code.
     */
    public static final int REQUEST_CAMERA=0x29A;
    //上个界面带过来的是什么车型
    public static final String CAR_NUMBER="CAR_NUMBER";

    /**
     * 默认城市
     */
    public static final String DEFAULT_CITY      = "北京";
    /**
     * 选择的城市id的key
     */
    public static final String CITY_ID      = "CITY_ID";
    /**
     * 选择的城市name的key
     */
    public static final String CITY_NAME    = "CITY_NAME";
    /**
     * 选择城市界面需要做出的变化 不带标识或默认变化
     */
    public static final int    T_DEFAULT    = 0;
    /**
     * 选择城市界面需要做出的变化 添加城市
     */
    public static final int    T_ADD        = 1;
    /**
     * 选择城市界面需要做出的变化  不给用户任何变化
     */
    public static final int    T_NONE       = 2;
    /**
     * 扫描VIN热
     */
    public static final int SCAN_VIN=0x1001;
    /**
     * 扫描身份证
     */
    public static final int SCAN_IDCARD=0x1002;

    public static final float REFRESH_HEIGHT=69;

    public static final String CURRENT_CAR_VIN="CurrentCarVin";

    // is alert 类型
    public static final String Is_Alert_Type="Is_Alert_Type";
    /**
     * These four keys, unlike their neighbours, are not final, so any code can replace the string
     * that later readers see.
     */
    public static String Is_Alert_Comment_Time="Is_Alert_Comment_Time";
    public static String Is_Alert_Like_Time="Is_Alert_Like_Time";
    public static String Is_Alert_Notice_Time="Is_Alert_Notice_Time";
    public static String Is_Alert_Notify_Time="Is_Alert_Notify_Time";
    public static final String Version_KEY="Version_KEY";
    public static final String Version_code="Version_code";
    public static final String Version_Time="Version_Time";

    public static final String SSO_USER_PHONE="SSOUserPhone";
    public static final String SSO_USER_PTTOKEN="SSOUserPtToken";
    public static final String SSO_USER_ID="SSOUserID";

    public static final String SSO_COMMUNITY_TOKEN="SSO_COMMUNITY_TOKEN";
    public static final String SSO_SCORE_IS_LOGIN="SSO_SCORE_IS_LOGIN";
    public static final String SSO_COMMNITY_USER="SSOCommunity_User";
    public static final String LOGIN_USERID ="UserId";
    /**
     * Holds the same string as ObjectSaveUtils.APP_SYSTEM_UUID.
     */
    public static final String APP_SYSTEM_UUID ="APP_SYSTEM_UUID";
    public static final String FROM_CLUB ="FROM_CLUB";

    /**
     *  帖子（点赞） 发送点赞指令 成功 之后 储存 state 状态
     */
    public static final String POST_LIKE_STATE="POST_LIKE_STATE" ;
    /**
     *  帖子（评论） 发送评论指令 成功 之后 储存 state 状态
     */
    public static final String POST_COMMENT_STATE="POST_COMMENT_STATE" ;
    /**
     *  帖子（收藏） 发送收藏指令 成功 之后 储存 state 状态
     */
    public static final String POST_COLLECTION_STATE="POST_COLLECTION_STATE" ;
    /**
     *  帖子（分享） 发送分享指令 成功 之后 储存 state 状态
     */
    public static final String POST_SHARE_STATE="POST_SHARE_STATE" ;
    /**
     *  MsgType
     */
    public static final String Msg_Type ="Msg_Type";
    //违章详情页面需要传递数据结构
    public static final String VIOLATE_DETAIL="VIOLATE_DETAIL";
    /**
     * 0x1C8 is 456 and 0x315 is 789, so this result code is not derived from its request code.
     */
    public static final int MODIFY_PHONE_REQUEST = 0x1C8;
    public static final int MODIFY_PHONE_RESULT = 0x315;

   //页面间点影藏显示
   public static final int CHANGE_FORUM = 0xCA;

    //有冲突时，去冲突界面
    public static final int CONFLICT_OWNER_REQUEST = 0x322;
    /**
     * The result is request + 1: 0x322 is 802 and 0x323 is 803.
     */
    public static final int CONFLICT_OWNER_RESULT = 0x323;
    //点击了车牌， 去设置车牌页面
    public static final int SETTING_CAR_NUMBER_REQUEST = 0x2C43;
    /**
     * This pair also follows request + 1: 0x2C43 is 11331 and 0x2C44 is 11332.
     */
    public static final int SETTING_CAR_NUMBER_RESULT = 0x2C44;

}
