package com.bravobex.truck.base.unifiedset;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.main.ActiveActivity;
import com.bravobex.truck.business.mine.dirvetest.view.DriveTestReservationActivity;
import com.bravobex.truck.business.mine.reservation.view.MaintainRecordActivity;
import com.bravobex.truck.business.mine.reservation.view.ReservationActivity;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.business.service.carmanage.view.carbind.VinIdentificationActivity;
import com.bravobex.truck.event.RefreshReservationRecordEvent;
import com.bravobex.truck.event.ShowNoCarEvent;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.tools.UrlParse;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//统一处理webview跳转
public class WebUrlIntent {

    /**
     * 活动页 、 协议页 、特殊跳转处理
     */
    public static boolean activeSkip(Activity _mActivity, WebView webView, String url, String tag) {
        // Branches are tested top to bottom and the first match wins; the first two only fire when
        // the user is not SSO-logged-in, and the second also needs the tag to contain
        // "maskedSinger".
        if ((url.contains("interact/active.html") || url.contains("member/login.html")) && !AppConfig.getInstance().isSSOLogin()) {
            //优先判断一下活动
            AppContext.getInstance().isRefreshWeb = true;//触发刷新webview
            // The refresh flag is raised before leaving for login, so the page can be reloaded
            // once the user comes back.
            ClickUtil.goToLoginActivity(_mActivity);
            return true;
        } else if (url.contains("/user/login") && tag.contains("maskedSinger") && !AppConfig.getInstance().isSSOLogin()) {
            AppContext.getInstance().isRefreshWeb = true;//触发刷新webview
            ClickUtil.goToLoginActivity(_mActivity);
            return true;
        } else if (url.contains("app://maskedSinger")) {
            //活动

            if (!AppConfig.getInstance().isSSOLogin()) {
                AppContext.getInstance().isRefreshWeb = true;//触发刷新webview
            }
            // Finishing the current ActiveActivity first replaces it with the new page instead of
            // stacking another one on top.
            if (_mActivity instanceof ActiveActivity) {
                ActiveActivity mySelf = (ActiveActivity) _mActivity;
                mySelf.finish();
            }
            Intent mIntent = new Intent(_mActivity, ActiveActivity.class);
            mIntent.putExtra("url", url.substring(6));
            mIntent.putExtra("tag", tag);
            mIntent.putExtra("title", "");
            _mActivity.startActivity(mIntent);
            return true;
        } else if (url.startsWith("alipays://platformapi/startApp?")) {//支付宝
            // Any failure to launch, including no app handling the scheme, is swallowed; the
            // method still returns true.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                _mActivity.startActivity(intent);
            } catch (Exception e) {
            }
            // History is cleared whether or not the payment app actually opened.
            if (webView != null) {
                webView.clearHistory();
            }
            return true;
        } else if (url.contains("weixin://")) {// 微信支付
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                _mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Only a missing handler app gets a toast; any other exception is ignored
                // silently.
                ToastUtil.showToast(_mActivity, "未安装微信应用，请安装微信后再尝试微信支付");
            } catch (Exception e) {
            }
            if (webView != null) {
                webView.clearHistory();
            }
            return true;

        } else if (!url.contains("http") && url.contains("tel:")) {
            // substring(4) removes the four characters of "tel:", so "tel:4001234567" yields
            // "4001234567".
            String tel = url.substring(4);
            AppTools.showCustomerSelectPhoneDialog(_mActivity, tel);
            return true;

        } else if (checkIsShowUpdate(_mActivity, url, true)) {
            //自定义版本更新;
            return true;
        } else if (functionSkip(_mActivity, url, true)) {
            //自定义功能 进行跳转;
            return true;
        }
        // false tells the caller that no branch here handled the URL.
        return false;
    }

    /**
     * An empty tag becomes 0; a non-numeric tag makes Integer.valueOf throw NumberFormatException.
     */
    public static void urlSkip(Activity _mActivity, String url, String title, String tag, ShareBean shareBean) {
        int tag_ = 0;
        if (!StringUtils.isEmpty(tag)) {
            tag_ = Integer.valueOf(tag);
        }
        urlSkip(_mActivity, url, title, tag_, shareBean);
    }

    public static void urlSkip(Activity _mActivity, String url, String title, int tag, ShareBean shareBean) {
        // Pages opened without a title fall back to a default heading.
        if (StringUtils.isEmpty(title)) {
            title = "活动详情";
        }
        if (checkIsShowUpdate(_mActivity, url, false)) {
            //自定义版本更新;
            return;
        } else if (functionSkip(_mActivity, url, false)) {
            return;//自定义功能 进行跳转;
        } else {
            Intent intent = new Intent(_mActivity, ActiveActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("tag", tag);
            intent.putExtra("title", title);

            // With a null shareBean neither IsShare nor ShareBean is put. Sharing is switched off
            // only when the bean has no URL, no content and no images; the bean itself is passed
            // in both cases.
            if (null != shareBean) {
                //默认不分享
                if (StringUtils.isEmpty(shareBean.getUrl()) && StringUtils.isEmpty(shareBean.getContent()) && (shareBean.getImgList() == null || shareBean.getImgList().size() <= 0)) {
                    intent.putExtra("IsShare", false);
                } else {
                    intent.putExtra("IsShare", true);
                }
                intent.putExtra("ShareBean", shareBean);
            }
            _mActivity.startActivity(intent);
        }
    }

    /**
     * @param needLogin  判断是否需要登录  false：不需要登录 true：需要登录
     * @param type       判断是否需要选择车  0：不需要 1：需要
     */

    public static void urlSkip(Activity _mActivity, String url, String title, int tag, Boolean needLogin, String type, ShareBean shareBean) {
        // needLogin is unboxed here, so it must not be null.
        if (needLogin && StringUtils.isEmpty(AppConfig.getInstance().getSSOtokenId())) {
            Intent intent111 = new Intent(_mActivity, LoginActivity.class);
            _mActivity.startActivity(intent111);
            return;
        }
        // Type "1" needs both a token and a selected vehicle; missing either stops here and opens
        // the login screen or the no-car dialog.
        if ((!StringUtils.isEmpty(type)) && (type.equals("1"))) {
            //1登录跳转接口_刚进入就需要判断是否登录
            if (StringUtils.isEmpty(AppConfig.getInstance().getSSOtokenId())) {
                Intent intent111 = new Intent(_mActivity, LoginActivity.class);
                _mActivity.startActivity(intent111);
                return;
            }
            //2.需要选择车
            if (AppCache.getInstance().getCurVehicleInfo() == null) {
                // Outside a BaseActivity the no-car case just returns without showing anything.
                if (_mActivity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) _mActivity;
                    baseActivity.showNoCarErrorDialog(_mActivity.getResources().getString(R.string.common_no_car));

                }
                return;
            }
        }
        // After the gates pass, the int-tag overload does the actual routing.
        urlSkip(_mActivity, url, title, tag, shareBean);
    }

    /**
     * 目前只做版本更新
     *
     * @param isApp:true: app://指令跳转              false: 传统https跳转
     * @return true：进行跳转  false：不自定义进行跳转
     */
    public static boolean checkIsShowUpdate(Context context, String url, boolean isApp) {
        String tagHeard = "";
        if (isApp) {
            tagHeard = "app://";
        }
        // The resource array is loaded again on every call.
        String[] urlTag = context.getResources().getStringArray(R.array.custom_function_tag);
        if (url.contains("maskedSinger")) {//一定不满足要求版本更新的规则
            return false;
        } else {
            if (url.contains("https://") || url.contains("http://")) {
                return false;
            } else {
                if (isApp && !url.startsWith(tagHeard)) {
                    return true;
                } else {
                    boolean flag = false;
                    for (String tag : urlTag) {
                        if (url.contains(tagHeard + tag)) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        return false;
                    } else {
                        // Returning true after the toast keeps the unrecognised URL from being
                        // opened any further.
                        ToastUtil.showToast(context, "请去官网下载最新的APP");
                        return true;
                    }
                }
            }
        }
    }

    /**
     * 功能；app://逻辑；
     *
     * @param isApp:true: app://指令跳转              false: 传统https跳转
     * @return true：进行跳转  false：不进行跳转
     */
    public static boolean functionSkip(Context context, String url, boolean isApp) {
        // Most names are compared with equals, but activityPosting, activityCustomerService,
        // userCenter?id= and appoint use contains, so query strings still match them. Order
        // matters: "appointRecordList" is tested before the broader "appoint" check; placed after
        // it, the list URL would open the reservation screen.
        String tagHeard = "";
        if (isApp) {
            tagHeard = "app://";
        }
        // A logged-in user gets nothing opened, yet the URL still counts as handled.
        if (url.equals(tagHeard + "login")) {//登录
            if (isApp) {
                AppContext.getInstance().isRefreshWeb = true;
            }
            if (StringUtils.isEmpty(AppConfig.getInstance().getSSOtokenId())) {
                Intent intent01 = new Intent(context, LoginActivity.class);
                context.startActivity(intent01);
            }
            return true;
        } else if (url.contains(tagHeard + "activityPosting")) {//活动进行中

            return true;
        } else if (url.contains(tagHeard + "activityCustomerService")) {//活动客服

            return true;
        } else if (url.equals(tagHeard + "memberCenter")) {//会员中心；

            return true;
        } else if (url.contains(tagHeard + "userCenter?id=")) {//紫金卡；

            return true;
        } else if (url.equals(tagHeard + "integralmall")) {//积分商城；

            return true;
        } else if (url.equals(tagHeard + "mycoupon")) {//卡券包

            return true;
        } else if (url.equals(tagHeard + "carbind")) {//车辆绑定

            if (isApp) {
                AppContext.getInstance().isRefreshWeb = true;
            }

            if (!AppConfig.getInstance().isSSOLogin()) {
                ClickUtil.goToLoginActivity(context);
            } else {
                Intent intent01 = new Intent(context, VinIdentificationActivity.class);
                context.startActivity(intent01);
            }
            return true;
        } else if (url.equals(tagHeard + "communityHomepage")) {//到车日常首页

            return true;
        } else if (url.equals(tagHeard + "mallHomepage")) {//到车商城首页

            return true;
        } else if (url.equals(tagHeard + "invitateRegister")) {//邀请注册
            return true;
        } else if (url.equals(tagHeard + "telematicsRenew")) {//远程诊断续期
            return true;
        } else if (url.equals(tagHeard + "appointRecordList")) {//维修单查询；
            // Here the no-car case posts a ShowNoCarEvent on the default EventBus instead of
            // showing a dialog, so it needs no BaseActivity context.
            if (!AppConfig.getInstance().isSSOLogin()){
                ClickUtil.goToLoginActivity(context);
                return true;
            }
            if (AppCache.getInstance().getCurVehicleInfo() == null) {
                ShowNoCarEvent event = new ShowNoCarEvent(0);
                EventBus.getDefault().post(event);
                return true;
            }
            // The refresh event is posted before MaintainRecordActivity starts; appointRecordList
            // and maintainRecordList open the same screen through the same steps.
            RefreshReservationRecordEvent refreshReservationRecordEvent = new RefreshReservationRecordEvent(0);
            EventBus.getDefault().post(refreshReservationRecordEvent);
                Intent intent = new Intent(context, MaintainRecordActivity.class);
            context.startActivity(intent);
            return true;
        } else if (url.equals(tagHeard + "maintainRecordList")) {//保养单查询；
            // Same login, vehicle and refresh sequence as the appointRecordList branch.
            if (!AppConfig.getInstance().isSSOLogin()){
                ClickUtil.goToLoginActivity(context);
                return true;
            }
            if (AppCache.getInstance().getCurVehicleInfo() == null) {
                ShowNoCarEvent event = new ShowNoCarEvent(0);
                EventBus.getDefault().post(event);
                return true;
            }
                RefreshReservationRecordEvent refreshReservationRecordEvent = new RefreshReservationRecordEvent(0);
                EventBus.getDefault().post(refreshReservationRecordEvent);
                Intent intent = new Intent(context, MaintainRecordActivity.class);
                context.startActivity(intent);
                return true;

        } else if (url.equals(tagHeard + "dealerQuery")) {//经销商查询；

            return true;
        } else if (url.equals(tagHeard + "testDrive")) {//驾驶体验预约；
            // Test-drive booking opens without any login or vehicle check.
            context.startActivity(new Intent(context, DriveTestReservationActivity.class));
            return true;
        } else if (url.equals(tagHeard + "shopTestDrive")) {//经销商驾驶体验预约；
            return true;
        } else if (url.equals(tagHeard + "shopOnSaleModels")) {//经销商在售车型页；
            return true;
        } else if (url.contains(tagHeard + "appoint")) {//预约报修；
            // The login test here reads the SSO token directly rather than calling isSSOLogin.
            if (StringUtils.isEmpty(AppConfig.getInstance().getSSOtokenId())) {
                Intent intent01 = new Intent(context, LoginActivity.class);
                context.startActivity(intent01);
                return true;
            }
            //是否有车辆：
            if (AppCache.getInstance().getCurVehicleInfo() == null) {
                // The context must be a BaseActivity here, or the cast throws ClassCastException.
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.showNoCarErrorDialog(context.getResources().getString(R.string.common_no_car));
                return true;
            }

            Intent intent = new Intent(context, ReservationActivity.class);
            //经销商参数和编号
            Map<String, String> map = UrlParse.getUrlParams(url);
            if (map.containsKey("serviceStation")) {
                intent.putExtra("isGetBestDealer", false);
                intent.putExtra("serviceStation", map.get("serviceStation"));
            }
            if (map.containsKey("serviceStationId")) {
                intent.putExtra("isGetBestDealer", false);
                intent.putExtra("serviceStationId", map.get("serviceStationId"));
            }

            intent.putExtra("title", "预约维保");
            context.startActivity(intent);
            return true;
        } else if (url.equals(tagHeard + "activityList")) {//更多活动；

            return true;
        } else if (url.equals(tagHeard + "dashboard")) {////积分凭证-仪表盘；

            return true;
        } else
            if (url.equals(tagHeard + "maintain")) {//维保资源；

                return true;
            } else if (url.equals(tagHeard + "partQuery")) {//配件查询；

                return true;
            } else if (url.equals(tagHeard + "consumeDetail")) {//消费明细；

                return true;
            } else if (url.equals(tagHeard + "trafficQuery")) {//违章查询；

                return true;
            } else if (url.equals(tagHeard + "onlineCusService")) {////在线客服；

                return true;
            } else if (url.equals(tagHeard + "instruction")) {//使用说明； FQA

                return true;
            } else if (url.equals(tagHeard + "myprize")) {//我的奖品；

                return true;
            } else if (url.equals(tagHeard + "scan")) {////扫码；

                return true;

            } else if (url.equals(tagHeard + "intelligentManual2")) {//二代智能手册；
            }

        // false is returned when no name matched, and also for intelligentManual2, whose branch is
        // empty.
        return false;
    }
}
