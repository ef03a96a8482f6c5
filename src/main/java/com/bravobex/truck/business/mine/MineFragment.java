/*
 * Shows the cached SSO user at once, then refreshes from three separate requests: the presenter's
 * profile fetch, GetIsAlertModel for the unread marks and UserHomepageModel for the counts. A
 * refresh runs whenever the tab becomes visible, through onResume or onHiddenChanged, and after a
 * login result or login event. Logout, profile and avatar events only redraw from the cache. The
 * EventBus registration lasts from onCreate to onDestroy, while the views last from onCreateView
 * to onDestroyView, so every path that touches views first checks that a view reference is not
 * null.
 */
package com.bravobex.truck.business.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseFragment;
import com.bravobex.truck.business.mine.fans.view.FansListActivity;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertListener;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertModel;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertRequest;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertResponse;
import com.bravobex.truck.business.mine.listener.IMineFragmentView;
import com.bravobex.truck.business.mine.message.MessageActivity;
import com.bravobex.truck.business.mine.model.getSSOlogin.GetSSOLoginResponse;
import com.bravobex.truck.business.mine.mymoment.view.MyMomentActivity;
import com.bravobex.truck.business.mine.presenter.MineFragmentPresenter;
import com.bravobex.truck.business.mine.reservation.view.MaintainRecordActivity;
import com.bravobex.truck.business.mine.security.SecuritySettingActivity;
import com.bravobex.truck.business.mine.setting.SettingActivity;
import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageModel;
import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageRequest;
import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageResponse;
import com.bravobex.truck.business.mine.userhomepage.presenter.UserHomepageListener;
import com.bravobex.truck.business.mine.view.MineDataActivity;
import com.bravobex.truck.business.service.carmanage.view.CarListActivity;
import com.bravobex.truck.database.ssouser.SSOUserBo;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.UploadIconEvent;
import com.bravobex.truck.event.UploadUserInfoEvent;
import com.bravobex.truck.event.login.SSOLoginEvent;
import com.bravobex.truck.event.login.SSOLoginOutEvent;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 (tab 3 of MainActivity): the user's avatar, nickname and moment / follow / fan counts, the
 * message and setting entries, and shortcuts to my cars, reservations and security settings.
 * Every entry except setting needs an SSO login and opens the login screen otherwise.
 */
public class MineFragment extends BaseFragment implements IMineFragmentView {

    /**
     * The methods below take a null tvNickname, ivMessage or tvMomentNum to mean no view is bound
     * and skip all view work.
     */
    ImageView ivMessage;
    ImageView ivSetting;
    ImageView ivAvatar;
    TextView tvNickname;
    TextView tvLoginHint;
    TextView tvLogin;
    TextView tvMomentNum;
    TextView tvFollowNum;
    TextView tvFollowerNum;
    LinearLayout llFans;
    LinearLayout llCard;
    TextView tvMyCar;
    TextView tvReservation;
    TextView tvSecuritySetting;
    ImageView imgMessageDot;
    /**
     * The reply handler and the logged-out state always make one of ivNomessage and ivMessage
     * visible and the other gone.
     */
    ImageView ivNomessage;

    /**
     * Released and nulled in onDestroyView, so a later onCreateView binds again from scratch.
     */
    private Unbinder unbinder;
    /**
     * Made anew for each view and given this fragment as its IMineFragmentView, so its results
     * come back through the callbacks below.
     */
    private MineFragmentPresenter mineFragmentPresenter;
    /**
     * Also made anew for each view; getCounts uses it without a loading dialog.
     */
    private UserHomepageModel userHomepageModel;
    /**
     * Last banner sent with the SSO profile refresh; null until the first refresh.
     */
    private GetSSOLoginResponse.BannerBean bannerBean;

