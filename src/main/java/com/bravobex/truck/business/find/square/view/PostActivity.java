/*
 * Screen for writing a community post: text, up to six photos and one tag. onCreate restores any
 * saved draft and asks the presenter for tags; the tag strip, photo grid and post button are wired
 * only in getSquareLabelSuccess, once a non-null tag response arrives. Posting sends mFlagID, the
 * text and selectedPhotoList to the presenter and clears the draft. getSquareSuccessdata then
 * broadcasts the result JSON on EventBus and closes the screen. Cancelling with content offers to
 * keep a draft, stored through SpUtil with the text under the key held in p1Phone and the photos
 * as JSON under spPhoto.
 */
package com.bravobex.truck.business.find.square.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.find.square.SquareMVP.SquareModel.SquareRequest;
import com.bravobex.truck.business.find.square.SquareMVP.SquareModel.SquareResponse;
import com.bravobex.truck.business.find.square.SquarePostMVP.SquarePostListener.SquarePostPresenter;
import com.bravobex.truck.business.find.square.SquarePostMVP.SquarePostListener.SquarePostView;
import com.bravobex.truck.business.find.square.SquarePostMVP.SquarePostModel.SquarePostResponse;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.ImageUtils;
import com.bravobex.truck.tools.SpUtil;
import com.bravobex.truck.tools.ToastUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.PreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class PostActivity extends BaseActivity implements SquarePostView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_post)
    TextView tvPost;

    @BindView(R.id.tv_activity_feedback_number)
    TextView tvActivityFeedbackNumber;

    //社区发帖输入
    private SquarePostPresenter squarePostPresenter;
    //社区标签获取
    private List<SquareResponse.ObjectBean.MomentFlagBean> momentFlag;
    //点击选择的标签
    private String mFlagID;
    private List<File> files = new ArrayList<>();


    /**
     * The photos the post will carry. This same list is passed to imageAdapter.setList in
     * initPhoto, refilled in onActivityResult and serialized by save.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Request code shared by the album launch in onAddPicClick and the check in onActivityResult.
     */
    private final int REQUEST_PHOTOS = 0x01;
    PopupWindow photoPop;
    /**
     * Number of columns in the photo grid.
     */
    private final int IMAGE_SPAN_COUNT = 3;
    //图片的最大个数
    private final int IMAGE_MAX_COUNT = 6;
    //保存的草稿图片
    private List<Photo> list = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_post;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        squarePostPresenter = new SquarePostPresenter(this, this);
        //社区标签获取
        SquareRequest squareRequest = new SquareRequest("1");
        // The tag request is what eventually builds the tag strip and photo grid; see
        // getSquareLabelSuccess.
        squarePostPresenter.getSquareLabel(squareRequest, true);
        // The adapter is created here, before any views are wired, because seeContent fills it
        // with draft photos right away.
        imageAdapter = new GridImageAdapter(this, onAddPicClickListener);


        //设置默认标签
        mFlagID = "30";
        seeContent();
        edtextContent();
        cancelText();
    }

    /**
     * @describe 取消
     */
    private void cancelText() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any typed text or chosen photo triggers the keep-draft prompt; an empty screen
                // closes at once.
                if (etContent.getText().toString().length() > 0 || selectedPhotoList.size() > 0) {
                    showPromptDialog();
                } else {
                    finish();
                }
            }
        });
    }


    /**
     * @describe 输入字数的监听
     */
    private void edtextContent() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
                // Example: after 15 characters are typed, the counter reads 15/200.
                tvActivityFeedbackNumber.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });
    }

    /**
     * @describe 查看保存的数据
     */
    private void seeContent() {
        // The draft text is stored under a key whose name is itself read from the p1Phone setting,
        // so each p1Phone value has its own text. The photos share the single spPhoto key.
        String p1Phone = (String) SpUtil.getParam("p1Phone", "");
        String spPhoto = (String) SpUtil.getParam("spPhoto", "");
        Gson gsonPhoto = new Gson();
        String spStringContent = (String) SpUtil.getParam(p1Phone, "");
        if (!spStringContent.equals("")) {
            etContent.setText(spStringContent);
        }
        if (!spPhoto.equals("")) {
            // Gson rebuilds the Photo objects from the JSON written by save.
            List<Photo> photos = gsonPhoto.fromJson(spPhoto, new TypeToken<List<Photo>>() {
            }.getType());
            list.addAll(photos);
            if (list != null && list.size() > 0) {
                imageAdapter.setList(list);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * @describe 初始化标签数据
     */
    private void initTag() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(layoutManager);
        List<Tag> mData = new ArrayList<Tag>();
        // Every flag becomes an unselected Tag; the adapter then applies the selection.
        for (int i = 0; i < momentFlag.size(); i++) {
            Tag tag = new Tag();
            tag.setName(momentFlag.get(i).getFlagName());
            tag.setFlagID(momentFlag.get(i).getFlagID());
            tag.setSelected(false);
            mData.add(tag);
        }
        // Matches TagAdapter's initial selection at position 0. The constructor selects index 0
        // when there is at least one tag.
        if (mData.size() > 0) {
            mFlagID = mData.get(0).flagID;
        }
        tagAdapter = new TagAdapter(mData, 0);
        rvTag.setAdapter(tagAdapter);
    }

    /**
     * @describe 标签列表滚动到指定位置
     */
    private void moveToPosition(LinearLayoutManager manager, int n) {
        // Brings item n into view, 200 pixels from the strip's start edge.
        manager.scrollToPositionWithOffset(n, 200);
        manager.setStackFromEnd(false);
    }

    private GridImageAdapter imageAdapter;

    /**
     * @describe 初始化图片
     */
    private void initPhoto() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, IMAGE_SPAN_COUNT, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(layoutManager);
        // A 10dp gap between photos with no outer margin; see GridSpaceItemDecoration.
        rvPhoto.addItemDecoration(new GridSpaceItemDecoration(ImageUtils.dpToPx(10), false));
        //设置图片列表监听
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //查看图片
                PreviewActivity.start(PostActivity.this, -1, position);
            }

            @Override
            public void onItemDeleteClick() {
                // This is the same check as in onActivityResult: the button state depends on
                // whether photos or text are present.
                if (selectedPhotoList.size() <= 0 && etContent.getText().length() <= 0) {
                    setBtnEnable(false);
                } else {
                    setBtnEnable(true);
                }
            }
        });
        // Draft photos restored by seeContent join the selection here, so they are posted unless
        // the user picks again.
        selectedPhotoList.addAll(list);
        imageAdapter.setList(selectedPhotoList);
        imageAdapter.setSelectMax(IMAGE_MAX_COUNT);
        rvPhoto.setAdapter(imageAdapter);
        tvPost.setOnClickListener(new View.OnClickListener() {
            byte[] bytes;
            private MultipartBody build;

            @Override
            public void onClick(View v) {
                // isPoset blocks a second post while one is in progress. It is cleared only by the
                // empty-content return below and by getSquareSuccessdata.
                if (isPoset) {
                    return;
                }
                // A tap that ClickUtil reports as a fast double click is dropped before isPoset is
                // set.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                isPoset = true;

                String etPost = etContent.getText().toString();
                // Text or at least one photo is enough. If both are empty, a toast is shown and
                // another try is allowed.
                if (etPost.length() <= 0 && selectedPhotoList.size() <= 0) {
                    ToastUtil.showToast(PostActivity.this, "没有任何内容请添加");
                    isPoset = false;
                    return;
                }
                showNetProgressDialog();
                //开始上传
                squarePostPresenter.getSquarePost(mFlagID, etPost, selectedPhotoList);
                // The saved draft is cleared as soon as the request is handed over, not when it
                // succeeds.
                obliterate();
            }
        });
    }

    private boolean isPoset = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PHOTOS) {
            // The picker returns its full selection, which replaces the previous list rather than
            // adding to it. resultPhotos is cleared only after its items were copied into
            // selectedPhotoList.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            selectedPhotoList.clear();
            selectedPhotoList.addAll(resultPhotos);
            resultPhotos.clear();
            imageAdapter.notifyDataSetChanged();
            if (selectedPhotoList.size() <= 0 && etContent.getText().length() <= 0) {
                setBtnEnable(false);
            } else {
                setBtnEnable(true);
            }
        }
    }


    /**
     * @describe 放弃此次编辑弹窗提示
     */
    public void showPromptDialog() {
        CommonDialog dialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        // Back presses and outside touches are ignored, which leaves the two buttons as the way
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onRightClick() {
                // The right button (保留) keeps the draft; the left one (不保留) clears any earlier
                // draft before closing.
                save();
                finish();
            }

            @Override
            public void onLeftClick() {
                obliterate();
                finish();
            }
        });

        dialog.setContentStr("保留此次编辑？");
        dialog.setDialogBtnStr("不保留", "保留");

        //设置dialog的宽高
        dialog.settingLayout(R.dimen.dimen_common_270, R.dimen.dimen_common_143);
    }

    private void save() {
        String p1Phone = (String) SpUtil.getParam("p1Phone", "");
        String content = etContent.getText().toString();
        // save and seeContent must use the same key scheme: the text under the p1Phone value and
        // the photos as JSON under spPhoto.
        SpUtil.setParam(p1Phone, content);
        Gson gsonPhoto = new Gson();
        String spPhoto = gsonPhoto.toJson(selectedPhotoList);
        SpUtil.setParam("spPhoto", spPhoto);
    }

    private void obliterate() {
        // Overwrites both draft entries with empty strings, which seeContent treats as having no
        // draft.
        SpUtil.setParam((String) SpUtil.getParam("p1Phone", ""), "");
        SpUtil.setParam("spPhoto", "");
    }


    //点击添加图片时打开相册选择
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(View v) {

            // Passing selectedPhotoList preselects the current photos in the picker. The count
            // caps the selection at IMAGE_MAX_COUNT, and the provider authority is used for camera
            // captures.
            EasyPhotos.createAlbum(PostActivity.this, true, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                    .setFileProviderAuthority("com.bravobex.truck.provider")
                    .setCount(IMAGE_MAX_COUNT)//最大选择数量
                    .setOriginalMenu(true, true,null)
                    .start(REQUEST_PHOTOS,selectedPhotoList);//把之前选中的图片集合通过.start方法的第二个参数传入，即可在选择器中回显
        }
    };


    //获取数据
    @Override
    public void getSquarePostSuccess(SquarePostResponse squarePostResponse) {
        // Only logs the server message; the screen is closed in getSquareSuccessdata.
        if (squarePostResponse != null) {
            String json = squarePostResponse.getErrorMsg();
            Log.e("bean", json);
        }

    }

    private void setBtnEnable(boolean isEnable) {
    }

    @Override
    public void getSquareSuccessdata(String json) {
        // Resets the double-post guard, hides the progress dialog shown on tap, then passes the
        // JSON to EventBus subscribers before closing.
        isPoset = false;
        hideNetProgressDialog(0L);
        EventBus.getDefault().post(json);
        finish();
    }

    //获取社区标签
    @Override
    public void getSquareLabelSuccess(SquareResponse squareResponse) {
        if (squareResponse != null) {
            // The tags must be in place before initTag runs, and initPhoto runs after it, so
            // neither is set up if this response is null.
            momentFlag = squareResponse.getObject().getMomentFlag();
            initTag();
            initPhoto();
        }
    }

    /**
     * Local model for one tag chip: its display name, the flag ID sent with the post, and its
     * selection state.
     */
    class Tag {
        private String name;
        private String flagID;
        private boolean isSelected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFlagID() {
            return flagID;
        }

        public void setFlagID(String flagID) {
            this.flagID = flagID;
        }


        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }


    private TagAdapter tagAdapter;

    private class TagAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private List<Tag> tags;

        public TagAdapter(List<Tag> tags, int selectPosition) {
            this.tags = tags;
            resetStatus(selectPosition);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(PostActivity.this);
            return new MyViewHolder(inflater, parent);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            holder.tvContent.setText(tags.get(position).getName());
            holder.tvContent.setSelected(tags.get(position).isSelected());


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a chip makes its flag the one that is posted, then moves the single
                    // selection to that chip.
                    mFlagID = tags.get(position).getFlagID();
                    resetStatus(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        public void setDatas(List<Tag> tags) {
            this.tags = tags;
            notifyDataSetChanged();
        }

        /**
         * 重置选中状态
         */
        public void resetStatus(int selectPosition) {
            // Clears every tag first, so at most one stays selected.
            for (Tag t : tags) {
                t.setSelected(false);
            }
            // selectPosition must be a valid index unless the list is empty. This also runs from
            // the constructor, before the adapter is attached.
            if (!tags.isEmpty()) {
                tags.get(selectPosition).setSelected(true);
                PostActivity.this.moveToPosition((LinearLayoutManager) rvTag.getLayoutManager(), selectPosition);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the inflated tag chip and its text view.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;

        public MyViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_activity_post_tag, parent, false));
            tvContent = (TextView) this.itemView.findViewById(R.id.tv_content);
        }

    }
}
