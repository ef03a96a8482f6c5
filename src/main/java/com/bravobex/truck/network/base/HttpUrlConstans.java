/*
 * Collects server path fragments as string constants, grouped by service prefix (sso/, wuyou/,
 * moment/, mall/), together with web page paths under vip/ and maintain/, and builds the shared
 * query-string tail. Most API paths end in '?', so the tail from getConstantUrl() can follow them
 * directly. A few have no '?' (CHANGE_USER, GET_OCR, GET_REGION), and WEB_MY_ORDER ends in
 * 'type=', which waits for a value. Several entries are plain static rather than final, so they
 * can be reassigned at run time. Some paths appear under two names, for example get-news-comment
 * and get-product-store-list.
 */
package com.bravobex.truck.network.base;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.tools.StringUtils;

/**
 * @describe:Api id
 */

public class HttpUrlConstans {

    /*************************************************************************************************
     * 常量
     */
    //城市数据
    public static final String CITY_DATA = "china_city_data.json";

    /*************************************************************************************************
     * 注册相关
     */
    //获取SSO验证码
    public static final String Get_SSO_SMS = "sso/captcha?";
    //获取公钥
    public static final String Get_Public_Key = "sso/get-public-key?";
    //刷新TOKEN
    public static final String REFRESH_TOKEN = "sso/refresh-token?";
    //登录
    public static final String GET_LOGIN = "sso/user-login?";
    //账号登录
    public static final String ACCOUNT_LOGIN = "sso/account-login?";
    //切换用户
    public static final String CHANGE_USER = "sso/change-user";
    //登出
    public static final String LOGOUT = "sso/app-logout?";
    //用户注册
    public static final String PHONE_LOGIN = "sso/phone-login?";
    //SSO查询
    public static final String Get_Is_Alert = "sso/is-alert?";


    //获取账号注册时车辆信息
    public static final String GET_CAR_INFO = "sso/get-car-info?";
    //通过车架号查找获取账户名
    public static final String FindAccount_REPLY = "sso/find-phone?";
    //通过账户名通过OCR车辆行驶证查找账户
    public static final String FindAccountByUploadIDCard_Upload_Img = "sso/find-phone-upload-img?";
    //通过手机号验证查找账户
    public static final String FindAccountByPhone = "sso/find-phone-validate?";
    //设置密码(重置密码)
    public static final String SETORCHANGE_LOGIN_PASSWORD = "sso/password-find?";
    //修改登录密码
    public static final String CHANGE_LOGIN_PASSWORD = "sso/password-change?";
    //地址管理
    public static String ADDRESS_LIST = "sso/address-list?";
    //新增地址
    public static String ADDRESS_CREATE = "sso/address-create?";
    //更新地址信息
    public static String ADDRESS_CHANGE = "sso/address-change?";
    //删除地址
    public static String ADDRESS_DELETE = "sso/address-delete?";
    //车辆更换手机号
    public static final String CHANGE_PHONE = "sso/change-phone?";

    /*************************************************************************************************
     * 用户信息相关
     */
    //获取启动图片信息
    public static final String GET_LAUNCHSREEN = "sso/get-launchscreen?";
    //获取登录后弹框信息
    public static final String GET_ACTIVITY = "sso/get-activity?";
    //获取邀请码
    public static final String GET_Invitations = "sso/get-invitations?";
    //修改昵称
    public static final String CHANG_NICK = "sso/change-nick?";
    //是否有首页广告信息
    public static final String Get_Homepage_Modal = "sso/get-homepage-modal?";
    //是否有首页广告信息连接
    public static final String Get_Homepage_Modal_Href = "sso/get-homepage-modal-href?";
    //车辆列表
    public static final String Get_CAR_LIST_HAVE_IMG = "sso/car-list?";
    //车辆解绑
    public static String Car_Unbind = "sso/car-unbind?";
    //首页轮播图
    public static final String GET_BANNER = "moment/moment-flag-with-carousel?";
    //会员优惠券
    public static final String GET_DISCOUNT = "mall/get-member-coupon?";
    //获取扫码后跳转页面
    public static String Get_Scan_Activity_Jump = "sso/scan-jump?";
    //分享接口
    public static String Get_Share = "sso/share?";
    //获取首页服务功能按钮
    public static String Get_HomeServer_Function_Icon = "sso/get-mainbutton-list?";
    //获取资讯列表
    public static String Get_Information_List = "sso/get-news-list?";

