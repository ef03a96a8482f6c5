/*
 * Runs a feedback form where the user types a message, confirms a phone number and attaches up to
 * four images in fixed slots. pathImg holds one path per slot, with an empty string for an empty
 * slot. imgType records which slot the next camera or album result fills. setImgView writes a
 * single slot, and setImg redraws all four after one is removed. On submit, the non-empty paths
 * are compressed with Luban on an io thread and turned into base64 JPEG data URIs, which go to
 * FeedbackPresenter.postFeedback. The presenter reads the text fields through the IFeedbackView
 * getters and reports back through postFeedbackSuccess.
 */
package com.bravobex.truck.business.mine.feedback.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.feedback.listener.IFeedbackView;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertListener;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertModel;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertRequest;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertResponse;
import com.bravobex.truck.business.mine.feedback.model.postfeedbackmodel.PostFeedbackResponse;
import com.bravobex.truck.business.mine.feedback.presenter.FeedbackPresenter;
import com.bravobex.truck.business.service.carmanage.view.carbind.HorizontalPhotoActivity;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.dialog.CustomActionSheetDialog;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.tools.GlideApp;
import com.bravobex.truck.tools.ImageUtils;
import com.bravobex.truck.tools.PermissionUtils;
import com.bravobex.truck.tools.PhotoUtil;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

import top.zibin.luban.Luban;

public class FeedbackActivity extends BaseActivity implements IFeedbackView {
    private static final String LOG_TAG = "FeedbackActivity";

