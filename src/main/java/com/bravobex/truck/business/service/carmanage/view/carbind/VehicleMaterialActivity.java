/*
 * Lets the user attach photos for the vehicle whose vin comes from the launching intent, then
 * hands submission to VehicleMaterialPresenter. The screen has two modes: typeActivity 0 asks for
 * an ID photo and a driving licence photo, and 1 asks for a purchase invoice photo; tv_next
 * switches between them. Tapping an image sets type to that slot (1 licence, 2 ID, 3 invoice) and
 * opens a picker. The result handlers store the chosen file path in that slot and refresh btnNext.
 * Image URLs from the intent can pre-fill the ID and licence slots. The IVehicleMaterialView
 * getters expose vin, base64 images and URLs.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.service.carmanage.listener.carbind.IVehicleMaterialView;
import com.bravobex.truck.business.service.carmanage.presenter.carbind.VehicleMaterialPresenter;
import com.bravobex.truck.dialog.CustomActionSheetDialog;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.tools.GlideApp;
import com.bravobex.truck.tools.ImageUtils;
import com.bravobex.truck.tools.PermissionUtils;
import com.bravobex.truck.tools.PhotoUtil;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

/**
 * @ClassName VehicleMaterialActivity
 * @Description 上传车辆信息资料页面
 */

public class VehicleMaterialActivity extends BaseActivity implements IVehicleMaterialView {

