/*
 * Shows the signed-in user's profile (avatar, nickname, phone, sex, birthday) and sends edits to
 * the server. ButterKnife binds the views first, then two presenters are created.
 * MineDataPresenter reaches the screen through the IMineView setters, and ChangeUserDataPresenter
 * reports sex and birthday changes through the IChangeUserDataView callbacks. Those callbacks
 * update the local SSO user table, refresh AppCache and post UploadUserInfoEvent. A new avatar
 * goes from camera or album, through a 150x150 crop saved at `path`, into a base64 data URL that
 * notifyUploadSSOUserIcon uploads. Nickname and phone edits happen on other screens, and their
 * replies come back through onActivityResult, matched on request and result code pairs.
 */
package com.bravobex.truck.business.mine.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.view.widget.CircleImageView;
import com.bravobex.truck.business.mine.listener.IChangeUserDataView;
import com.bravobex.truck.business.mine.listener.IMineView;
import com.bravobex.truck.business.mine.model.ssoheadportrait.SSOHeadPortraitListener;
import com.bravobex.truck.business.mine.model.ssoheadportrait.SSOHeadPortraitModel;
import com.bravobex.truck.business.mine.model.ssoheadportrait.SSOHeadPortraitRequest;
import com.bravobex.truck.business.mine.model.ssoheadportrait.SSOHeadPortraitResponse;
import com.bravobex.truck.business.mine.presenter.ChangeUserDataPresenter;
import com.bravobex.truck.business.mine.presenter.MineDataPresenter;
import com.bravobex.truck.business.mine.view.login.SendValidationCodeActivity;
import com.bravobex.truck.database.ssouser.SSOUserBo;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.dialog.CustomActionSheetBySexDialog;
import com.bravobex.truck.dialog.CustomActionSheetDialog;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.UploadIconEvent;
import com.bravobex.truck.event.UploadUserInfoEvent;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.tools.GlideApp;
import com.bravobex.truck.tools.ImageUtils;
import com.bravobex.truck.tools.PermissionUtils;
import com.bravobex.truck.tools.PhotoUtil;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both view interfaces so that each presenter can call back into this one activity.
 */
public class MineDataActivity extends BaseActivity implements IMineView , IChangeUserDataView{

    /**
     * The phone-change reply is matched against Constants.MODIFY_PHONE_RESULT, not against a
     * result constant declared here.
     */
    public static final int MODIFY_PHONE_REQUEST = 456;     //修改手机号请求
    /**
     * The name screen must reply with MODIFY_NAME_RESULT and a "name" extra, or onActivityResult
     * leaves the nickname label as it was.
     */
    public static final int MODIFY_NAME_REQUEST = 11221;    //修改昵称请求
    public static final int MODIFY_NAME_RESULT = 11222;     //修改昵称响应
    public static final int MODIFY_EMERGENCY_REQUEST = 11223;   //修改紧急联系人请求
    public static final int MODIFY_EMERGENCY_RESULT = 11224;    //修改紧急联系人响应
    public static final int MODIFY_SEX_REQUEST = 11225;    //修改性别请求
    public static final int MODIFY_SEX_RESULT = 11226;    //修改性别响应

    /**
     * Holds the remote avatar. It and ivAvatar are switched so that only one of them is visible,
     * both in onCreate and after a successful upload.
     */
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;

    @BindView(R.id.rll_activity_data_mine_avatar)
    RelativeLayout rllActivityDataMineAvatar;
    @BindView(R.id.rll_activity_data_mine_name)
    RelativeLayout rllActivityDataMineName;
    @BindView(R.id.rll_activity_data_mine_phone_number)
    RelativeLayout rllActivityDataMinePhoneNumber;
    @BindView(R.id.rll_activity_data_mine_sex)
    RelativeLayout rllActivityDataMineSex;
    @BindView(R.id.rll_activity_data_mine_birthday)
    RelativeLayout rllActivityDataMineBirthday;