    public MineFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so events reach the fragment even
        // while it has no view; the isRegistered check avoids a second registration, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both objects get the hosting activity, so this must run while the fragment is attached.
        mineFragmentPresenter = new MineFragmentPresenter(this, getActivity());
        userHomepageModel = new UserHomepageModel(getActivity());
        // Fills the header from the cache before any request answers.
        showUserInfo();
        return view;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab still gets onResume when the activity resumes, and skipping it avoids
        // requests for a tab that is not shown.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs are switched with show/hide, which gives no onResume.
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Shows the stored user at once, then asks the server for the profile, the unread state and
     * the counts when logged in.
     */
    private void refresh() {
        showUserInfo();
        // None of the three requests depends on another's result; each reply updates only its own
        // views.
        if (AppConfig.getInstance().isSSOLogin()) {
            mineFragmentPresenter.getSSOLoginInfo(false);
            checkUnreadMessage();
            getCounts();
        }
    }

    /**
     * Logged in: nickname and avatar of the stored SSO user. Logged out: the login prompt, the
     * default avatar, zero counts and no unread marks.
     */
    private void showUserInfo() {
        // tvNickname serves as the test for all views.
        if (tvNickname == null) {
            return;
        }
        SSOUserBo ssoUser = AppCache.getInstance().getCurSSOUserInfo();
        // Both the login flag and a cached user are needed; a login flag without a cached user
        // falls through to the logged-out look.
        if (AppConfig.getInstance().isSSOLogin() && ssoUser != null) {
            tvNickname.setVisibility(View.VISIBLE);
            // An empty nickname shows as blank text.
            tvNickname.setText(StringUtils.isEmpty(ssoUser.getSSOnickName()) ? "" : ssoUser.getSSOnickName());
            tvLogin.setVisibility(View.GONE);
            tvLoginHint.setVisibility(View.GONE);
            // Glide.with(this) ties the load to the fragment's lifecycle; the default avatar shows
            // while loading and when loading fails or the URL is null.
            Glide.with(this)
                    .load(ssoUser.getSSOheadImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .error(R.mipmap.mine_avatar_default)
                            .placeholder(R.mipmap.mine_avatar_default))
                    .into(ivAvatar);
        } else {
            tvNickname.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            tvLoginHint.setVisibility(View.VISIBLE);
            ivAvatar.setImageResource(R.mipmap.mine_avatar_default);
            // Reset so a previous user's numbers don't stay on screen after logout.
            tvMomentNum.setText("0");
            tvFollowNum.setText("0");
            tvFollowerNum.setText("0");
            ivNomessage.setVisibility(View.VISIBLE);
            ivMessage.setVisibility(View.GONE);
            imgMessageDot.setVisibility(View.GONE);
        }
    }