    //点赞咨询接口
    public static String Set_Information_Like = "sso/news-like?";

    //评论接口
    public static String Post_Information_Comment = "moment/comment?";

    //点赞评论接口
    public static String Set_Information_Commen_Like = "sso/news-comment-like?";

    //获取资讯评论列表
    public static String Get_Information_Commen_List = "sso/get-news-comment?";

    //获取资讯评论
    public static final String GET_FIRST_FORUM = "sso/get-news-comment?";

    //获取二级comment的评论
    public static String Get_Information_Commen_By_Topic = "sso/get-news-comment-by-topic?";


    /*************************************************************************************************
     * 服务相关
     */

    //获取配件
    public static final String GET_PARTS = "wuyou/get-parts?";
    //获取车辆使用手册Type
    public static final String Get_Instructions_List = "wuyou/get-instructions-list?";
    //获取所有城市列表
    public static final String GET_ALL_CITY_LIST = "wuyou/get-cities?";
    //获取所有经销商互助列表
    public static final String GET_DEALER_LIST = "wuyou/get-dealer-list?";
    //获取经销商详细列表
    public static final String GET_DEALER_LIST_ = "wuyou/get-dealer-detail-list?";
    //获取最好的经销商信息
    public static final String GET_BAST_DEALER = "wuyou/get-best-dealer?";
    //获取经销商城市列表
    public static final String GET_DEALER_CITY_LIST = "wuyou/get-dealer-citylist?";
    //获取车辆维修保养信息
    public static final String GET_MAINTAIN = "wuyou/get-maintain?";
    //获取服务记录列表
    public static final String GET_SERVICE_HISTORY_LIST = "wuyou/get-service-list?";
    //获取车辆状态查询
    public static final String GET_DASHBOARD_LIST = "wuyou/get-dashboard-info?";
    //获取我的订单列表
    public static final String GET_ORDER = "mall/get-my-orderlist?";
    //获取我的奖品列表
    public static final String GET_PRIZE = "mall/get-my-prize?";
    //提交奖品信息
    public static String POST_PRIZE_INFO = "mall/post-prize-info?";
    //获取测试车型列表
    public static final String GET_VEHICLE_TYPE_LIST = "wuyou/get-vehicle-type-list?";
    //获取城市列表
    public static final String GET_TEST_DRIVE_CITY_LIST = "wuyou/get-city-list?";
    //获取省份列表
    public static final String GET_TEST_DRIVE_PROVINCE_LIST = "wuyou/get-province-list?";
    //获取服务商列表
    public static final String GET_TEST_DRIVE_SERVICE_PROVIDER_LIST = "wuyou/get-store-list?";
    //保存试驾列表
    public static final String POST_TEST_DRIVE = "wuyou/save-test-drive?";
    //获取短信
    public static final String GET_TEST_DRIVE_SMS = "wuyou/get-code?";
    //获取预约时间
    public static String GET_SERVICE_DATE = "wuyou/get-service-date?";
    //获取车辆续保常见问题
    public static String GetCarInternetQuestion = "wuyou/get-renew-faq?";
    //车辆身份证识别
    public static final String GET_OCR = "wuyou/ocr";
    // 获取所有城市列表（试驾城市列表，已开通服务）
    public static final String DRIVE_TEST_ALL_CITY = "wuyou/get-all-city-list?";
    // 获取未代理车辆城市列表
    public static final String DRIVE_TEST_NO_PROXY_CITY = "wuyou/get-not-proxy-car-city-list?";
    // 获取试驾车型列表
    public static final String DRIVE_TEST_GET_CAR_TYPES = "wuyou/get-test-drive-car-model-list?";
    // 获取所有车型列表（预约、咨询用）
    public static final String GET_TEST_DRIVE_CAR_MODEL_LIST = "wuyou/get-test-drive-car-model-list?";
    // 获取经销商列表（详细，包含经销商ID）
    public static final String DRIVE_TEST_DEALER_LIST = "wuyou/get-car-store-list-in-detail?";
    // 获取试驾短信
    public static final String DRIVE_TEST_GET_CODE = "wuyou/test-drive-or-enquiry-get-code?";
    // 提交预约试驾、询价/兴趣表
    public static final String DRIVE_TEST_SUBMIT = "wuyou/test-drive-or-enquiry-form-submit?";

