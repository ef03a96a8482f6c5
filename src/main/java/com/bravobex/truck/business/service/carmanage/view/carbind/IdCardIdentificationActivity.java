/*
 * Lets the user confirm the last six characters of an ID number for the vehicle identified by the
 * launching intent, either by typing them into six single-character fields or by recognizing them
 * from a photo. onCreate reads the vin, vinImageUrl and verificationId extras, then initView masks
 * the known ID prefix and attaches one shared IdCardTextWather to all six fields. A photo from the
 * landscape camera or the album is shown, turned into a base64 data URI on a worker thread and
 * sent to PictureIdentificationPresenter. Its callback, identificationView, fills the fields
 * through setIDShow. The next button reads the watcher's value and sends it with the VIN and SSO
 * token through IdCardPresenter.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.service.carmanage.listener.carbind.IGetIdentificationView;
import com.bravobex.truck.business.service.carmanage.model.carbind.account.SSOVerifyAccountRequest;
import com.bravobex.truck.business.service.carmanage.presenter.carbind.IdCardPresenter;
import com.bravobex.truck.business.service.carmanage.presenter.carbind.PictureIdentificationPresenter;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.dialog.CustomActionSheetDialog;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.BindCarEvent;
import com.bravobex.truck.event.TServiceChangedEvent;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.tools.ImageUtils;
import com.bravobex.truck.tools.PermissionUtils;
import com.bravobex.truck.tools.PhotoHelper;
import com.bravobex.truck.tools.PhotoUtil;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.IdCardTextWather;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：身份识别
 */

public class IdCardIdentificationActivity extends BaseActivity {