    @BindView(R.id.ib_activity_feedback)
    ImageButton ibActivityFeedback;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.layout_custorm_title)
    LinearLayout layoutCustormTitle;
    @BindView(R.id.paddingView)
    View paddingView;
    @BindView(R.id.rll_title_name)
    TextView rllTitleName;
    @BindView(R.id.rll_title_map)
    RelativeLayout rllTitleMap;
    @BindView(R.id.et_activity_feedback)
    EditText etActivityFeedback;
    @BindView(R.id.et_activity_feedback_phone)
    EditText etActivityFeedbackPhone;
    @BindView(R.id.tv_my_feedback)
    TextView tvMyFeedback;
    @BindView(R.id.tv_activity_feedback_number)
    TextView tvActivityFeedbackNumber;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.rll_img_1)
    RelativeLayout rllImg1;
    @BindView(R.id.img_1_close)
    ImageView img1Close;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.rll_img_2)
    RelativeLayout rllImg2;
    @BindView(R.id.img_2_close)
    ImageView img2Close;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.rll_img_3)
    RelativeLayout rllImg3;
    @BindView(R.id.img_3_close)
    ImageView img3Close;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.img_4_close)
    ImageView img4Close;
    @BindView(R.id.btn_activity_feedback_finish)
    Button btnActivityFeedbackFinish;
    @BindView(R.id.img_message_dot)
    ImageView imgMessageDot;
    @BindView(R.id.rootview_rll)
    RelativeLayout rootviewRll;
    @BindView(R.id.rll_img_4)
    RelativeLayout rllImg4;


    /**
     * Slot index 0 to 3 for the next picked image. The img_1 to img_4 clicks set it before the
     * picker dialog opens, and setImgView and gotoTakePhoto read it.
     */
    private int imgType = 0;
    private String pathInvoice;
    private String pathDrivingLicence;

    /**
     * After onCreate this list holds exactly four entries, one per slot, in display order. An
     * empty string marks an empty slot.
     */
    private  ArrayList<String> pathImg = new ArrayList<>();

    /**
     * Holds the file path of the latest camera or album result until setImgView stores it in the
     * current slot.
     */
    private String path;
    private FeedbackPresenter feedbackPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Four empty entries are seeded first, so set(0..3) in setImgView and get(0..3) in setImg
        // stay in bounds.
        pathImg.add("");
        pathImg.add("");
        pathImg.add("");
        pathImg.add("");

        checkFeedBackHaveUnReadMessage();

        // The phone field is prefilled with the account stored for the current user id, so the
        // user normally only has to type the message.
        UserTableMgr userTableMgr = new UserTableMgr(mContext);
        UserBo user = userTableMgr.getUser(AppConfig.getInstance().getUserId());
        etActivityFeedbackPhone.setText(user.getAccount());
        // The submit button starts disabled. Only the two text watchers below enable it, once both
        // fields pass their checks.
        btnActivityFeedbackFinish.setClickable(false);

        feedbackPresenter = new FeedbackPresenter(this,this);

        etActivityFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 200, so 37 characters display as
                // "37/200". This line only displays the count and does not cap the text.
                tvActivityFeedbackNumber.setText(s.length() + "/200");
                String phone_number = etActivityFeedbackPhone.getText().toString();
                // Submit is enabled only when the message is non-empty and the phone field is
                // exactly 11 characters. For example, message "abc" with a 10-digit phone keeps it
                // disabled. The phone watcher repeats this check, so an edit in either field
                // rechecks both.
                if (s.length() > 0 && !StringUtils.isEmpty(phone_number) && phone_number.length() == 11) {
                    btnActivityFeedbackFinish.setClickable(true);
                    btnActivityFeedbackFinish.setBackgroundResource(R.drawable.button_selector);

                } else {
                    btnActivityFeedbackFinish.setClickable(false);
                    btnActivityFeedbackFinish.setBackgroundResource(R.drawable.button_not_selector);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etActivityFeedbackPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Despite its name, this variable holds the feedback message text, not the phone.
                String phone_number = etActivityFeedback.getText().toString();
                // Same enable rule as the message watcher, evaluated from the phone field's side:
                // the phone must be 11 characters and the message non-empty.
                if (s.length() == 11 && !StringUtils.isEmpty(phone_number) && phone_number.length() > 0) {
                    btnActivityFeedbackFinish.setClickable(true);
                    btnActivityFeedbackFinish.setBackgroundResource(R.drawable.button_selector);

                } else {
                    btnActivityFeedbackFinish.setClickable(false);
                    btnActivityFeedbackFinish.setBackgroundResource(R.drawable.button_not_selector);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ib_activity_feedback, R.id.tv_my_feedback, R.id.img_1,
            R.id.img_1_close, R.id.img_2, R.id.img_2_close, R.id.img_3,
            R.id.img_3_close, R.id.img_4,
            R.id.img_4_close,R.id.btn_activity_feedback_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_1_close:
                // An empty entry is appended before removing, so the list stays at four entries.
                // Later images shift one slot left. For example, ["a","b","",""] closing slot 1
                // becomes ["b","","",""], then setImg redraws every slot.
                pathImg.add("");
                pathImg.remove(0);
                setImg();
                break;
            case R.id.img_2_close:
                pathImg.add("");
                pathImg.remove(1);
                setImg();
                break;
            case R.id.img_3_close:
                pathImg.add("");
                pathImg.remove(2);
                setImg();
                break;
            case R.id.img_4_close:
                pathImg.add("");
                pathImg.remove(3);
                setImg();
                break;
            case R.id.btn_activity_feedback_finish:
                // The progress dialog stays up until doOnError or postFeedbackSuccess hides it.
                showNetProgressDialog();
                // Flowable.just emits the pathImg list itself, and the map step below runs on the
                // io scheduler, off the main thread.
                Flowable.just(pathImg).observeOn(Schedulers.io())
                        .map(new Function<List<String>, List<String>>() {
                            @Override
                            public List<String> apply(@NonNull List<String> iterable) throws Exception {

                                ArrayList<String> arrayList = new ArrayList<>();
                                // Empty slots are dropped, so Luban only receives real paths. With
                                // no images attached the list is empty and the feedback is posted
                                // with no images.
                                for (String s:iterable){
                                    if(!StringUtils.isEmpty(s)){
                                        arrayList.add(s);
                                    }
                                }
                                // Luban's get() compresses synchronously and returns the
                                // compressed files, which is acceptable here because this runs on
                                // the io thread.
                                List<File> files = Luban.with(FeedbackActivity.this).load(arrayList).get();
                                List<String> base64List = new ArrayList<>();
                                for (File file : files) {
                                    String image = ImageUtils.bitmaptoString(PhotoUtil.convertToBitmap2(file.getPath()));
                                    String newImg = image;
                                    // Each compressed file is decoded to a bitmap, encoded with
                                    // ImageUtils.bitmaptoString, and prefixed as a JPEG data URI.
                                    base64List.add("data:image/jpeg;base64," + newImg);

                                }
                                return base64List;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                hideNetProgressDialog(0);
                                Log.e(LOG_TAG, throwable.getMessage());
                            }
                        })
                        .onErrorResumeNext(Flowable.<List<String>>empty())
                        .subscribe(new Consumer<List<String>>() {
                            @Override
                            public void accept(@NonNull List<String> strings) {
                                try {
                                    // The cast matches the map step, which builds an ArrayList.
                                    // The post runs on the main thread because of the observeOn
                                    // above.
                                    feedbackPresenter.postFeedback((ArrayList<String>) strings,true);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.tv_my_feedback:
                Intent intent = new Intent(this,MyFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.img_1:
                // The slot is recorded before the dialog opens, because the picked image arrives
                // later in onActivityResult and setImgView places it by imgType.
                imgType = 0;
                showMineAvatarDialog();
                break;
            case R.id.img_2:
                imgType = 1;
                showMineAvatarDialog();
                break;
            case R.id.img_3:
                imgType = 2;
                showMineAvatarDialog();
                break;
            case R.id.img_4:
                imgType = 3;
                showMineAvatarDialog();
                break;
            case R.id.ib_activity_feedback:
                FeedbackActivity.this.finish();
                break;
        }
    }

    /**
     * Shows an action sheet with two items: one takes a photo with the camera and one picks an
     * image from the album. Either result returns through onActivityResult.
     */
    private void showMineAvatarDialog() {

        CustomActionSheetDialog customActionSheetDialog = new CustomActionSheetDialog(this).builder();
        customActionSheetDialog.addSheetItem("拍摄", CustomActionSheetDialog.SheetItemColor.Blue,new CustomActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Request code 16 is the one that onRequestPermissionsResult matches. The
                        // camera opens only when the check returns true; otherwise a toast asks
                        // the user to enable camera permission.
                        Boolean result = PermissionUtils.checkPermissionArray(FeedbackActivity.this, new String[]{Manifest.permission.CAMERA}, 16);
                        if (result){
                            PhotoUtil.photograph(FeedbackActivity.this);
                        }else {
                            ToastUtil.showToast(mContext,"请打开拍照权限");
                        }
                    }
                });
        customActionSheetDialog.addSheetItem("从手机相册选择", CustomActionSheetDialog.SheetItemColor.Blue, new CustomActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Opens the album picker without cropping. The chosen image is handled by the
                // requestCode branches in onPhoutoGraphResult.
                PhotoUtil.selectPictureFromAlbumNotCrop(FeedbackActivity.this, 1, 1, 0);
            }
        });
        customActionSheetDialog.show();

    }

    /**
     * 跳转到拍照界面
     */
    private void gotoTakePhoto() {
        // Launches HorizontalPhotoActivity for REQUEST_CAMERA. Slot 1 passes identificationType 1,
        // slot 2 passes 0, and every other slot passes no extra.
        Intent intent = new Intent(this, HorizontalPhotoActivity.class);
        if (imgType == 1) {
            intent.putExtra("identificationType", 1);
        } else if (imgType == 2) {
            intent.putExtra("identificationType", 0);
        }
        startActivityForResult(intent, Constants.REQUEST_CAMERA);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 16 pairs with the camera check in showMineAvatarDialog. A denial only shows a toast
        // pointing to system settings. All other codes go to the superclass.
        switch (requestCode) {
            case 16:
                if (!PermissionUtils.verifyPermissions(grantResults)) {
                    ToastUtil.showToast(this,"请手动到设置界面去设置照相机权限，否则照相功能不能使用");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result first goes through onPhoutoGraphResult. After that, requestCode 0 with
        // resultCode 3 and non-null data also closes the screen.
        onPhoutoGraphResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 3 && data != null) {
            FeedbackActivity.this.finish();
        }

    }

    /**
     * Chooses the image source by request code: 1 reads the camera file, 3 reads the multi-image
     * selector result, and 2 resolves an album URI. Each branch sets path and calls setImgView for
     * the current imgType. A cancelled result returns early and leaves every slot unchanged.
     */
    private void onPhoutoGraphResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // camera capture
        if (requestCode == 1) {

            File tempFile;
            // The literal "mounted" is the value of Environment.MEDIA_MOUNTED. With storage
            // mounted, the file is PhotoUtil.imageName under external storage; otherwise it sits
            // under the app's files directory.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                tempFile = new File(Environment.getExternalStorageDirectory()
                        + PhotoUtil.imageName);
                if (!tempFile.exists()) {
                    tempFile = new File(Environment.getExternalStorageDirectory()
                            + PhotoUtil.imageName);
                }
            } else {
                tempFile = new File(getFilesDir()
                        + PhotoUtil.imageName);
                if (!tempFile.exists()) {
                    tempFile = new File(getFilesDir()
                            + PhotoUtil.imageName);
                }
            }
            path = tempFile.getPath();
            setImgView();
        }

        // multi image selector result
        if (requestCode == 3) {
           // Only the first Image in the "select_result" list is used, so one selection fills one
           // slot.
           ArrayList<Image> imageList = (ArrayList<Image>)data.getSerializableExtra("select_result");
            path = imageList.get(0).path;
            setImgView();
        }

        // This null check comes after the camera and selector branches, so it only guards the
        // album branch below.
        if (data == null) {
            return;
        }

        // album pick
        if (requestCode == 2) {
            // The album returns a content URI, and PhotoUtil turns it into a file path so that
            // Glide and Luban can load it as a file.
            path = PhotoUtil.getImageAbsolutePath(this, data.getData());
            setImgView();
        }

    }

    /**
     * Accepts only RESULT_OK. For REQUEST_CAMERA it reads the photo path from the VIN_PHOTO_PATH
     * extra of HorizontalPhotoActivity. Code 3 is read the same way as in onPhoutoGraphResult.
     */
    private void onPhoutoGraphResultVinAndId(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null && requestCode == Constants.REQUEST_CAMERA) {
            path = data.getStringExtra(HorizontalPhotoActivity.VIN_PHOTO_PATH);
            setImgView();
        }
        if(requestCode == 3){
            ArrayList<Image> imageList = (ArrayList<Image>)data.getSerializableExtra("select_result");
            path = imageList.get(0).path;
            setImgView();
        }

    }

    /**
     * Stores path in slot imgType and shows it center-cropped. It also reveals the next slot's
     * container, so a new empty slot appears, and shows this slot's close button. Slot 3 is last,
     * so it reveals nothing further.
     */
    private void setImgView(){
        if (imgType == 0) {
            pathImg.set(0,path);
            GlideApp.with(mContext).load("file://" + path).placeholder(R.mipmap.ic_feedback_add).centerCrop().into(img1);
            rllImg2.setVisibility(View.VISIBLE);
            img1Close.setVisibility(View.VISIBLE);
        }
        if (imgType == 1) {
            pathImg.set(1,path);
            GlideApp.with(mContext).load("file://" + path).placeholder(R.mipmap.ic_feedback_add).centerCrop().into(img2);
            rllImg3.setVisibility(View.VISIBLE);
            img2Close.setVisibility(View.VISIBLE);
        }
        if (imgType==2){

            pathImg.set(2,path);
            GlideApp.with(mContext).load("file://" + path).placeholder(R.mipmap.ic_id).centerCrop().into(img3);
            rllImg4.setVisibility(View.VISIBLE);
            img3Close.setVisibility(View.VISIBLE);
        }
        if (imgType==3){

            pathImg.set(3,path);
            GlideApp.with(mContext).load("file://" + path).placeholder(R.mipmap.ic_invoice).centerCrop().into(img4);
            img4Close.setVisibility(View.VISIBLE);
        }

    }

    /**
     * First resets to a single visible empty slot with every close button hidden. Each filled
     * entry then shows its image and close button and reveals the next container. Because closing
     * packs entries to the front, ["b","","",""] shows b in slot 1, an empty slot 2, and hides
     * slots 3 and 4. Empty slots load the ic_feedback_add image.
     */
    private void setImg(){
        rllImg1.setVisibility(View.VISIBLE);
        img1Close.setVisibility(View.GONE);
        rllImg2.setVisibility(View.INVISIBLE);
        img2Close.setVisibility(View.GONE);
        rllImg3.setVisibility(View.INVISIBLE);
        img3Close.setVisibility(View.GONE);
        rllImg4.setVisibility(View.INVISIBLE);
        img4Close.setVisibility(View.GONE);
        for (int i=0;i<4;i++){
            if (!StringUtils.isEmpty(pathImg.get(0))){
                GlideApp.with(mContext).load("file://" + pathImg.get(0)).placeholder(R.mipmap.ic_feedback_add).centerCrop().into(img1);
                rllImg2.setVisibility(View.VISIBLE);
                img1Close.setVisibility(View.VISIBLE);
            }else {
                GlideApp.with(mContext).load(R.mipmap.ic_feedback_add).into(img1);
            }
            if (!StringUtils.isEmpty(pathImg.get(1))){
                GlideApp.with(mContext).load("file://" + pathImg.get(1)).placeholder(R.mipmap.ic_feedback_add).centerCrop().into(img2);
                rllImg3.setVisibility(View.VISIBLE);
                img2Close.setVisibility(View.VISIBLE);
            }else {
                GlideApp.with(mContext).load(R.mipmap.ic_feedback_add).into(img2);
            }
            if (!StringUtils.isEmpty(pathImg.get(2))){
                GlideApp.with(mContext).load("file://" + pathImg.get(2)).placeholder(R.mipmap.ic_id).centerCrop().into(img3);
                rllImg4.setVisibility(View.VISIBLE);
                img3Close.setVisibility(View.VISIBLE);
            }else {
                GlideApp.with(mContext).load(R.mipmap.ic_feedback_add).into(img3);
            }
            if (!StringUtils.isEmpty(pathImg.get(3))){
                GlideApp.with(mContext).load("file://" + pathImg.get(3)).placeholder(R.mipmap.ic_invoice).centerCrop().into(img4);
                img4Close.setVisibility(View.VISIBLE);
            }else {
                GlideApp.with(mContext).load(R.mipmap.ic_feedback_add).into(img4);
            }
        }
    }

    @Override
    public void postFeedbackSuccess(PostFeedbackResponse postFeedbackResponse) {
        // The dialog is hidden even for a null response. In that case the screen stays open and no
        // toast appears.
        hideNetProgressDialog(0);
        if (postFeedbackResponse!=null){
            // A non-null response shows the thank-you toast and closes the form.
            ToastUtil.showToast(FeedbackActivity.this,"感谢您的反馈");
            FeedbackActivity.this.finish();
        }
    }

    @Override
    public List<String> getImgBase64() throws UnsupportedEncodingException {
        List<String> base64List = new ArrayList<>();
        base64List.clear();
        Flowable.just(pathImg).observeOn(Schedulers.io())
                .map(new Function<List<String>, List<String>>() {
                    @Override
                    public List<String> apply(@NonNull List<String> iterable) throws Exception {
                        List<File> files = Luban.with(FeedbackActivity.this).load(iterable).get();
                        List<String> list = new ArrayList<>();
                        for (File file : files) {
                            String image = ImageUtils.bitmaptoString(PhotoUtil.convertToBitmap2(file.getPath()));
                            String newImg = image;
                            list.add("data:image/jpeg;base64," + newImg);

                        }
                        base64List.addAll(list);
                        return list;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                })
                .onErrorResumeNext(Flowable.<List<String>>empty())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(@NonNull List<String> strings) {
                    }
                });
        return base64List;
    }


    @Override
    public List<String> getImageUrl() throws UnsupportedEncodingException {
        // Returns the live four-entry list, including empty strings for empty slots, so a change
        // made by the caller also changes the slots.
        return pathImg;
    }

    @Override
    public String getFeedBackContent() {
        // Returns the raw text, without trimming and without the 200-character count shown in the
        // counter.
        return etActivityFeedback.getText().toString();
    }

    @Override
    public String getFeedBackUserPhone() {
        return etActivityFeedbackPhone.getText().toString();
    }


    /**
     * The unread dot is hidden first and is shown only when the server says there is new feedback
     * activity. The request is made only for an SSO login, using the phone number of the cached
     * SSO user.
     */
    private void checkFeedBackHaveUnReadMessage() {
        imgMessageDot.setVisibility(View.INVISIBLE);

        if (AppConfig.getInstance().isSSOLogin()) {
            GetIsAlertModel model = new GetIsAlertModel(this);
            GetIsAlertRequest req = new GetIsAlertRequest();
            req.setPhone(AppCache.getInstance().getCurSSOUserInfo().getPhone());
            model.getIsAlert(req, new GetIsAlertListener() {

                @Override
                public void onGetIsAlertResponse(GetIsAlertResponse rsp, NetProgressDialog dialog) {

                    // Short-circuit evaluation means getAppErrcode is only read on a non-null
                    // response, and getObject only after the success code matches.
                    boolean b = rsp != null && rsp.getAppErrcode() == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS;
                    if (b && rsp.getObject().getIsAlert() == 1) {
                        // The view field is checked for null before use, because this callback
                        // runs after the network call, not during onCreate.
                        if (imgMessageDot != null) {
                            imgMessageDot.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }


}