    // 车坛老司机
    // 全部评论
    public static String All_Reply = "moment/comment-topic-list?";
    //关注列表
    public static final String FOLLOW_LIST = "moment/follow-list?";
    //我的评论列表
    public static final String My_Comment = "moment/my-comment-list?";
    //举报列表
    public static final String Inform_List = "moment/complaint-list?";
    //获取被赞列表
    public static final String BY_MOMENT_LIST = "moment/by-moment-list?";
    //赞帖子
    public static final String Square_Like = "moment/moment-like?";
    //赞评论
    public static final String Square_Comm_Like = "moment/comment-like?";
    //取消预约评价
    public static final String Appoint_Evaluate = "wuyou/appoint-cancel-evaluate?";
    //首页信息列表
    public static String Post_SquareFragment_Show = "moment/moment-list?";
    //首页广场点击详情进入的详情列表
    public static String Square_Details = "moment/moment-comment-list?";
    //提交邀请人信息
    public static final String Post_Submit_invitation = "moment/moment?";
    //删除个人邀请人信息
    public static final String Deleteinv_itation = "moment/moment-del?";
    //公告消息列表
    public static String GetNoticeMessageList = "moment/notice-list?";
    //通知消息列表
    public static String GetNotifyMessageList = "moment/notify-list?";
    //获取物流信息
    public static final String GetLogistics = "mall/get-wuliu?";
    //点击关注按钮
    public static final String Square_Attention = "moment/follow?";
    //帖子内点击举报提交
    public static final String Submit_Inform = "moment/complaint?";
    //获取加密URL和key
    public static final String GetMaskedURLAndSingerKey = "sso/masked-singer?";
    //马拉松活动规则
    public static final String Marathon_Introduce = "wuyou/marathon-introduce?";
    //马拉松签到
    public static final String Check_Marathon = "wuyou/marathon?";
    //马拉松下载视频
    public static final String Marathon_Video_Down = "wuyou/marathon-num?";
    //取消预约理由列表
    public static String APPOINT_CANCEL_REASON = "wuyou/get-appoint-cancel-reason-list?";
    //预约取消接口
    public static String APPOINT_CANCEL = "wuyou/appoint-cancel?";
    //预约修改新增预约
    public static String APPOINT_EDIT = "wuyou/appoint-edit?";
    //获得省市信息
    public static String GET_REGION = "wuyou/get-region";
    //上传错误日志信息
    public static String UploadCrashException = "wuyou/crash-log?";
    //获取手册标记
    public static String GET_MANUAL_MARKS = "wuyou/get-manual-marks?";
    //标记手册
    public static String SET_MANUAL_MARK = "wuyou/set-manual-mark?";
    //取消手册标记
    public static String UNSET_MANUAL_MARK = "wuyou/unset-manual-mark?";
    //手册热搜词
    public static String GET_MANUAL_HOT_SEARCH = "wuyou/get-manual-hot-search?";
    //搜索手册内容
    public static String MANUAL_SEARCH = "wuyou/manual-search?";
    //手册列表
    public static String QUERY_MANUAL = "wuyou/query-manual?";
    //手册是否已标记
    public static String MANUAL_IS_MARK = "wuyou/manual-is-mark?";
    //服务站评价详情
    public static final String GET_SERVICE_STATION_EVALUATE_DETAIL = "wuyou/get-service-station-evaluate-detail?";
    //获取维修记录详情
    public static String GET_REPAIR_RECORD_DETAIL= "wuyou/get-repair-record-detail?";


    /*************************************************************************************************
     * 商城相关
     */
    //获取商城全部城市
    public static final String GET_MALL_SHOP_ALL_CITY = "mall/get-all-city-list?";