    @BindView(R.id.img_vin)
    ImageView imgVin;
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.v_vin_bottom)
    View vVinBottom;
    @BindView(R.id.tv_take_photo_bottom)
    TextView tvTakePhotoBottom;
    @BindView(R.id.tv_idcard_0)
    TextView tvIdcard0;
    @BindView(R.id.ed_idcard_1)
    EditText edIdcard1;
    @BindView(R.id.ed_idcard_2)
    EditText edIdcard2;
    @BindView(R.id.ed_idcard_3)
    EditText edIdcard3;
    @BindView(R.id.ed_idcard_4)
    EditText edIdcard4;
    @BindView(R.id.ed_idcard_5)
    EditText edIdcard5;
    @BindView(R.id.ed_idcard_6)
    EditText edIdcard6;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_go_up)
    TextView tv_go_up;

    /**
     * Taken from the "vin" extra; upper-cased when the verify request is built and forwarded
     * unchanged to VehicleMaterialActivity.
     */
    private String vin = "";

    /**
     * Only its first three characters are ever shown, in tvIdcard0; the rest is masked.
     */
    private String sVerificationId;

    private String vinImageUrl;

    /**
     * Set only when recognition returns an ID longer than six characters, so it stays null after a
     * short or failed result.
     */
    private String idImageUrl;

    /**
     * Holds at most six characters: recognition trims longer IDs to their last six before storing
     * them here.
     */
    private String idCardC = "";

    private PictureIdentificationPresenter identificationPresenter;

    private Activity mActivity;

    private IdCardPresenter idcardPresenter;

    /**
     * One watcher is shared by all six fields; it owns the typed value and the next button's
     * state, and btn_next reads the value back from it.
     */
    IdCardTextWather mWatcher;

    private CommonDialog commonDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_identification_idcard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        getIntentData();
        initView();
    }

    private void getIntentData() {
        vin = getIntent().getStringExtra("vin");
        vinImageUrl = getIntent().getStringExtra("vinImageUrl");
        sVerificationId = getIntent().getStringExtra("verificationId");
    }

    private void initView() {
        // identificationView is a field initializer, so it already exists when the presenter
        // receives it here, even though it is declared further down.
        identificationPresenter = new PictureIdentificationPresenter(mContext, identificationView);
        idcardPresenter = new IdCardPresenter(this);

        //下划线
        tv_go_up.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_go_up.getPaint().setAntiAlias(true);

        //隐藏用户需要查看的证件号码
        if (!TextUtils.isEmpty(sVerificationId)) {
            if (sVerificationId.length() > 3) {
                // Keeps three characters and masks the rest, e.g. "ABCDEFGH" shows as
                // "ABC*********"; a value of three or fewer characters is shown whole, followed by
                // the mask.
                tvIdcard0.setText(sVerificationId.substring(0, 3) + "*********");
            } else {
                tvIdcard0.setText(sVerificationId + "*********");
            }
        } else {
            tvIdcard0.setText("************");
        }

        //editText设置监听
        editTexts.clear();
        editTexts.add(edIdcard1);
        editTexts.add(edIdcard2);
        editTexts.add(edIdcard3);
        editTexts.add(edIdcard4);
        editTexts.add(edIdcard5);
        editTexts.add(edIdcard6);

        mWatcher = new IdCardTextWather(mContext, btnNext, editTexts);
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(mWatcher);
        }
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_take_photo_bottom, R.id.btn_next, R.id.tv_go_up, R.id.ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo://点击拍摄
                openDialog();
                break;
            case R.id.tv_take_photo_bottom://点击重拍
                showMineAvatarDialog();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_next:
                // The request is sent only when the watcher holds a non-empty value; otherwise the
                // tap does nothing.
                idCardC = mWatcher.getIdCardC();
                if (!TextUtils.isEmpty(idCardC)) {
                    //请求校验账号信息
                    SSOVerifyAccountRequest ssoVerifyAccountRequest = new SSOVerifyAccountRequest();
                    ssoVerifyAccountRequest.setVin(vin.toUpperCase());
                    ssoVerifyAccountRequest.setIdCardNoc(idCardC);
                    ssoVerifyAccountRequest.setPtToken(AppConfig.getInstance().getSSOtokenId());
                    idcardPresenter.sendVerifyAccount(ssoVerifyAccountRequest);
                }
                break;
            case R.id.tv_go_up:
                Intent intent = new Intent(this, VehicleMaterialActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("idImageUrl", idImageUrl);
                intent.putExtra("vinImageUrl", vinImageUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * 功能描述：初始化证件号码，将后六位数显示在EditText处
     */
    private void setIDShow(@NonNull String idCard, List<EditText> list) {
        char[] chars = idCard.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            list.get(i).setText(String.valueOf(chars[i]));
            if (i == (chars.length - 1)) {
                list.get(i).setFocusable(true);
                list.get(i).setFocusableInTouchMode(true);
                list.get(i).setSelection(1);
            } else {
                list.get(i).setFocusable(false);
                list.get(i).setFocusableInTouchMode(false);
            }
        }
        if (chars.length == 6) {
            btnNext.setClickable(true);
            btnNext.setBackgroundResource(R.drawable.button_selector);
            mWatcher.setIdCardC(idCard);//重新赋值
        }
    }

    /**
     * 弹出拍摄提示窗口。
     */
    private void openDialog() {
        // The popup is anchored to btnNext. Its confirm button closes the popup and opens the
        // camera/album sheet, and dismissing it also closes it through PopViewUtils.
        PopViewUtils.showScanPopupWindow(mActivity, btnNext, Constants.SCAN_IDCARD, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PopViewUtils.dismissPopView();
                showMineAvatarDialog();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopViewUtils.dismissPopView();
            }
        });

    }

    //自定义横屏拍照页面
    private void gotoTakePhoto() {
        Intent intent = new Intent(mContext, HorizontalPhotoActivity.class);
        // The captured image's path comes back in onActivityResult under
        // HorizontalPhotoActivity.VIN_PHOTO_PATH.
        intent.putExtra("identificationType", 0);
        startActivityForResult(intent, Constants.REQUEST_CAMERA);
    }


    //返回图片path
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no data skips both the camera and album paths, so a cancelled pick leaves
        // the screen unchanged.
        if (data == null) return;

        if (requestCode == Constants.REQUEST_CAMERA) {//横屏拍照返回
            final String photoPath = data.getStringExtra(HorizontalPhotoActivity.VIN_PHOTO_PATH);
            // Shows the photo and the loading dialog on the main thread; the dialog stays up until
            // identificationView receives a response.
            setTakeOrSelectImage(photoPath);
            // Compressing and base64-encoding run on a worker thread so the UI thread is not
            // blocked while the image is processed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String realPhoto = setBase64Info(photoPath);//转成Base64格式
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("imgType", "2");
                    jsonObject.put("img", realPhoto);
                    identificationPresenter.getIdentificationInfo(jsonObject);

                }
            }).start();
        }

        // Runs for every result; it acts only on request code 3, the album pick.
        onPhoutoGraphResult(requestCode, resultCode, data);
    }

    /**
     * 从相册选取图片/拍摄的时候，设置要显示的图片，以及上传提交按钮展示
     */
    private void setTakeOrSelectImage(String path) {
        //展示照片
        Glide.with(mActivity).load(path).into(imgVin);
        vVinBottom.setVisibility(View.VISIBLE);
        tvTakePhotoBottom.setVisibility(View.VISIBLE);
        tvTakePhoto.setVisibility(View.GONE);
        showLoadingDg();
    }

    /**
     * 从相册选择返回处理逻辑
     */
    private void onPhoutoGraphResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        final ArrayList<Image> currentSelectImages;
        if (requestCode == 3 && data != null) {//从相册选择图片
            currentSelectImages = (ArrayList<Image>) data.getSerializableExtra("select_result");
            // Only the first selected image is displayed, but every image is sent for recognition.
            setTakeOrSelectImage(currentSelectImages.get(0).path);
            dealwithMultySelectedPicture(currentSelectImages);
        }
    }

    /**
     * 组成base64图片
     *
     * @param selectedImages images
     */
    private void dealwithMultySelectedPicture(final ArrayList<Image> selectedImages) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < selectedImages.size(); i++) {
                    String path = selectedImages.get(i).path;
                    String realPhoto = setBase64Info(path);//转成Base64格式
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("imgType", "2");
                    jsonObject.put("img", realPhoto);
                    identificationPresenter.getIdentificationInfo(jsonObject);
                }
            }
        }).start();
    }


    //进行Base64图片格式的转换
    private String setBase64Info(String path) {
        ByteArrayOutputStream baosBmp = PhotoHelper.getCompressImageStream(mContext, path);
        String photoType = PhotoUtil.getBitmapType(path);
        String realPhoto = "";
        if (baosBmp != null) {
            if (photoType.equals("png")) {
                realPhoto = "data:image/png;base64," + ImageUtils.OutputStreamtoBase64String(baosBmp);
            } else if (photoType.equals("jpeg")) {
                realPhoto = "data:image/jpeg;base64," + ImageUtils.OutputStreamtoBase64String(baosBmp);
            } else {
                ToastUtil.showToast(mContext, "未知的图片格式，请重试");
                return "";
            }
        } else {
            ToastUtil.showToast(mContext, "解析失败，请重试");
        }

        return realPhoto;
    }

    /**
     * 配置弹出框
     */
    public void showPromptDialog(final Boolean isSucess, String content) {
        commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();

        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                if (isSucess) {
                    onConflictAccountSucess();
                } else {
                    Intent intent = new Intent(mContext, VehicleMaterialActivity.class);
                    intent.putExtra("vin", vin);
                    intent.putExtra("idImageUrl", idImageUrl);
                    intent.putExtra("vinImageUrl", vinImageUrl);
                    startActivity(intent);
                }
            }
        });
        commonDialog.setContentStr(content);
        if (isSucess) {
            commonDialog.setDialogBtnStr("", "确定");
        } else {
            commonDialog.setDialogBtnStr("取消", "提交材料");
        }
        commonDialog.settingLayout(R.dimen.dp_270, R.dimen.dp_153);
    }


    /**
     * 功能描述：假如冲突账号校验成功，进行数据的传递
     */
    private void onConflictAccountSucess() {
        AppCache.getInstance().setConflictAccount(false);
        setResult(Constants.CONFLICT_OWNER_RESULT, getIntent());
        finish();
    }

    /**
     * AddCar Success
     */
    public void addCarSucess() {
        TServiceChangedEvent event = new TServiceChangedEvent();
        EventBus.getDefault().post(event);
        BindCarEvent bindCarEvent = new BindCarEvent();
        EventBus.getDefault().post(bindCarEvent);
    }


    /**
     * Used only for the sixth field. A delete on a non-empty sixth field clears it and sets this
     * false; the next delete on the now-empty field moves back to field five. If the field is
     * already empty while this is true, the first delete only sets it false, so stepping back
     * takes two presses.
     */
    boolean deleteArmed = true;//是否进行删除操作
    private List<EditText> editTexts = new ArrayList<>();

    /**
     * 键盘监听事件（删除时用来判断editText是否进行后退)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (editTexts.get(5).isFocused()) {//edIdcard6获取焦点
                if (!editTexts.get(5).getText().toString().equals("")) {
                    editTexts.get(5).getText().clear();//清空当前EdittText文字
                    editTexts.get(5).requestFocus();//当前EditText获取焦点
                    deleteArmed = false;//标记清除
                } else {//至edIdcard5进行删除操作
                    if (!deleteArmed) {//在键盘监听中清除
                        editTexts.get(5).clearFocus();//edIdcard6失去焦点
                        editTexts.get(5).setFocusable(false);//取消焦点
                        editTexts.get(4).setFocusableInTouchMode(true);//获取焦点
                        editTexts.get(4).getText().clear();//清除edIdcard5中的文字
                        editTexts.get(4).requestFocus();//edIdcard5获取焦点
                        deleteArmed = true;//标记已清除
                    } else {
                        editTexts.get(5).getText().clear();//清空当前EdittText文字
                        editTexts.get(5).requestFocus();//当前EditText获取焦点
                        deleteArmed = false;//标记清除
                    }
                }
            } else if (editTexts.get(4).isFocused()) {
                editTexts.get(4).clearFocus();//edIdcard5失去焦点
                editTexts.get(4).setFocusable(false);//取消焦点
                editTexts.get(3).setFocusableInTouchMode(true);//获取焦点
                editTexts.get(3).getText().clear();//清除edIdcard4中的文字
                editTexts.get(3).requestFocus();//edIdcard4获取焦点

            } else if (editTexts.get(3).isFocused()) {
                editTexts.get(3).clearFocus();
                editTexts.get(3).setFocusable(false);
                editTexts.get(2).setFocusableInTouchMode(true);
                editTexts.get(2).getText().clear();//清除edIdcard3中的文字
                editTexts.get(2).requestFocus();//edIdcard3获取焦点
            } else if (editTexts.get(2).isFocused()) {
                editTexts.get(2).clearFocus();
                editTexts.get(2).setFocusable(false);
                editTexts.get(1).setFocusableInTouchMode(true);
                editTexts.get(1).getText().clear();//清除edIdcard2中的文字
                editTexts.get(1).requestFocus();//edIdcard2获取焦点
            } else if (editTexts.get(1).isFocused()) {
                editTexts.get(1).clearFocus();
                editTexts.get(1).setFocusable(false);
                editTexts.get(0).setFocusableInTouchMode(true);
                editTexts.get(0).getText().clear();//清除edIdcard1中的文字
                editTexts.get(0).requestFocus();//edIdcard1获取焦点
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听back键
            finish();
        }
        // Returning false lets the system still handle every key, including delete inside the
        // focused field.
        return false;
    }


    /**
     * Any response hides the loading dialog. On success with a non-empty ID, anything longer than
     * six is cut to its last six characters, e.g. "0123456789" becomes "456789", and the image URL
     * is kept. Shorter IDs are shown whole. An empty ID or any other result type only shows the
     * server message.
     */
    private IGetIdentificationView identificationView = new IGetIdentificationView() {
        @Override
        public void onIdentificationInfo(NetProgressDialog dialog, int type, String message, String id, String url) {
            hideLoadingDg();
            if (type == ResultConstant.NET_OK) {//获取身份信息成功
                if (!TextUtils.isEmpty(id)) {//判断返回数据的长度
                    if (id.length() > 6) {//有效数据
                        idImageUrl = url;//保存图片地址
                        //显示数据
                        idCardC = id.substring(id.length() - 6, id.length());//取出最后六位数
                        setIDShow(idCardC, editTexts);
                    } else {//直接显示
                        idCardC = id;
                        setIDShow(idCardC, editTexts);
                    }

                } else {//无效数据

                    ToastUtil.show(mContext, message);
                }
            } else if (type == 52001) {
                ToastUtil.show(mContext, message);

            } else {
                ToastUtil.show(mContext, message);
            }
        }
    };

    /**
     * Creates the dialog once and reuses it on later calls; it cannot be cancelled, so only
     * hideLoadingDg closes it.
     */
    public void showLoadingDg() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.start();
        loadingDialog.show();
    }

    public void hideLoadingDg() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    private LoadingDialog loadingDialog;

    private void showMineAvatarDialog() {
        CustomActionSheetDialog dialog = new CustomActionSheetDialog(this).builder();
        dialog.addSheetItem("拍摄", CustomActionSheetDialog.SheetItemColor.Blue, new CustomActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                //拍照
                Boolean isSuccess = PermissionUtils.checkPermissionArray(mActivity, new String[]{Manifest.permission.CAMERA}, 16);
                if (isSuccess) {//默认为拍照
                    gotoTakePhoto();
                } else {
                    ToastUtil.showToast(mContext, "请打开拍照权限");
                }
            }
        });
        dialog.addSheetItem("从手机相册选择", CustomActionSheetDialog.SheetItemColor.Blue, new CustomActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                //从相册选择图片
                PhotoUtil.selectPictureFromAlbumNotCrop(mActivity, 1, 1, 0);
            }
        });
        dialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any open dialogs when the screen leaves view. commonDialog is set to null so the
        // next prompt builds a new one.
        hideLoadingDg();

        if(commonDialog!=null){
            commonDialog.dismiss();
            commonDialog=null;
        }
    }

}
