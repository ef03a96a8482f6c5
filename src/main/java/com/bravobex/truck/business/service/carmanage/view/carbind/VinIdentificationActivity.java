/*
 * Lets the user enter a vehicle identification number by typing it or by having it recognized from
 * a photo. A photo comes from HorizontalPhotoActivity or from the album picker. The result
 * handlers show it in imgVin, show the loading dialog, and on a background thread turn it into a
 * base64 data URI, which is sent with imgType "6" to PictureIdentificationPresenter. The callback
 * identificationView fills etVin with the upper-cased code, stores vinImageUrl, and calls
 * CarAddByVinNoPresenter.doNext itself when the code has 17 characters; the next button calls
 * doNext with whatever text is typed. showPromptDialog reuses one CommonDialog. Its right button
 * either re-requests the car by VIN or opens VehicleMaterialActivity with the VIN and image URL.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.service.carmanage.listener.carbind.IGetIdentificationView;
import com.bravobex.truck.business.service.carmanage.presenter.carbind.CarAddByVinNoPresenter;
import com.bravobex.truck.business.service.carmanage.presenter.carbind.PictureIdentificationPresenter;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.dialog.CustomActionSheetDialog;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.ResultConstant;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.tools.ImageUtils;
import com.bravobex.truck.tools.PermissionUtils;
import com.bravobex.truck.tools.PhotoHelper;
import com.bravobex.truck.tools.PhotoUtil;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.VinTextWather;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.bean.Image;

/**
 * ARouter registers the activity under this path, so it can be opened by route string as well as
 * by class.
 */