    @BindView(R.id.tv_activity_data_mine_name)
    TextView tvActivityDataMineName;
    @BindView(R.id.tv_activity_data_mine_phone_number)
    TextView tvActivityDataMinePhoneNumber;
    @BindView(R.id.tv_activity_data_mine_sex)
    TextView tvActivityDataMineSex;
    @BindView(R.id.tv_activity_data_mine_birthday)
    TextView tvActivityDataMineBirthday;


    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    /**
     * Default avatar image, shown when the SSO user row has no head image URL.
     */
    @BindView(R.id.iv_mine_fragment_avatar)
    ImageView ivAvatar;

    @BindView(R.id.iv_activity_data_mine_sex_go)
    ImageView ivActivityDataMineSexGo;
    @BindView(R.id.iv_activity_data_mine_birthday_go)
    ImageView ivActivityDataMineBirthdayGo;

    private Button cancelBtn;
    private Button getLogoffBtn;
    private View inflate;
    private MineDataPresenter mineDataPresenter;
    private Dialog dialog;
    private ChangeUserDataPresenter changeUserDataPresenter;
    /**
     * Keeps the full number, while the phone label shows only the masked form built in
     * setPhoneNumber.
     */
    private String phone;
    /**
     * Built once in initBirthdayPicker and reused on every tap of the birthday row. Each tap
     * replaces its date listener.
     */
    private DatePicker birthdayPicker;