    // 获取未代理车辆城市列表
    public static String Get_MALL_Reservation_No_City = "mall/get-not-proxy-car-city-list?";
    //获取未代理商品城市列表
    public static String Get_MALL_PRODUCT_No_City = "mall/get-not-proxy-product-city-list?";
   //获取车辆门店列表
    public static String Get_Car_Store_List_In_Detail = "mall/get-car-store-list-in-detail?";
    //获取产品门店列表
    public static String Get_Product_Store_List_In_Detail = "mall/get-product-store-list?";
    //获取产品门店列表
    public static String Get_MALL_Product_Store_List = "mall/get-product-store-list?";
    //保存车辆订单
    public static String Get_MALL_Create_New_Order = "mall/car-save-order?";
    //车辆配置
    public static String Get_MALL_Car_Cfg = "mall/get-car-cfg?";
    //获取试驾/询价验证码
    public static String Get_MALL_TestDrive_Or_Enquiry_Get_Code = "mall/test-drive-or-enquiry-get-code?";
    //试驾数据保存
    public static String Create_Drive_Test = "mall/test-drive-or-enquiry-form-submit?";

    //商城车辆资讯
    public static String Get_MALL_Car_Zixun = "mall/get-car-zixun?";

    //获取商城初始化数据
    public static final String GET_SHOP_HOME = "mall/get-index-data?";

    //限购活动
    public static final String GET_OVER_ACTIVITY = "wuyou/get-over-activity?";

    //限时抢购车型数据
    public static String Get_MALL_Flash_Sale_Car_Data = "mall/get-flash-sale-car-data?";

    //配件商城收取奖品地址
    public static final String AddNewAddressByPrize = "mall/save-jd-e-card-address?";

    //奖品列表
    public static String GET_PRIZE_LIST = "mall/get-prize-list?";

    // 获取在售车型列表
    public static String Get_MALL_On_Sale_Car_Type = "mall/get-vehicle-product-list?";

    //获取商品SKU列表
    public static String Get_MALL_Goods_SKU_List = "mall/get-product-sku-list?";

    //获取商品图片素材
    public static String Get_MALL_Goods_Picture_Material = "mall/get-product-material?";

    //获取商品视频列表
    public static String Get_MALL_Goods_Video_List = "mall/get-goods-video-list?";

    //获取商品360图
    public static String Get_MALL_360_Pic = "mall/get-360-pic?";

    // 确认收货
    public static final String ConfirmReceipt = "mall/confirm-receipt?";

    /*************************************************************************************************
     * 客户相关
     */
    public static final String WEB_MY_ORDER = "vip/customer/order.html?type=";

    /**
     * Page path rather than an API path. It has no trailing '?', so anything appended after it,
     * such as the getConstantUrl() tail, needs its own separator.
     */
    public static final String WEB_MY_PRIZE = "vip/prize/myPrize.html";

    /**
     * Same string as WEB_HelpCenter; both resolve to vip/customer/opinion.html, and editing one
     * leaves the other unchanged.
     */
    public static final String WEB_FEEDBACK = "vip/customer/opinion.html";



    //卡券
    public static final String WEB_MY_CARD_VOUCHER = "maintain/customer/couponCard.html";
    //优惠券
     public static final String WEB_MY_DISCOUNT = "vip/customer/coupon_valid.html";

    /**
     * Identical to WEB_FEEDBACK, so the help-center and feedback entries open the same page unless
     * one of them is edited.
     */
    public static final String WEB_HelpCenter = "vip/customer/opinion.html";



    /**
     * Builds the common parameter tail for API requests from the client version and three tokens,
     * each read from the AppConfig singleton on every call. A token updated in AppConfig therefore
     * shows up in the next string built. The result is key=value pairs joined by '&', with no
     * leading '?' or '&'. That fits the path constants that already end in '?'.
     */
    public static final String getConstantUrl() {
        // A token that StringUtils.isEmpty reports as empty becomes an empty string, so its key is
        // still sent. With version 2.1 and no tokens, the result is
        // cVer=2.1&ptToken=&tokenId=&mallToken=. versionName is concatenated as it is, so a null
        // name becomes the text null. Each token getter is called twice, once for the test and
        // once for the value.
        return "cVer=" + AppContext.versionName
                + "&ptToken=" + (StringUtils.isEmpty(AppConfig.getInstance().getSSOtokenId()) ? "" : AppConfig.getInstance().getSSOtokenId())
                + "&tokenId=" + (StringUtils.isEmpty(AppConfig.getInstance().getTokenId()) ? "" : AppConfig.getInstance().getTokenId())
                + "&mallToken=" + (StringUtils.isEmpty(AppConfig.getInstance().getMallToken()) ? "" : AppConfig.getInstance().getMallToken());
    }

}