@Route(path = "/vin/identification/activity")
public class VinIdentificationActivity extends BaseActivity {

    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.et_vin)
    EditText etVin;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.img_vin)
    ImageView imgVin;
    @BindView(R.id.v_vin_bottom)
    View vVinBottom;
    @BindView(R.id.tv_take_photo_bottom)
    TextView tvTakePhotoBottom;
    /**
     * Set to this in onCreate and passed where an Activity is needed: the popup, Glide, the
     * permission check and the album helper.
     */
    private Activity mActivity;

    private PictureIdentificationPresenter identificationPresenter;
    /*车辆绑定*/
    private CarAddByVinNoPresenter carAddByVinNoPresenter;

    /**
     * Created on the first showLoadingDg and reused. It is dismissed by each recognition callback,
     * by a failed encode and in onStop.
     */
    private LoadingDialog loadingDialog;

    /**
     * URL returned with the last recognized code. It stays null until a recognition succeeds with
     * a non-empty code, and is passed on by the next button and to VehicleMaterialActivity.
     */
    private String vinImageUrl;
    /**
     * Created lazily by showPromptDialog. onStop dismisses it and drops the reference only if it
     * is showing, so a hidden instance is kept and reused.
     */
    private CommonDialog commonDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_identification_vin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        initView();
    }

    /**
     * btnNext starts unclickable and the watcher is given the button, so from then on the button's
     * state follows what VinTextWather does with the typed text.
     */
    private void initView() {
        identificationPresenter = new PictureIdentificationPresenter(mContext, identificationView);
        carAddByVinNoPresenter = new CarAddByVinNoPresenter(this);
        btnNext.setClickable(false);
        etVin.addTextChangedListener(new VinTextWather(btnNext));
    }

    /**
     * ib_back has no field and is bound only to this handler. btn_next sends the typed text, which
     * the user may have edited after recognition, together with the last vinImageUrl, which may be
     * null.
     */
    @OnClick({R.id.ib_back, R.id.tv_take_photo, R.id.tv_take_photo_bottom, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_take_photo:
                openDialog();
                break;
            case R.id.tv_take_photo_bottom:
                showMineAvatarDialog();
                break;
            case R.id.btn_next:
                carAddByVinNoPresenter.doNext(etVin.getText().toString(), vinImageUrl);
                break;
            default:
                break;
        }
    }


    /**
     * Shows a scan popup anchored to btnNext. Tapping it closes the popup and opens the same
     * photo-source sheet as the bottom link.
     */
    private void openDialog() {
        PopViewUtils.showScanPopupWindow(mActivity, btnNext, Constants.SCAN_VIN, new View.OnClickListener() {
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


    /**
     * Passes identificationType 1 as an extra. The photo path comes back in onActivityResult under
     * REQUEST_CAMERA.
     */
    private void gotoTakePhoto() {
        Intent intent = new Intent(mContext, HorizontalPhotoActivity.class);
        intent.putExtra("identificationType", 1);
        startActivityForResult(intent, Constants.REQUEST_CAMERA);
    }

    private IGetIdentificationView identificationView = new IGetIdentificationView() {
        // The loading dialog is dismissed first, on every outcome, before the code is examined.
        @Override
        public void onIdentificationInfo(NetProgressDialog netDialog, int code, String msg, String vinCode, String url) {
            dismissLoadingDg();
            if (code == ResultConstant.NET_OK) {
                // A successful response with an empty code means nothing was recognized. The
                // message is shown and etVin and vinImageUrl keep their previous values.
                if (TextUtils.isEmpty(vinCode)) {//没有识别到车架号
                    ToastUtil.show(mContext, msg);
                } else {
                    // Upper-cased before display, so "lsv12" shows as "LSV12". Setting the text
                    // also triggers the VIN text watcher.
                    etVin.setText(vinCode.toUpperCase());
                    vinImageUrl = url;
                    // A 17-character code proceeds without a tap on next, using the upper-cased
                    // field text. A 16-character result only fills the field so the user can
                    // correct it.
                    if (vinCode.length() == 17) {
                        carAddByVinNoPresenter.doNext(etVin.getText().toString(), url);
                    }
                }
            } else if (code == 52001) {
                ToastUtil.show(mContext, msg);
            } else {
                ToastUtil.show(mContext, msg);
            }
        }

    };

    @Override
    protected void onStop() {
        // Only a showing dialog is dismissed and released.
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
                commonDialog = null;
            }
        }
        super.onStop();
        // Exceptions from releasing the popup or hiding the loading dialog are printed, not
        // thrown, so onStop still completes.
        try {
            PopViewUtils.release();
            dismissLoadingDg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera branch runs first. Every result, camera ones included, then also passes
        // through onPhoutoGraphResult and the request code 0 check below.
        super.onActivityResult(requestCode, resultCode, data);
        //相机界面
        if(data != null && requestCode == Constants.REQUEST_CAMERA) {
            // setTakeOrSelectImage runs on the UI thread before the worker starts, so the preview
            // and loading dialog appear at once.
            final String photoPath = data.getStringExtra(HorizontalPhotoActivity.VIN_PHOTO_PATH);
            setTakeOrSelectImage(photoPath);
            // Compression and base64 encoding run off the main thread, and the presenter is also
            // called from this worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String paramJson = setBase64Info(photoPath);

                    // Empty means setBase64Info has already posted a toast. The loading dialog is
                    // hidden through runOnUiThread because views may only be touched on the UI
                    // thread.
                    if (TextUtils.isEmpty(paramJson)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDg();
                            }
                        });
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("imgType", "6");
                    jsonObject.put("img", paramJson);
                    identificationPresenter.getIdentificationInfo(jsonObject);
                }
            }).start();
        }

        onPhoutoGraphResult(requestCode, resultCode, data);
        // A result with request code 0, result code 3 and non-null data also closes this screen.
        // Without data the screen stays open.
        if (requestCode == 0) {
            if (resultCode == 3) {
                if (data != null) {
                    finish();
                }
            }
        }
    }


    private void onPhoutoGraphResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 equals Activity.RESULT_CANCELED, so cancelled picks are ignored here.
        if (resultCode == 0)
            return;
        if (requestCode == 3 && data != null) {
            // Request code 3 carries a list of Image objects under "select_result". The first
            // one's path becomes the preview.
            ArrayList<Image> seLectImages = (ArrayList<Image>) data.getSerializableExtra("select_result");

            //解析数据
            setTakeOrSelectImage(seLectImages.get(0).path);
            // Every image in the list is sent for recognition, each in its own request.
            dealwithMultySelectedPicture(seLectImages);
        }
    }


    /**
     * Swaps the large take-photo prompt for the preview and the smaller bottom link. It then shows
     * the loading dialog, which a recognition callback or a failed encode later dismisses.
     */
    private void setTakeOrSelectImage(String selectedPath) {
        Glide.with(mActivity).load(selectedPath).into(imgVin);
        vVinBottom.setVisibility(View.VISIBLE);
        tvTakePhotoBottom.setVisibility(View.VISIBLE);
        tvTakePhoto.setVisibility(View.GONE);
        showLoadingDg();
    }

    private void dealwithMultySelectedPicture(final ArrayList<Image> seLectImages) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stops at the first image that fails to encode. Example: with three images where
                // the second fails, only the first is sent and the third is skipped.
                for (int i = 0; i < seLectImages.size(); i++) {
                    String input = seLectImages.get(i).path;

                    final String paramJson = setBase64Info(input);
                    if (TextUtils.isEmpty(paramJson)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDg();
                            }
                        });
                        return;
                    }

                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("imgType", "6");
                    jsonObject.put("img", paramJson);
                    identificationPresenter.getIdentificationInfo(jsonObject);
                }
            }
        }).start();
    }

    /**
     * Returns "data:image/png;base64,…" or "data:image/jpeg;base64,…". It returns "" for any other
     * type, and also "" when compression gives null because resultData keeps its initial value;
     * each of those cases first posts a toast. Runs on worker threads, hence runOnUiThread for the
     * toasts.
     */
    private String setBase64Info(String input) {
        ByteArrayOutputStream outputSream = PhotoHelper.getCompressImageStream(this, input);
        String suffixType;
        String resultData="";
        // The type is read from the original file at input, while the encoded bytes come from the
        // compressed stream.
        suffixType = PhotoUtil.getBitmapType(input);

        if (outputSream != null) {
            if (suffixType.equals("png")) {
                resultData = "data:image/png;base64," + ImageUtils.OutputStreamtoBase64String(outputSream);
            } else if (suffixType.equals("jpeg")) {
                resultData = "data:image/jpeg;base64,"+ ImageUtils.OutputStreamtoBase64String(outputSream);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(VinIdentificationActivity.this, "未知的图片格式，请重试");
                    }
                });
                return "";
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(mContext, "解析失败，请重试");
                }
            });
        }
        return resultData;
    }


    /**
     * Type 4 labels the right button as retry, type 3 as upload materials, and any other type gets
     * a single confirm label. onLeftClick adds no action of its own.
     */
    public void showPromptDialog(String mContent, final int type) {
        // A listener is attached on every call, so the right button acts on the type of the latest
        // call.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        }
        // Neither an outside touch nor the back key closes it, so the user must use a button.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);//返回按钮不隐藏
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // 重新取车型
                if (type == 4) {
                    carAddByVinNoPresenter.reGetCarByVin();
                } else if (type == 3) {//跳车辆绑定页面
                    // Sends the current etVin text, an empty idImageUrl, and vinImageUrl, which
                    // may still be null.
                    String vin = etVin.getText().toString();
                    Intent intent = new Intent(mContext, VehicleMaterialActivity.class);
                    intent.putExtra("vin", vin);
                    intent.putExtra("idImageUrl", "");
                    intent.putExtra("vinImageUrl", vinImageUrl);
                    startActivity(intent);
                }
            }
        });
        commonDialog.setContentStr(mContent);
        // 获取车型重试
        if (type == 4) {
            commonDialog.setDialogBtnStr("取消", "重试");
        } else if (type == 3) {
            commonDialog.setDialogBtnStr("取消", "上传材料");
        } else {
            commonDialog.setDialogBtnStr("", "确定");
        }
    }


    /**
     * 加载loading
     */
    public void showLoadingDg() {
        // Created once with mContext; start is called before every show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.start();
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so callers need no checks
     * of their own.
     */
    private void dismissLoadingDg() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    private void showMineAvatarDialog() {
        // Offers two choices, camera and album; each choice's result comes back through
        // onActivityResult.
        CustomActionSheetDialog customActionSheetDialog = new CustomActionSheetDialog(this).builder();
        customActionSheetDialog.addSheetItem("拍摄", CustomActionSheetDialog.SheetItemColor.Blue, new CustomActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {

                // Checks the CAMERA permission with request code 16. If the check fails, a toast
                // is shown and the camera is not opened.
                if (PermissionUtils.checkPermissionArray(mActivity, new String[]{"android.permission.CAMERA"}, 16) == true) {
                    gotoTakePhoto();
                } else {
                    ToastUtil.showToast(mContext, "请打开拍照权限");
                }

            }
        });

        customActionSheetDialog.addSheetItem("从手机相册选择", CustomActionSheetDialog.SheetItemColor.Blue, new CustomActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The pick returns through onActivityResult and then onPhoutoGraphResult.
                PhotoUtil.selectPictureFromAlbumNotCrop(mActivity, 1, 1, 0);
            }
        });
        customActionSheetDialog.show();
    }
}