    /**
     * Any unread notice, notification, comment or like shows the message icon, otherwise the
     * no-message icon. isAlert 1 (an unread feedback reply) shows the dot on the setting icon.
     */
    private void checkUnreadMessage() {
        SSOUserBo ssoUser = AppCache.getInstance().getCurSSOUserInfo();
        // Without a cached user there is no phone to send, so the marks stay as they are.
        if (ssoUser == null) {
            return;
        }
        GetIsAlertModel model = new GetIsAlertModel(getActivity());
        GetIsAlertRequest request = new GetIsAlertRequest();
        request.setPhone(ssoUser.getPhone());
        model.getIsAlert(request, new GetIsAlertListener() {
            @Override
            public void onGetIsAlertResponse(GetIsAlertResponse response, NetProgressDialog progressDialog) {
                // The reply can arrive after the views were unbound.
                if (ivMessage == null || response == null || response.getAppErrcode() != JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS
                        || response.getObject() == null) {
                    return;
                }
                GetIsAlertResponse.ObjectBean object = response.getObject();
                // Example: noticeAlert 0, notifyAlert 0, commentAlert 2, likeAlert 0 shows
                // ivMessage; only all four at 0 show ivNomessage.
                if (object.getNoticeAlert() == 0 && object.getNotifyAlert() == 0
                        && object.getCommentAlert() == 0 && object.getLikeAlert() == 0) {
                    ivNomessage.setVisibility(View.VISIBLE);
                    ivMessage.setVisibility(View.GONE);
                } else {
                    ivNomessage.setVisibility(View.GONE);
                    ivMessage.setVisibility(View.VISIBLE);
                }
                imgMessageDot.setVisibility(object.getIsAlert() == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The user's own homepage gives the moment total and the follow and fan numbers.
     */
    private void getCounts() {
        String suserId = AppConfig.getInstance().getSSOuserId();
        // Without an SSO user id no request is sent, and the numbers already shown stay.
        if (StringUtils.isEmpty(suserId)) {
            return;
        }
        UserHomepageRequest request = new UserHomepageRequest();
        request.setSuserId(suserId);
        // Only one moment is asked for, starting at momentID "0"; the moments are ignored and only
        // the totals are read.
        request.setCount("1");
        request.setMomentID("0");
        userHomepageModel.getUserHomepageListNoLoading(request, new UserHomepageListener() {
            @Override
            public void onUserHomepageResponse(UserHomepageResponse response, NetProgressDialog progressDialog) {
                // Drops the reply when the view is gone, on a non-zero errcode, or when the user
                // logged out while it was in flight, so old counts never overwrite the zeros of
                // the logged-out state.
                if (tvMomentNum == null || response == null || response.getErrcode() != 0
                        || !AppConfig.getInstance().isSSOLogin()) {
                    return;
                }
                // The moment total comes from the top level of the reply, the follow and fan
                // numbers from its object, where an empty value shows as "0".
                tvMomentNum.setText(String.valueOf(response.getTotal()));
                UserHomepageResponse.ObjectBean object = response.getObject();
                // A reply without object updates only the moment total.
                if (object != null) {
                    tvFollowNum.setText(StringUtils.isEmpty(object.getFollowNum()) ? "0" : object.getFollowNum());
                    tvFollowerNum.setText(StringUtils.isEmpty(object.getFanNum()) ? "0" : object.getFanNum());
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // A quick second tap is dropped before any navigation.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        // Setting is checked first because it opens without a login.
        if (id == R.id.iv_setting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
            return;
        }
        // Every other id needs a login; while logged out, each of them, the login texts included,
        // leads to the login screen.
        if (!AppConfig.getInstance().isSSOLogin()) {
            ClickUtil.goToLoginActivity(getActivity());
            return;
        }
        switch (id) {
            case R.id.iv_message:
            case R.id.iv_nomessage:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.iv_avatar:
                startActivity(new Intent(getActivity(), MineDataActivity.class));
                break;
            case R.id.tv_login:
            // Reached only while logged in, when showUserInfo has hidden these texts.
            case R.id.tv_login_hint:
                ClickUtil.goToLoginActivity(getActivity());
                break;
            case R.id.ll_moment:
                startActivity(new Intent(getActivity(), MyMomentActivity.class));
                break;
            case R.id.ll_fans:
                // The int picks the list: 0 from ll_fans, 1 from ll_forcus.
                startActivity(FansListActivity.newIntent(getActivity(), 0));
                break;
            case R.id.ll_forcus:
                startActivity(FansListActivity.newIntent(getActivity(), 1));
                break;
            case R.id.tv_my_car:
                startActivity(new Intent(getActivity(), CarListActivity.class));
                break;
            case R.id.tv_reservation:
                startActivity(new Intent(getActivity(), MaintainRecordActivity.class));
                break;
            case R.id.tv_security_setting:
                startActivity(new Intent(getActivity(), SecuritySettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void VehicleChange() {
        // Vehicle and user info changes only redraw the header from the cache.
        showUserInfo();
    }

    @Override
    public void UserInfoChange() {
        showUserInfo();
    }

    @Override
    public void BannerChange(GetSSOLoginResponse.BannerBean bannerbean) {
        this.bannerBean = bannerbean;
    }

    @Override
    public void GetLoginResult() {
        // A login result runs the whole refresh again, the unread and count requests included.
        refresh();
    }

    /**
     * Handlers run on the main thread because they touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadUserInfoEvent event) {
        showUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadIconEvent event) {
        // A failed avatar upload leaves the shown avatar unchanged.
        if (event.isSuccess()) {
            showUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SSOLoginEvent event) {
        // The login event can arrive while the tab is hidden or detached; a hidden tab then
        // refreshes in onHiddenChanged when it is shown.
        if (isAdded() && !isHidden()) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SSOLoginOutEvent event) {
        // Logout only redraws: showUserInfo finds no login and shows the logged-out state, with no
        // requests sent.
        showUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran, and nulled after unbind so a second call
        // does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so events arrive for the fragment's whole life,
        // with or without a view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