    /**
     * Path of the crop output file. It is set when the camera or album result arrives and is read
     * later, when the crop result (code 3) comes back, so it must survive between those two
     * results.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before anything touches the @BindView fields, including the
        // presenter calls and view updates below.
        unbinder = ButterKnife.bind(this);
        mineDataPresenter = new MineDataPresenter(this, this);
        changeUserDataPresenter = new ChangeUserDataPresenter(MineDataActivity.this, MineDataActivity.this);
        mineDataPresenter.setData();

        initBirthdayPicker();
        SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(this);
        String ssoUserId = AppConfig.getInstance().getSSOuserId();
        // May return null when no row exists for the stored SSO id. Then the default avatar stays
        // and the sex and birthday labels keep their layout text.
        SSOUserBo ssoUser = ssoUserTableMgr.getSSOUser(ssoUserId);
        // The remote avatar is used only when a URL is stored. Placeholder and error both fall
        // back to R.mipmap.personal, so a failed load still shows an image.
        if (ssoUser != null && !StringUtils.isEmpty(ssoUser.getSSOheadImg())){
            ivUserIcon.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(ssoUser.getSSOheadImg()).dontAnimate().error(R.mipmap.personal).placeholder(R.mipmap.personal).into(ivUserIcon);
            ivAvatar.setVisibility(View.GONE);
        }else{
            ivUserIcon.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.VISIBLE);
        }
        if (ssoUser != null) {
            tvActivityDataMineSex.setText(ssoUser.getSSOUserSex());
            tvActivityDataMineBirthday.setText(ssoUser.getSSOUserBirthday());
        }

        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_data_mine;
    }

    @OnClick({R.id.rll_activity_data_mine_avatar, R.id.rll_activity_data_mine_name,
            R.id.rll_activity_data_mine_phone_number, R.id.rll_activity_data_mine_sex
            ,R.id.rll_activity_data_mine_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rll_activity_data_mine_avatar:
                showMineAvatarDialog();
                break;
            case R.id.rll_activity_data_mine_birthday:
                // Passing "" makes setBirthdayPicker preselect today's date on every open, not the
                // saved birthday.
                setBirthdayPicker("",birthdayPicker);
                birthdayPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picked parts are joined with dashes, e.g. "1990", "05", "07" gives
                        // "1990-05-07". The label changes only when ChangeUserDataBirthdaySuccess
                        // reports back.
                        String time = year+"-"+month+"-"+day;
                        changeUserDataPresenter.changeUserBirthday(time);
                    }
                });
                birthdayPicker.show();
                break;
            case R.id.rll_activity_data_mine_name:
                Intent modifyIntent = new Intent(MineDataActivity.this, ModifyNameActivity.class);
                // Sends the current label text so the edit screen can show the existing nickname.
                modifyIntent.putExtra("name",tvActivityDataMineName.getText().toString());
                startActivityForResult(modifyIntent, MODIFY_NAME_REQUEST);
                break;
            case R.id.rll_activity_data_mine_phone_number:
                Intent phoneIntent = new Intent(MineDataActivity.this, SendValidationCodeActivity.class);
                UserBo userBo = AppCache.getInstance().getCurUserInfo();
                // The current account is passed as the old number to verify. A successful change
                // closes this screen (see onActivityResult).
                phoneIntent.putExtra("phoneNumber", userBo.getAccount());
                phoneIntent.putExtra("type", SendValidationCodeActivity.TYPE_ChangePhoneNum_Old);
                startActivityForResult(phoneIntent, MODIFY_PHONE_REQUEST);
                break;
            case R.id.rll_activity_data_mine_sex:
                showMineAvatarBySexDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 头像选择弹出框
     */
    private void showMineAvatarDialog() {
        CustomActionSheetDialog dialog = new CustomActionSheetDialog(MineDataActivity.this).builder();
        dialog.addSheetItem("拍照", CustomActionSheetDialog.SheetItemColor.Blue,
                new CustomActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Request code 16 must match the case in onRequestPermissionsResult. If
                        // the check fails, nothing more happens here, and the camera opens only
                        // from that callback once the permission is granted.
                        String permissions[] = new String[]{Manifest.permission.CAMERA};
                        if (PermissionUtils.checkPermissionArray(mContext, permissions, 16)){
                            PhotoUtil.photograph(MineDataActivity.this);
                            return;

                        }
                    }
                });
        dialog.addSheetItem("从手机相册选择", CustomActionSheetDialog.SheetItemColor.Blue,
                new CustomActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The album path has no runtime permission check here. Its result arrives
                        // as request code 2.
                        PhotoUtil.selectPictureFromAlbum(MineDataActivity.this);
                    }
                });
        dialog.show();
    }

    //显示性别弹框
    private void showMineAvatarBySexDialog(){
        CustomActionSheetBySexDialog dialog = new CustomActionSheetBySexDialog(MineDataActivity.this).builder();
        dialog.addSheetItem(getResources().getDrawable(R.mipmap.ic_mind_man),"男",CustomActionSheetBySexDialog.SheetItemColor.Blue,
                new CustomActionSheetBySexDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The label changes before the server answers. The local table is written
                        // only in ChangeUserDataSexSuccess, and a failed request restores the label
                        // from the table in ChangeUserDataSexFailed.
                        tvActivityDataMineSex.setText("男");
                        // The presenter receives the server value "MALE", not the display label.
                        // ChangeUserDataSexSuccess maps it back before storing it.
                        changeUserDataPresenter.changeUserSex("MALE");
                    }
                });
        dialog.addSheetItem(getResources().getDrawable(R.mipmap.ic_mind_woman),"女",CustomActionSheetBySexDialog.SheetItemColor.Blue,
                new CustomActionSheetBySexDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        tvActivityDataMineSex.setText("女");
                        changeUserDataPresenter.changeUserSex("FEMALE");
                    }
                });
        dialog.show();
    }

    //相机权限请求回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Matches the code used by the camera sheet item, so a grant opens the camera the user
            // originally asked for.
            case 16:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    PhotoUtil.photograph(this);
                } else {
                    // On denial the camera stays closed, and the toast tells the user to enable
                    // the permission manually in settings.
                    ToastUtil.showToast(this, "请手动到设置界面去设置照相机权限，否则照相功能不能使用");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each block checks both the request code and the result code, so unrelated replies fall
        // through. Every result is also passed to onPhoutoGraphResult, which reacts only to codes
        // 1 to 3, so those codes must not clash with the constants above.
        super.onActivityResult(requestCode, resultCode, data);
        //修改用户昵称
        if (requestCode == MODIFY_NAME_REQUEST && resultCode == MODIFY_NAME_RESULT) {
            String name = data.getStringExtra("name");
            tvActivityDataMineName.setText(name);
        }
        //修改手机号 响应
        if (requestCode == MODIFY_PHONE_REQUEST && resultCode == Constants.MODIFY_PHONE_RESULT) {
            // After a phone change this screen closes instead of refreshing the masked number.
            finish();
        }
        //修改性别请求 响应
        if (requestCode == MODIFY_SEX_REQUEST && resultCode == MODIFY_SEX_RESULT) {
            String sex = data.getStringExtra("sex");
            tvActivityDataMineSex.setText(sex); //重新设置性别
        }

        if (requestCode == MODIFY_EMERGENCY_REQUEST && resultCode == MODIFY_EMERGENCY_RESULT) {
            String result = data.getStringExtra("emergency");
            setEmergency(result);
        }

        //拍照、相册、裁剪回调
        onPhoutoGraphResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs the avatar chain. Code 1 (camera) and code 2 (album) each start a 150x150 crop into a
     * new file at `path`. Code 3 (crop) encodes that file and uploads it.
     */
    private void onPhoutoGraphResult(int requestCode, int resultCode, Intent data) {

        // A cancel at any stage stops the chain, and `path` keeps its previous value.
        if (resultCode == RESULT_CANCELED){
            // 取消拍照
            return;
        }

        // The camera photo is looked up by PhotoUtil.imageName under external storage when it is
        // mounted, and under the app's files directory otherwise.
        if (requestCode == 1) {//调用系统相机

            // 判断存储卡是否可以用，可用进行存储
            File imageFile;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                imageFile = new File(Environment.getExternalStorageDirectory() + PhotoUtil.imageName);
                if (!imageFile.exists()) {
                    imageFile = new File(Environment.getExternalStorageDirectory() + PhotoUtil.imageName);
                }
            } else {
                imageFile = new File(getFilesDir() + PhotoUtil.imageName);
                if (!imageFile.exists()) {
                    imageFile = new File(getFilesDir() + PhotoUtil.imageName);
                }
            }

            //剪裁后的文件路径
            path = PhotoUtil.getPath(this);
            //生成随机数创建文件，用于存放剪辑后的图片
            if (TextUtils.isEmpty(path))
            {
                ToastUtil.showToast(this,"随机生成的用于存放剪辑后的图片的地址失败");
                return;
            }
            Uri outURI = Uri.fromFile(new File(path));
            // The input is turned into a content Uri by PhotoUtil.getUri. The crop writes its
            // result to outURI.
            PhotoUtil.startPhotoZoom(this,
                    PhotoUtil.getUri(this,imageFile),  //输入文件
                    150,                         //宽
                    150,                         //高
                    outURI);                 //输出文件
        }

        // From here on a null Intent ends processing, so codes 2 and 3 run only when a result
        // Intent came back. Code 1 does not need one because it finds the photo by file name.
        if (data == null) {
            return;
        }
        if (requestCode == 2) { //调用相册
            path = PhotoUtil.getPath(this);
            //生成随机数创建文件，用于存放剪辑后的图片
            if (TextUtils.isEmpty(path))
            {
                ToastUtil.showToast(this,"随机生成的用于存放剪辑后的图片的地址失败");
                return;
            }
            Uri outURI = Uri.fromFile(new File(path));
            PhotoUtil.startPhotoZoom(this,
                    data.getData(),//输入文件
                    150,                         //宽
                    150,                         //高
                    outURI);                 //输出文件
        }
        if (requestCode == 3) { //调用系统裁剪
            //上传文件

            String dateUrl = "data:image/jpeg;base64," + ImageUtils.bitmaptoString(PhotoUtil.convertToBitmap(path, 150, 150));
            notifyUploadSSOUserIcon(dateUrl);
        }


    }
    @Override
    public void sendUploadUserIcon(Bitmap bitmap) {
        if (bitmap == null)
            return;

        String dateUrl = "data:image/jpeg;base64," + ImageUtils.bitmaptoString(bitmap);
        notifyUploadSSOUserIcon(dateUrl);
    }
    @Override
    public void setNickName(String nickName) {
        tvActivityDataMineName.setText(nickName);
        UploadUserInfoEvent riEvent = new UploadUserInfoEvent();
        EventBus.getDefault().post(riEvent);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        phone = phoneNumber;
        // Only 11-character numbers are masked and shown, e.g. "12345678901" becomes "123" +
        // "****" + "8901". For any other length the label is left as it was, but the number is
        // still stored and the event still posted.
        if (phoneNumber.length() == 11) {
            tvActivityDataMinePhoneNumber.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11)); //重新设置电话号
        }
        UploadUserInfoEvent riEvent = new UploadUserInfoEvent();
        EventBus.getDefault().post(riEvent);
    }
    @Override
    public void setEmergency(String phoneNumber) {
    }
    @Override
    public void jumpTo(Intent intent, int requestcode) {
        startActivityForResult(intent, requestcode);
    }

    private void initBirthdayPicker(){
        birthdayPicker = new DatePicker(this);
        // Tapping outside the picker dismisses it without a pick, so no change is sent.
        birthdayPicker.setCanceledOnTouchOutside(true);
        birthdayPicker.setUseWeight(true);
        birthdayPicker.setTopPadding(ConvertUtils.toPx(this, 10));
        // The selectable range runs from 1900-01-01 to 3111-01-01. The selection set on the next
        // lines is replaced by today's date through setBirthdayPicker at the end.
        birthdayPicker.setRangeEnd(3111, 1, 1);//最大值
        birthdayPicker.setRangeStart(1900, 1, 1);//最小值
        birthdayPicker.setSelectedItem(2050, 10, 14);// 当前值
        birthdayPicker.setResetWhileWheel(false);
        String currentTime = TimeUtils.getCurrentTime("yyyy-MM-dd");
        setBirthdayPicker(currentTime,birthdayPicker);
    }

    /**
     * Expects "yyyy-MM-dd" and reads fixed positions, e.g. "1990-05-07" gives year 1990, month 5,
     * day 7, because Integer.valueOf drops the leading zero. An empty string means today. A
     * shorter string throws StringIndexOutOfBoundsException, and non-digits throw
     * NumberFormatException.
     */
    private void setBirthdayPicker(String time,DatePicker datePicker){
        if (StringUtils.isEmpty(time)){
            time = TimeUtils.getCurrentTime("yyyy-MM-dd");
        }
        String year = time.substring(0,4);
        String month = time.substring(5,7);
        String day = time.substring(8,10);

        datePicker.setSelectedItem(Integer.valueOf(year),Integer.valueOf(month),Integer.valueOf(day));
    }
    @Override
    public void ChangeUserDataSexSuccess(String sex) {
        SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(MineDataActivity.this);
        if (sex.equals("MALE")){
            ssoUserTableMgr.updateSSOUserSex("男");
        }else if (sex.equals("FEMALE")){
            ssoUserTableMgr.updateSSOUserSex("女");
        }else {
            ssoUserTableMgr.updateSSOUserSex("");
        }
        // AppCache is refreshed after the table write, so it reads the new value before the event
        // tells subscribers to reload.
        AppCache.getInstance().UpdateUserInfo(MineDataActivity.this);
        UploadUserInfoEvent riEvent = new UploadUserInfoEvent();
        EventBus.getDefault().post(riEvent);
    }

    @Override
    public void ChangeUserDataSexFailed() {
        SSOUserBo ssoUser = new SSOUserTableMgr(MineDataActivity.this).getSSOUser(AppConfig.getInstance().getSSOuserId());
        if (ssoUser != null) {
            tvActivityDataMineSex.setText(ssoUser.getSSOUserSex());
        }
    }

    @Override
    public void ChangeUserDataBirthdaySuccess(String birthday) {
        SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(MineDataActivity.this);
        ssoUserTableMgr.updateSSOUserBirthday(birthday);
        AppCache.getInstance().UpdateUserInfo(MineDataActivity.this);
        tvActivityDataMineBirthday.setText(birthday);
        UploadUserInfoEvent riEvent = new UploadUserInfoEvent();
        EventBus.getDefault().post(riEvent);
    }

    @Override
    public void ChangeUserDataBirthdayFailed() {

    }
    //上传头像
    public void notifyUploadSSOUserIcon(String base64Code){
        // An empty data URL is never sent.
        if (StringUtils.isEmpty(base64Code)){
            return;
        }
        UserBo curUserInfo = AppCache.getInstance().getCurUserInfo();
        // Uploading needs a signed-in user whose account is non-empty. The account is sent as the
        // request's phone.
        if (curUserInfo == null || StringUtils.isEmpty(curUserInfo.getAccount()))
            return;
        SSOHeadPortraitModel ssoHeadPortraitModel = new SSOHeadPortraitModel(mContext);
        SSOHeadPortraitRequest ssoHeadPortraitRequest = new SSOHeadPortraitRequest();
        ssoHeadPortraitRequest.setPhone(curUserInfo.getAccount());
        ssoHeadPortraitRequest.setBase64Code(base64Code);
        int length = base64Code.length();
        ssoHeadPortraitModel.uploadIcon(ssoHeadPortraitRequest, new SSOHeadPortraitListener() {
            @Override
            public void onHeadPortrait(SSOHeadPortraitResponse ssoHeadPortraitResponse, NetProgressDialog netProgressDialog) {
                if (ssoHeadPortraitResponse == null)
                    return;
                // Error codes 60001 and 60003 call againLogin, and 60002 calls refreshSSOToken.
                // Each shows a toast and returns without storing anything.
                switch (ssoHeadPortraitResponse.getErrorCode()){
                    case 60001:
                    case 60003:
                        BaseActivity baseActivity = null;
                        if (mContext instanceof BaseActivity){
                            baseActivity = (BaseActivity) mContext;
                        }
                        baseActivity.againLogin();
                        ToastUtil.showToast(baseActivity, baseActivity.getString(R.string.again_Login));
                        return;
                    case 60002:
                        BaseActivity baseActivityFresh = null;
                        if (mContext instanceof BaseActivity){
                            baseActivityFresh = (BaseActivity) mContext;
                        }
                        baseActivityFresh.refreshSSOToken();
                        ToastUtil.showToast(baseActivityFresh, baseActivityFresh.getString(R.string.refresh_SSO_Token));
                        return;
                    default:
                        break;
                }
                // Any other non-zero code ends the upload silently, and the displayed avatar is
                // unchanged.
                if (ssoHeadPortraitResponse.getErrorCode() != 0){
                    return;
                }

                SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(mContext);
                // On code 0 the avatar URL returned by the server is saved, the cache is
                // refreshed, and UploadIconEvent is posted with success set to true.
                ssoUserTableMgr.updateSSOHeadImg(ssoHeadPortraitResponse.getObject().getAvatar());
                AppCache.getInstance().UpdateUserInfo(mContext);
                UploadIconEvent eventbus = new UploadIconEvent();
                eventbus.setSuccess(true);
                EventBus.getDefault().post(eventbus);

                String ssoUserId = AppConfig.getInstance().getSSOuserId();
                // The image is reloaded from the table instead of the response, so the screen
                // shows what was stored. The remote view then replaces the default one.
                SSOUserBo ssoUser = ssoUserTableMgr.getSSOUser(ssoUserId);
                GlideApp.with(mContext).load(ssoUser.getSSOheadImg()).dontAnimate().error(R.mipmap.personal).into(ivUserIcon);
                ivUserIcon.setVisibility(View.VISIBLE);
                ivAvatar.setVisibility(View.GONE);

            }
        });

    }
}