    @BindView(R.id.img_invoice)
    ImageView imgInvoice;
    @BindView(R.id.layout_invoice)
    LinearLayout layoutInvoice;
    @BindView(R.id.img_id)
    ImageView imgId;
    @BindView(R.id.layout_id)
    LinearLayout layoutId;
    @BindView(R.id.img_driving_licence)
    ImageView imgDrivingLicence;
    @BindView(R.id.layout_driving_licence)
    LinearLayout layoutDrivingLicence;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.custom_title)
    CustomTitleView rllTitleMap;
    @BindView(R.id.layout_user_id)
    LinearLayout layoutUserId;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.paddingView)
    View paddingView;

    /**
     * Only changeActivity changes it. getImgBase64, getImageUrl and updateBtnNext read it to
     * decide which slots count.
     */
    private int typeActivity = 0; //0证件验证 1发票验证
    private VehicleMaterialPresenter vehicleMaterialPresenter;
    private Button getLogoffBtn;
    private View inflate;
    private Button cancelBtn;
    private Dialog dialog;
    /**
     * Holds the slot tapped last. onActivityResult uses it to pick a handler and setImgView uses
     * it to pick the target field, so it must be set before a picker opens.
     */
    private int type;

    /**
     * Holds the path from the latest picker result until setImgView copies it into the slot chosen
     * by type.
     */
    private String path;
    private String vin;
    /**
     * Local file paths for each slot. Empty means no new photo has been picked for that slot.
     */
    private String pathInvoice;
    private String pathID;
    private String pathDrivingLicence;

    public static final int MODIFY_NAME_REQUEST = 11221;
    public static final int MODIFY_NAME_RESULT = 11222;
    public static final int MODIFY_EMERGENCY_REQUEST = 11223;
    public static final int MODIFY_EMERGENCY_RESULT = 11224;
    /**
     * URLs of images passed in by the intent; vinImageUrl belongs to the licence slot. A slot
     * counts as filled when it has either a local path or its URL.
     */
    private String vinImageUrl;
    private String idImageUrl;

    @Override
    public int getContentViewId() {
        return R.layout.activity_vehicle_material;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        rllTitleMap.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();

        pathInvoice = "";
        pathID = "";
        pathDrivingLicence = "";

        idImageUrl = getIntent().getStringExtra("idImageUrl");
        if (!TextUtils.isEmpty(idImageUrl)) {
            GlideApp.with(mContext).load(idImageUrl).placeholder(R.mipmap.ic_id).into(imgId);
        }

        vinImageUrl = getIntent().getStringExtra("vinImageUrl");
        if (!TextUtils.isEmpty(vinImageUrl)) {
            GlideApp.with(mContext).load(vinImageUrl).placeholder(R.mipmap.ic_driving_licence).into(imgDrivingLicence);
        }

        // At this point no local path exists, so the button depends only on both URLs being
        // present.
        if (StringUtils.isEmpty(vinImageUrl) || StringUtils.isEmpty(idImageUrl)) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
            btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selector));
        }

        ViewGroup.LayoutParams layoutParams = layoutDrivingLicence.getLayoutParams();
        // Keeps a 341:217 height-to-width ratio on the screen width minus 36 dp. For example, a
        // 1080 px width with dpToPx(36) = 108 gives 972 * 217 / 341 = 618 after integer division.
        // The same LayoutParams object is then set on all three layouts, so they share one height.
        layoutParams.height = (displayWidth - ImageUtils.dpToPx(36)) * 217 / 341;
        layoutInvoice.setLayoutParams(layoutParams);
        layoutDrivingLicence.setLayoutParams(layoutParams);
        layoutUserId.setLayoutParams(layoutParams);

        // On create typeActivity still holds its initial 0, so only the mode-0 block below takes
        // effect here.
        if (typeActivity == 1) {
            layoutInvoice.setVisibility(View.VISIBLE);
            layoutId.setVisibility(View.GONE);
            tvNext.setText("证件验证");
        }
        if (typeActivity == 0) {
            layoutInvoice.setVisibility(View.GONE);
            layoutId.setVisibility(View.VISIBLE);
            tvNext.setText("购车发票验证");
        }
        vin = getIntent().getStringExtra("vin");

        vehicleMaterialPresenter = new VehicleMaterialPresenter(this, this);

    }

    private void showMineAvatarDialog() {
        final CustomActionSheetDialog dialog = new CustomActionSheetDialog(this).builder();
        dialog.addSheetItem("拍摄", CustomActionSheetDialog.SheetItemColor.Blue,
                new CustomActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // A denied check shows a toast instead of capturing. Request code 16 is
                        // the one onRequestPermissionsResult handles.
                        boolean callPermission = PermissionUtils.checkPermissionArray(VehicleMaterialActivity.this, new String[]{
                                Manifest.permission.CAMERA
                        }, 16);
                        if (callPermission) {
                            // The licence and ID slots use HorizontalPhotoActivity, whose result
                            // arrives under Constants.REQUEST_CAMERA. The invoice slot uses
                            // PhotoUtil.photograph, whose result goes to onPhoutoGraphResult.
                            if (type == 1 || type == 2) {
                                gotoTakePhoto();
                            } else {
                                PhotoUtil.photograph(VehicleMaterialActivity.this);
                            }
                        } else {
                            ToastUtil.showToast(mContext, "请打开拍照权限");
                        }
                    }
                });
        dialog.addSheetItem("从手机相册选择", CustomActionSheetDialog.SheetItemColor.Blue,
                new CustomActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Both result handlers read an album pick from the select_result extra
                        // when requestCode is 3.
                        PhotoUtil.selectPictureFromAlbumNotCrop(VehicleMaterialActivity
                                .this, 1, 1, 0);
                    }
                });
        dialog.show();
    }

    private void gotoTakePhoto() {
        Intent intent = new Intent(this, HorizontalPhotoActivity.class);
        // The licence slot sends identificationType 1 and the ID slot sends 0. The photo's file
        // path comes back in the VIN_PHOTO_PATH extra.
        if(type==1){
            intent.putExtra("identificationType", 1);
        }else if(type==2){
            intent.putExtra("identificationType", 0);
        }
        startActivityForResult(intent, Constants.REQUEST_CAMERA);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 16:
                // Only warns when permission is denied. The user has to tap the capture item again
                // after granting it.
                if (!PermissionUtils.verifyPermissions(grantResults)) {
                    ToastUtil.showToast(this, "请手动到设置界面去设置照相机权限，否则照相功能不能使用");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        {
            // For slots 1 and 2, the pre-filled URL of that slot is cleared when a result returns
            // OK with data. The URL then no longer counts in updateBtnNext or getImageUrl.
            if (type == 1 || type == 2) {
                if (type == 1 && resultCode == RESULT_OK && data != null) {
                    vinImageUrl = "";
                }
                if (type == 2 && resultCode == RESULT_OK && data != null) {
                    idImageUrl = "";
                }
                onPhoutoGraphResultVinAndId(requestCode, resultCode, data);
            } else {
                // Slot 3 comes here, and so does type 0 when no slot has been tapped yet.
                onPhoutoGraphResult(requestCode, resultCode, data);
            }
        }
        // A result with requestCode 0, resultCode 3 and non-null data also closes this screen.
        // This runs after the photo handling and does not depend on it.
        if (requestCode == 0) {
            if (resultCode == 3) {
                if (data != null) {
                    finish();
                }
            }
        }
    }

    private void onPhoutoGraphResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a cancel returns early here; any other result code is handled as a success.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (requestCode == 1) {
            File cameraFile;
            // The camera file sits under external storage when it is mounted, otherwise under the
            // app's files directory, with PhotoUtil.imageName appended to that directory path.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                cameraFile = new File(Environment.getExternalStorageDirectory() + PhotoUtil .imageName);
                if (!cameraFile.exists()) {
                    cameraFile = new File(Environment.getExternalStorageDirectory() + PhotoUtil.imageName);
                }
            } else {
                cameraFile = new File(getFilesDir() + PhotoUtil.imageName);
                if (!cameraFile.exists()) {
                    cameraFile = new File(getFilesDir() + PhotoUtil.imageName);
                }
            }
            path = cameraFile.getPath();
            setImgView();

        }

        if (requestCode == 3) {

            // Only the first entry of the selection list is used.
            ArrayList<Image> mSelectPath =(ArrayList<Image>) data.getSerializableExtra("select_result");
            path = mSelectPath.get(0).path;
            setImgView();

        }
        // requestCode 2 turns the content Uri in data into a file path, so it comes after this
        // null check.
        if (data == null) {
            return;
        }
        if (requestCode == 2) {
            Uri imageUri = data.getData();
            path = PhotoUtil.getImageAbsolutePath(this, imageUri);
            setImgView();
        }
    }

    private void onPhoutoGraphResultVinAndId(final int requestCode, final int resultCode, final Intent data) {
        // Unlike onPhoutoGraphResult, only RESULT_OK goes on here.
        if (resultCode != RESULT_OK) return;
        if (data != null) if (requestCode == Constants.REQUEST_CAMERA) {
            path = data.getStringExtra(HorizontalPhotoActivity.VIN_PHOTO_PATH);
            setImgView();
        }
        if (requestCode == 3) {
            ArrayList<Image> mSelectPath = (ArrayList<Image>) data.getSerializableExtra("select_result");
            path = mSelectPath.get(0).path;
            setImgView();
        }
    }

    private void setImgView() {
        if (type == 1) {
            this.pathDrivingLicence = path;
            GlideApp.with(mContext).load("file://" + path).placeholder(R.mipmap.ic_driving_licence).into(imgDrivingLicence);
        }
        if (type == 2) {
            this.pathID = path;
            GlideApp.with(mContext).load("file://" + path).placeholder(R.mipmap.ic_id).into(imgId);
        }
        if (type == 3) {
            this.pathInvoice = path;
            GlideApp.with(mContext).load("file://" + path).placeholder(R.mipmap.ic_invoice).into(imgInvoice);
        }
        updateBtnNext();
    }

    @OnClick({R.id.img_invoice, R.id.img_id, R.id.img_driving_licence, R.id.btn_next, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_invoice:
                // type is set before the picker opens because every result handler and setImgView
                // depend on it.
                type = 3;
                showMineAvatarDialog();
                break;
            case R.id.img_id:
                type = 2;
                // The ID and licence slots first show the scan hint popup; its scan label then
                // leads to showMineAvatarDialog.
                openDialog(Constants.SCAN_IDCARD);
                break;
            case R.id.img_driving_licence:
                type = 1;
                openDialog(Constants.SCAN_VIN);
                break;
            case R.id.btn_next:
                // Submission goes to the presenter, which received this activity as its view in
                // initView.
                vehicleMaterialPresenter.VehicleMaterial();
                break;
            case R.id.tv_next:
                changeActivity();
                break;
        }
    }

    @Override
    public void refreshSSOToken(boolean refresh) {
        // Each override calls the BaseActivity version only when its flag is true.
        if (refresh) {
            this.refreshSSOToken();
        }
    }

    @Override
    public void againLogin(boolean relogin) {
        if (relogin) {
            this.againLogin();
        }
    }

    @Override
    public void vehicleMaterialSuccess() {
        // Returns RESULT_OK with an empty intent to the caller, then closes.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    private void changeActivity() {
        // Shows the other mode's slots and labels tv_next with the mode it would switch back to,
        // then flips typeActivity. Chosen paths are kept, so switching back and forth loses no
        // photo.
        if (typeActivity == 0) {
            layoutInvoice.setVisibility(View.VISIBLE);
            layoutId.setVisibility(View.GONE);
            tvNext.setText("证件验证");
        } else if (typeActivity == 1) {
            layoutInvoice.setVisibility(View.GONE);
            layoutId.setVisibility(View.VISIBLE);
            tvNext.setText("购车发票验证");
        }
        typeActivity = typeActivity == 1 ? 0 : 1;
        updateBtnNext();
    }

    @Override
    public String getVin() {
        return vin;
    }

    @Override
    public List<String> getImgBase64() throws UnsupportedEncodingException {
        List<String> imgList = new ArrayList<>();

        imgList.clear();
        // Mode 0 encodes the ID image, then the licence image, each only if its path is set,
        // giving zero to two entries. Mode 1 encodes the invoice image through convertToBitmap
        // with 1200 and 1200. Each entry is prefixed as a JPEG data URI; with only pathID set in
        // mode 0, the list holds one entry.
        if (typeActivity == 0) {
            if (!StringUtils.isEmpty(pathID))
                imgList.add("data:image/jpeg;base64," + ImageUtils.bitmaptoString(PhotoUtil.convertToBitmap2(this.pathID)));
            if (!StringUtils.isEmpty(pathDrivingLicence))
                imgList.add("data:image/jpeg;base64," + ImageUtils.bitmaptoString(PhotoUtil.convertToBitmap2(this.pathDrivingLicence)));
        } else if (typeActivity == 1) {
            if (!StringUtils.isEmpty(pathInvoice))
                imgList.add("data:image/jpeg;base64," + ImageUtils.bitmaptoString(PhotoUtil.convertToBitmap(this.pathInvoice, 1200, 1200)));
        }
        return imgList;
    }

    @Override
    public List<String> getImageUrl() throws UnsupportedEncodingException {

        List<String> imgList = new ArrayList<>();
        // Only mode 0 returns URLs, ID first and then licence; mode 1 returns an empty list. A URL
        // emptied in onActivityResult drops out here, leaving that slot to its local image in
        // getImgBase64.
        if (typeActivity == 0) {
            if (!TextUtils.isEmpty(idImageUrl)) {
                imgList.add(idImageUrl);
            }
            if (!TextUtils.isEmpty(vinImageUrl)) {
                imgList.add(vinImageUrl);
            }
        }
        return imgList;
    }

    private void openDialog(int type) {
        // btnNext only anchors the popup to this window. The scan label closes the popup and opens
        // the capture dialog, and the dismiss listener restores the window alpha whichever way the
        // popup closes.
        PopViewUtils.showScanPopupWindow(this, btnNext, type, new View.OnClickListener() {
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

    private void updateBtnNext() {
        // In mode 0 the button is enabled when each slot has a local path or a URL, covering the
        // four combinations in turn. For example, pathID set together with vinImageUrl matches the
        // third branch even after idImageUrl has been emptied. Mode 1 needs only the invoice path,
        // and any other mode value disables the button.
        if (typeActivity == 0) {
            if (!StringUtils.isEmpty(pathID) && !StringUtils.isEmpty(pathDrivingLicence)) {
                btnNext.setEnabled(true);
                btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selector));
            } else if (!StringUtils.isEmpty(vinImageUrl) && !StringUtils.isEmpty(idImageUrl)) {
                btnNext.setEnabled(true);
                btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selector));
            } else if (!StringUtils.isEmpty(pathID) && !StringUtils.isEmpty(vinImageUrl)) {
                btnNext.setEnabled(true);
                btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selector));
            } else if (!StringUtils.isEmpty(pathDrivingLicence) && !StringUtils.isEmpty(idImageUrl)) {
                btnNext.setEnabled(true);
                btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selector));
            } else {
                btnNext.setEnabled(false);
                btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_not_selector));
            }
        } else if (typeActivity == 1) {
            if (!StringUtils.isEmpty(pathInvoice)) {
                btnNext.setEnabled(true);
                btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selector));
            } else {
                btnNext.setEnabled(false);
                btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_not_selector));
            }
        } else {
            btnNext.setEnabled(false);
            btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_not_selector));
        }
    }


}
