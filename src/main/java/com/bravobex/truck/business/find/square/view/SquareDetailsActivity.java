/*
 * Shows one square moment with its author, text, image grid, like count and a paged comment list,
 * and lets the user follow the author, like the moment or a comment, reply, share, report or
 * delete. onCreate asks SquareDetailsPresenter for the first page, and the presenter answers
 * through the SquareDetailsView callbacks in this class. getDetailsSuccess stores the moment in
 * object, fills the header through init and merges comments into listBeans, and refreshListData
 * then hands them to CommentSquareAdapter. Comment paging is driven by commentID, which holds the
 * last loaded comment's ID and is reset to "0" for the first page. Actions that change server
 * state first check the SSO login and otherwise open LoginActivity, and several success callbacks
 * post EventBus events so other screens can update the same moment.
 */
package com.bravobex.truck.business.find.square.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquareAttentionRequest;
import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquareAttentionResponse;
import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquaredeleteRequest;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsCommLikeModel.SquareDetailsCommLikeRequest;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsCommLikeModel.SquareDetailsCommLikeResponse;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsListener.SquareDetailsPresenter;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsListener.SquareDetailsView;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsModel.SquareDetailsRequest;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsModel.SquareDetailsResponse;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommRequest;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommResponse;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeRequest;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeResponse;
import com.bravobex.truck.business.find.square.adapter.CommentSquareAdapter;
import com.bravobex.truck.business.find.square.adapter.DynamicTiemImag1Adapter;
import com.bravobex.truck.business.find.square.adapter.DynamicTiemImag2Adapter;
import com.bravobex.truck.business.find.square.adapter.DynamicTiemImag3Adapter;
import com.bravobex.truck.business.find.square.adapter.DynamicTiemImag4Adapter;
import com.bravobex.truck.business.find.square.adapter.DynamicTiemImag5Adapter;
import com.bravobex.truck.business.find.square.adapter.DynamicTiemImag6Adapter;
import com.bravobex.truck.business.find.square.adapter.SquareImageAdapter;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.event.AttentionEvent;
import com.bravobex.truck.event.SquareCommentEvent;
import com.bravobex.truck.event.SquareDeleteEvent;
import com.bravobex.truck.event.SquareLikeEvent;
import com.bravobex.truck.tools.CustomRefreshFooter;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.bravobex.truck.tools.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 广场动态详情页
 */
public class SquareDetailsActivity extends BaseActivity implements SquareDetailsView{

    /**
     * URLs of the moment's images. init rebuilds the list from object's origin list, and it is
     * handed to both the grid adapter and SquareImageActivity in seeImage.
     */
    ArrayList<String> image = new ArrayList<>();
    @BindView(R.id.dynamic_nolike_num)
    TextView dynamicNolikeNum;
    @BindView(R.id.square_det_return)
    ImageView squareDetReturn;
    @BindView(R.id.attention_dynamic)
    TextView attentionDynamic;
    @BindView(R.id.followed_dynamic)
    TextView followedDynamic;
    @BindView(R.id.square_det_more)
    ImageView squareDetMore;
    @BindView(R.id.rh_dynamic_dat)
    ImageView rhDynamicDat;
    @BindView(R.id.name_dynamic_dat)
    TextView nameDynamicDat;
    @BindView(R.id.time_dynamic_dat)
    TextView timeDynamicDat;
    @BindView(R.id.title_details_det)
    TextView titleDetailsDet;
    @BindView(R.id.rll_no_more)
    FrameLayout rllNoMore;
    @BindView(R.id.rll_no_content)
    ConstraintLayout rllNoContent;
    @BindView(R.id.sdf_rv_img)
    RecyclerView rvSdfImg;
    /**
     * Each init call creates only one of the six grid adapters, chosen by the number of images;
     * the other five fields keep whatever they held before.
     */
    private DynamicTiemImag1Adapter dynamicTiemImag1Adapter;
    private DynamicTiemImag2Adapter dynamicTiemImag2Adapter;
    private DynamicTiemImag3Adapter dynamicTiemImag3Adapter;
    private DynamicTiemImag4Adapter dynamicTiemImag4Adapter;
    private DynamicTiemImag5Adapter dynamicTiemImag5Adapter;
    private DynamicTiemImag6Adapter dynamicTiemImag6Adapter;
    @BindView(R.id.sdf_nolike_img)
    ImageView sdfNolikeImg;
    @BindView(R.id.sdf_nolike_num)
    TextView sdfNolikeNum;
    @BindView(R.id.comment_square_num)
    TextView commentSquareNum;
    @BindView(R.id.rv_comment_sdf)
    RecyclerView rvCommentSdf;
    @BindView(R.id.rll_no_network)
    ConstraintLayout rllNoNetwork;
    @BindView(R.id.issuer_square)
    TextView issuerSquare;
    private String setIsLike;
    public String isLikes;
    /**
     * Local like count for the moment. init seeds it from object.getLikeNum(), and each like tap
     * moves it by one before the server answers, so the number on screen changes at once.
     */
    private int likenums;
    /**
     * parentID, topicID and mReplyUserId together form the reply target for the next comment. They
     * hold "0", "0" and the author for a top-level comment on the moment, or values copied from a
     * comment row when replying to that comment.
     */
    private String parentID;
    private String topicID;
    private PopupWindow mPop;
    private EditText frag03WriteCommentEdit;
    private TextView squareCommentSend;
    private CommentSquareAdapter commentSquareAdapter;//评论适配器
    @BindView(R.id.rll_scroll_view)
    NestedScrollView rll_scroll_view;
    @BindView(R.id.square_det_likeLayout)
    LinearLayout squareDetLikeLayout;
    @BindView(R.id.comm_square_det)
    LinearLayout commSquareDet;
    private SquareImageAdapter imageAdapter;
    /**
     * Share sheet. It is built on the first tap of the more button and kept here, so later taps
     * only toggle it.
     */
    private PopupWindow squarePop;

    @BindView(R.id.selayout_news)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page size sent with every details request.
     */
    private  String count = "20";
    /**
     * commentID is the paging cursor. "0" asks for the first page; otherwise it holds the ID of
     * the last comment already shown, so the server returns the comments after it.
     */
    private String mReplyUserId,momentID,commentID = "0";
    int pageCrr = 1;
    /**
     * Total comment count from the last response. refreshListData compares it with
     * listBeans.size() to decide whether more pages exist.
     */
    int maxItem = 0;
    private String isLike;
    private String data;
    private Unbinder unbinder;
    private SquareDetailsPresenter squareDetailsPresenter;
    private boolean isFirst = true;//是否首次加载
    /**
     * A first-page response replaces this list and later pages are appended to it; the whole list
     * is then pushed into commentSquareAdapter.
     */
    private List<SquareDetailsResponse.ListBean> listBeans = new ArrayList<>();//分页数据源
    /**
     * Moment loaded from the server. It stays null until the first successful details response,
     * which is why the comment and share handlers return early when it is null.
     */
    private SquareDetailsResponse.ObjectBean object;
    /**
     * ID of the comment whose like was tapped last. getSquareCommListSuccess uses it to find the
     * row to update.
     */
    private String likeId;
    /**
     * Author's user ID. init takes it from object, and the follow and unfollow requests send it.
     */
    private String suserId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_details);
        unbinder = ButterKnife.bind(this);
        // The caller must pass the moment's ID as the "momentID" extra. Because commentID is still
        // "0", this first request fetches the header and the first page of up to 20 comments.
        momentID = getIntent().getStringExtra("momentID");
        squareDetailsPresenter = new SquareDetailsPresenter(this, this);
        SquareDetailsRequest squareDetailsRequest = new SquareDetailsRequest(momentID, count, commentID);
        squareDetailsPresenter.getSquareDetails(squareDetailsRequest, true);
        // initView creates commentSquareAdapter, which init and refreshListData use, so the
        // details response must not be handled before this call returns.
        initView();
    }
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        //返回
        squareDetReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //关注
        attentionDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow is shown as done right away, before the server replies.
                // getSquareAttentionSuccess only broadcasts an AttentionEvent.
                if(AppConfig.getInstance().isSSOLogin()){
                    SquareAttentionRequest squareAttentionRequest = new SquareAttentionRequest(suserId,"1");
                    squareDetailsPresenter.getSquareAttention(squareAttentionRequest,false);
                    attentionDynamic.setVisibility(View.GONE);
                    followedDynamic.setVisibility(View.VISIBLE);
                    data = "101";
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        //取消关注
        followedDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollow goes through a confirmation dialog, and the request is sent only when
                // the dialog's right button is pressed.
                if(AppConfig.getInstance().isSSOLogin()){
                    showPromptDialog();
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        //点赞
        squareDetLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppConfig.getInstance().isSSOLogin()){
                    // isLike is null until the first details response arrives. init then replaces
                    // this whole listener with one that has no null check.
                    if(isLike == null){
                        return;
                    }
                    // Optimistic toggle. With likenums at 7 and isLike "0", a tap shows 8 in red
                    // and sends isLike "1"; a second tap shows 7 in grey and sends "0".
                    if(isLike.equals("0")){
                        isLike = "1";
                        sdfNolikeImg.setImageDrawable(getResources().getDrawable(R.mipmap.mylike));
                        sdfNolikeNum.setTextColor(Color.parseColor("#D6000F"));
                        likenums++;
                        sdfNolikeNum.setText(likenums + "");
                        SquareLikeRequest squareLikeRequest = new SquareLikeRequest(momentID,isLike);
                        squareDetailsPresenter.getSquareLike(squareLikeRequest,false);
                    }else {
                        isLike = "0";
                        sdfNolikeImg.setImageDrawable(getResources().getDrawable(R.mipmap.nolike));
                        sdfNolikeNum.setTextColor(Color.parseColor("#2F2F2F"));
                        likenums--;
                        sdfNolikeNum.setText(likenums + "");
                        SquareLikeRequest squareLikeRequest = new SquareLikeRequest(momentID,isLike);
                        squareDetailsPresenter.getSquareLike(squareLikeRequest,false);
                    }
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        //评论
        commSquareDet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppConfig.getInstance().isSSOLogin()){
                    // A tap on the comment bar starts a top-level comment: both IDs are set to "0"
                    // and the reply goes to the moment's author.
                    parentID = "0";
                    topicID = "0";
                    if (object == null) {
                        return;
                    }
                    mReplyUserId = object.getSuserId();
                    getComm();
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        //分享
        squareDetMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (object == null) {
                    return;
                }
                // The shared web page is the moment's shareHref. It is built before the login
                // check but is used only by the share buttons.
                String shareHref = object.getShareHref();
                UMWeb web = new UMWeb(shareHref);
                web.setTitle("This is music title");//标题
                web.setDescription("my description");//描述
                if(AppConfig.getInstance().isSSOLogin()){
                    LayoutInflater inflater = LayoutInflater.from(SquareDetailsActivity.this);
                    //加载布局
                    View square_det = inflater.inflate(R.layout.square_details_share, null);
                    //绑定id
                    ImageView square_det_wxshare = square_det.findViewById(R.id.square_det_wxshare);
                    ImageView square_det_circle = square_det.findViewById(R.id.square_det_circle);
                    ImageView square_det_qqfriend = square_det.findViewById(R.id.square_det_qqfriend);
                    TextView square_det_deletext = square_det.findViewById(R.id.square_det_deletext);
                    LinearLayout square_det_layout = square_det.findViewById(R.id.square_det_layout);
                    LinearLayout group_detele = square_det.findViewById(R.id.group_detele);
                    LinearLayout square_det_inform_layout = square_det.findViewById(R.id.square_det_inform_layout);
                    // Delete is offered only when the logged-in SSO user ID equals the "userId"
                    // extra the caller passed. The author ID held in object is not used for this
                    // check.
                    String ssOuserId = AppConfig.getInstance().getSSOuserId();
                    String userId = getIntent().getStringExtra("userId");
                    if (ssOuserId!=null&&ssOuserId.equals(userId)) {
                        group_detele.setVisibility(View.VISIBLE);
                    }else {
                        group_detele.setVisibility(View.GONE);
                    }
                    group_detele.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SquaredeleteRequest squaredeleteRequest = new SquaredeleteRequest(momentID);
                            // On success, getDetailsDeleteSuccess posts a delete event and closes
                            // this screen.
                            squareDetailsPresenter.deletemagees(squaredeleteRequest);

                        }
                    });
                    //取消
                    square_det_deletext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            squarePop.dismiss();
                        }
                    });
                    //分享
                    square_det_wxshare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first two share buttons send the same web page to two
                            // SHARE_MEDIA platforms without a callback. Only the third button
                            // attaches shareListener.
                            new ShareAction(SquareDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).
                                    withMedia(web).share();
                            squarePop.dismiss();
                        }
                    });

                    square_det_circle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ShareAction(SquareDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                                    withMedia(web).share();
                            squarePop.dismiss();
                        }
                    });
                    square_det_qqfriend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ShareAction(SquareDetailsActivity.this).setPlatform(SHARE_MEDIA.DINGTALK).
                                    withMedia(web).setCallback(shareListener).share();
                            squarePop.dismiss();
                        }
                    });

                    square_det_inform_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Report opens SquareInformActivity and passes it the moment ID.
                            Intent intent = new Intent(SquareDetailsActivity.this, SquareInformActivity.class);
                            intent.putExtra("momentID", object.getMomentID());
                            startActivity(intent);
                            squarePop.dismiss();
                        }
                    });

                    // The first tap builds the popup, dims the activity window to 0.4 alpha and
                    // shows the popup at the bottom; the dismiss listener restores full alpha.
                    // Later taps close the popup if it is showing, or otherwise dim the window
                    // again and reshow it.
                    if (squarePop == null) {
                        squarePop = new PopupWindow(square_det, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 0.4f;
                        getWindow().setAttributes(lp);
                        // Focusable plus outside-touchable lets a tap outside the sheet or the
                        // back key close it, which fires the dismiss listener that undims the
                        // window.
                        squarePop.setOutsideTouchable(true);
                        squarePop.setFocusable(true);
                        squarePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1f;
                                getWindow().setAttributes(lp);
                            }
                        });

                        squarePop.showAtLocation(square_det_layout, Gravity.BOTTOM, 0, 0);
                    } else if (squarePop.isShowing()) {
                        squarePop.dismiss();
                    } else {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 0.4f;
                        getWindow().setAttributes(lp);
                        squarePop.showAtLocation(square_det_layout, Gravity.BOTTOM, 0, 0);

                    }

                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        //评论
        rvCommentSdf.setLayoutManager(new LinearLayoutManager(this));
        // This is where commentSquareAdapter is created. init registers its callbacks and
        // refreshListData feeds it data, so this line must run before the first details response
        // is handled.
        commentSquareAdapter = new CommentSquareAdapter(this);
        // Both lists sit inside the NestedScrollView, so their own nested scrolling is turned off
        // and the outer view scrolls everything together.
        rvCommentSdf.setNestedScrollingEnabled(false);
        rvSdfImg.setNestedScrollingEnabled(false);
        rvCommentSdf.setAdapter(commentSquareAdapter);


        // All three status views start hidden. refreshListData and the success callbacks decide
        // which of them to show.
        rllNoContent.setVisibility(View.GONE);
        rllNoMore.setVisibility(View.GONE);
        rllNoNetwork.setVisibility(View.GONE);

        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(mContext));
        smartRefreshLayout.setHeaderHeight(69);
        CustomRefreshFooter footer = new CustomRefreshFooter(mContext);
        footer.setFinishDuration(0);
        smartRefreshLayout.setRefreshFooter(footer);
        //----------------------------加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The next page is chosen by commentID, which refreshListData set to the last
                // loaded comment's ID. pageCrr is not part of the request.
                refreshData(pageCrr++);
            }
        });
        //----------------------------刷新数据
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull to refresh resets the cursor to "0", so getDetailsSuccess replaces
                // listBeans instead of appending to it.
                commentID = "0";
                pageCrr = 1;
                refreshData(pageCrr);
            }
        });
        smartRefreshLayout.setEnableLoadMore(true);//允许加载更多

    }
    private void init(){

        // The avatar is circle-cropped and uses the default avatar as both placeholder and error
        // image. It is not written to Glide's disk cache.
        Glide.with(this).load(object.getAvatar()).apply(
                RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.mine_avatar_default)
                        .placeholder(R.mipmap.mine_avatar_default)).dontAnimate().
                diskCacheStrategy(DiskCacheStrategy.NONE).into(rhDynamicDat);
        nameDynamicDat.setText(object.getNick());
        timeDynamicDat.setText(object.getCreateTime());
        commentSquareNum.setText(object.getCommentNum());
        titleDetailsDet.setText(object.getContent());
        // dynamicNolikeNum also shows the comment count, not the like count.
        dynamicNolikeNum.setText(object.getCommentNum());
        issuerSquare.setText(object.getFlagName());
        suserId = object.getSuserId();
        // momentID is overwritten with the ID the server returned. Later like, delete, image and
        // paging requests use this value.
        momentID = object.getMomentID();

        // Follow button visibility is set by three checks in order, and the last check that
        // applies wins. isFollow "0" shows Follow and any other value shows Following; when the
        // author equals the SSO user, both buttons are hidden.
        if(AppConfig.getInstance().getUserId() == suserId){
            attentionDynamic.setVisibility(View.GONE);//关注
            followedDynamic.setVisibility(View.GONE);//已关
        }

        if(object.getIsFollow().equals("0")){
            attentionDynamic.setVisibility(View.VISIBLE);//关注
            followedDynamic.setVisibility(View.GONE);//已关

        }else {
            attentionDynamic.setVisibility(View.GONE);//关注
            followedDynamic.setVisibility(View.VISIBLE);//已关
        }

        String ssOuserId = AppConfig.getInstance().getSSOuserId();
        if(object.getSuserId().equals(ssOuserId)){
            attentionDynamic.setVisibility(View.GONE);//关注
            followedDynamic.setVisibility(View.GONE);//已关
        }
        String likeNum = object.getLikeNum();
        // parseInt throws NumberFormatException if likeNum is not a whole number, and init would
        // stop at this line.
        likenums = Integer.parseInt(likeNum);
        sdfNolikeNum.setText(likeNum);

        isLike = object.getIsLike();
        if(isLike.equals("1")){
            sdfNolikeImg.setImageDrawable(getResources().getDrawable(R.mipmap.mylike));
            sdfNolikeNum.setTextColor(Color.parseColor("#D6000F"));
        }else {
            sdfNolikeImg.setImageDrawable(getResources().getDrawable(R.mipmap.nolike));
            sdfNolikeNum.setTextColor(Color.parseColor("#2F2F2F"));
        }
        // This listener replaces the one set in initView. It also copies the new state into
        // setIsLike and calls equals on isLike directly.
        squareDetLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppConfig.getInstance().isSSOLogin()){
                    if(isLike.equals("0")){
                        isLike = "1";
                        setIsLike = isLike;
                        sdfNolikeImg.setImageDrawable(getResources().getDrawable(R.mipmap.mylike));
                        sdfNolikeNum.setTextColor(Color.parseColor("#D6000F"));
                        likenums++;
                        sdfNolikeNum.setText(likenums + "");
                        SquareLikeRequest squareLikeRequest = new SquareLikeRequest(momentID,isLike);
                        squareDetailsPresenter.getSquareLike(squareLikeRequest,false);
                    }else {
                        isLike = "0";
                        setIsLike = isLike;
                        sdfNolikeImg.setImageDrawable(getResources().getDrawable(R.mipmap.nolike));
                        sdfNolikeNum.setTextColor(Color.parseColor("#2F2F2F"));
                        likenums--;
                        sdfNolikeNum.setText(likenums + "");
                        SquareLikeRequest squareLikeRequest = new SquareLikeRequest(momentID,isLike);
                        squareDetailsPresenter.getSquareLike(squareLikeRequest,false);
                    }
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        List<SquareDetailsResponse.ObjectBean.OriginBean> origin = object.getOrigin();
        image.clear();
        for(int i = 0; i<origin.size();i++){
            String url = origin.get(i).getUrl();
            image.add(url);
        }
        // Grid columns depend on the image count: 1 image gives 1 column, 2 give 2, 3 give 3, 4
        // give 2 for a 2×2 block, 5 give 3, and 6 or more give 3 using the sixth adapter. Every
        // adapter reports taps by position to seeImage.
        if(origin.size() == 0){
            rvSdfImg.setVisibility(View.GONE);
        }else {
            rvSdfImg.setVisibility(View.VISIBLE);
            if(image.size() == 1){
                rvSdfImg.setLayoutManager(new GridLayoutManager(this, 1));
                dynamicTiemImag1Adapter = new DynamicTiemImag1Adapter(image, this);
                dynamicTiemImag1Adapter.setClikeSyntony(new DynamicTiemImag1Adapter.clikeSyntony() {
                    @Override
                    public void syntony(int position) {
                        seeImage(position);
                    }
                });
                rvSdfImg.setAdapter( dynamicTiemImag1Adapter);
            }else if(image.size() == 2){
                rvSdfImg.setLayoutManager(new GridLayoutManager(this,2 ));
                dynamicTiemImag2Adapter = new DynamicTiemImag2Adapter(image, this);
                dynamicTiemImag2Adapter.setClikeSyntony(new DynamicTiemImag2Adapter.clikeSyntony() {
                    @Override
                    public void syntony(int position) {
                        seeImage(position);
                    }
                });
                rvSdfImg.setAdapter( dynamicTiemImag2Adapter);
            }else if(image.size() == 3){
                rvSdfImg.setLayoutManager(new GridLayoutManager(this,3 ));
                dynamicTiemImag3Adapter = new DynamicTiemImag3Adapter(image, this);
                dynamicTiemImag3Adapter.setClikeSyntony(new DynamicTiemImag3Adapter.clikeSyntony() {
                    @Override
                    public void syntony(int position) {
                        seeImage(position);
                    }
                });
                rvSdfImg.setAdapter( dynamicTiemImag3Adapter);
            }else if(image.size() == 4){
                rvSdfImg.setLayoutManager(new GridLayoutManager(this,2 ));
                dynamicTiemImag4Adapter = new DynamicTiemImag4Adapter(image, this);
                dynamicTiemImag4Adapter.setClikeSyntony(new DynamicTiemImag4Adapter.clikeSyntony() {
                    @Override
                    public void syntony(int position) {
                        seeImage(position);
                    }
                });
                rvSdfImg.setAdapter( dynamicTiemImag4Adapter);
            }else if(image.size() == 5){
                rvSdfImg.setLayoutManager(new GridLayoutManager(this,3 ));
                dynamicTiemImag5Adapter = new DynamicTiemImag5Adapter(image, this);
                dynamicTiemImag5Adapter.setClikeSyntony(new DynamicTiemImag5Adapter.clikeSyntony() {
                    @Override
                    public void syntony(int position) {
                        seeImage(position);
                    }
                });
                rvSdfImg.setAdapter( dynamicTiemImag5Adapter);
            }else {
                rvSdfImg.setLayoutManager(new GridLayoutManager(this,3 ));
                dynamicTiemImag6Adapter = new DynamicTiemImag6Adapter(image, this);
                dynamicTiemImag6Adapter.setClikeSyntony(new DynamicTiemImag6Adapter.clikeSyntony() {
                    @Override
                    public void syntony(int position) {
                        seeImage(position);
                    }
                });
                rvSdfImg.setAdapter(dynamicTiemImag6Adapter);
            }
        }
        //评论赞和取消赞接口
        commentSquareAdapter.setChuanBack(new CommentSquareAdapter.chuanBack() {
            @Override
            public void chuan(String commentID, String parentID) {
                if(AppConfig.getInstance().isSSOLogin()){
                    // Liking a comment sends "1" and unliking sends "0". likeId records which
                    // comment was tapped, so the total in the response can be written back to that
                    // row; isLikes is set to the opposite of the value sent.
                    likeId = commentID;
                    isLikes = "0";
                    SquareDetailsCommLikeRequest squareDetailsCommLikeRequest = new SquareDetailsCommLikeRequest(commentID,"1");
                    squareDetailsPresenter.getSquareCommList(squareDetailsCommLikeRequest,false);
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        commentSquareAdapter.setQuBck(new CommentSquareAdapter.QuBck() {
            @Override
            public void qu(String commentID1, String parentID1) {
                if(AppConfig.getInstance().isSSOLogin()){
                    likeId = commentID1;
                    isLikes = "1";
                    SquareDetailsCommLikeRequest squareDetailsCommLikeRequest = new SquareDetailsCommLikeRequest(commentID1,"0");
                    squareDetailsPresenter.getSquareCommList(squareDetailsCommLikeRequest,false);
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Replying to a comment row copies that row's parent, topic and user IDs into the reply
        // target before opening the input popup.
        commentSquareAdapter.setCommParent(new CommentSquareAdapter.Commparent() {
            @Override
            public void parent(String parentID1, String topicID1, String ReplyUserId) {
                if(AppConfig.getInstance().isSSOLogin()){
                    parentID = parentID1;
                    topicID = topicID1;
                    mReplyUserId = ReplyUserId;
                    getComm();
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // This callback assigns its two ID arguments crosswise compared with the parent callback:
        // the second argument becomes parentID and the first becomes topicID.
        commentSquareAdapter.setCommTopic(new CommentSquareAdapter.commTopic() {
            @Override
            public void topic(String parentID1, String topicID1, String ReplyUserId) {
                if(AppConfig.getInstance().isSSOLogin()){
                    parentID = topicID1;
                    topicID = parentID1;
                    mReplyUserId = ReplyUserId;
                    getComm();
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Opens SquareImageActivity at the tapped position. It passes every image URL along with the
     * counts, like state and IDs it needs. The local likenums is sent, so a like toggled here but
     * not yet confirmed is included.
     */
    private void seeImage(int position){
        Intent intent = new Intent(this, SquareImageActivity.class);
        intent.putStringArrayListExtra("image", image);
        intent.putExtra("imageposition", position);
        intent.putExtra("name", object.getNick());
        intent.putExtra("likeNem", likenums);
        intent.putExtra("commentNem", object.getCommentNum());
        intent.putExtra("isLiek", isLike);
        intent.putExtra("momentID", momentID);
        intent.putExtra("suserId", suserId);
        startActivity(intent);
    }

    /**
     * Builds a new input popup on every call. The popup posts with whatever parentID, topicID and
     * mReplyUserId hold when Send is pressed.
     */
    public void getComm(){
        View view = LayoutInflater.from(this).inflate(R.layout.square_popupwindow_edit, null);
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setFocusable(true);
        mPop.setTouchable(true);
        mPop.setOutsideTouchable(true);
        // A background drawable is set so that the outside-touch setting can dismiss the popup.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        frag03WriteCommentEdit = view.findViewById(R.id.frag03_write_comment_edit);
        squareCommentSend = view.findViewById(R.id.square_comment_send);
        frag03WriteCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The Send button turns red once text is entered and grey when the text is
                // cleared. The color only shows state; the empty check happens on click.
                if (frag03WriteCommentEdit.length() == 0){
                    squareCommentSend.setBackgroundColor(Color.parseColor("#B0B0B0"));
                }else {
                    squareCommentSend.setBackgroundColor(Color.parseColor("#D6000f"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        frag03WriteCommentEdit.requestFocus();
        frag03WriteCommentEdit.setShowSoftInputOnFocus(true);
        // The keyboard is first requested from a short post delay on the edit text.
        frag03WriteCommentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 弹出软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(frag03WriteCommentEdit, 0);

            }
        }, 10);
        // A java.util.Timer task, which runs on the Timer's own thread, asks for the keyboard
        // again about one second after the popup opens.
        new Timer().schedule(new TimerTask() { //延时加载
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) frag03WriteCommentEdit. getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(frag03WriteCommentEdit, 0);
            }
        }, 998);

        squareCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = frag03WriteCommentEdit.getText().toString();
                if(s.equals("")){
                    Toast.makeText(SquareDetailsActivity.this, "评论不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                // The request sends the moment ID from object, not the momentID field. The input
                // is cleared and the popup closed at once, and getSdscSuccess later inserts the
                // new comment.
                SquareDetailsSubmitCommRequest squareDetailsSdsc = new SquareDetailsSubmitCommRequest(object.getMomentID(),s,parentID,topicID,mReplyUserId);
                squareDetailsPresenter.getSquareDetailsSubmitComm(squareDetailsSdsc,false);
                frag03WriteCommentEdit.setText("");
                mPop.dismiss();
            }
        });
        mPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void getDetailsSuccess(SquareDetailsResponse squareDetailsResponse) {
        //获取详情
        if(squareDetailsResponse != null){
            // Every non-null response runs init, which rebuilds the header, the image grid and the
            // adapter callbacks from the new object.
            object = squareDetailsResponse.getObject();
            init();
            //空评论状态
            if (squareDetailsResponse.getList().size()!=0){
                rllNoContent.setVisibility(View.GONE);
            }else {
                rllNoContent.setVisibility(View.VISIBLE);
            }
        }
        try {
            // commentID "0" means a first page or a refresh, so the list is replaced. Otherwise
            // the new page is appended, and init runs once more.
            if (commentID.equals("0")) {
                //首页评论数据
                maxItem = 0;
                listBeans = new ArrayList<>();
                if (squareDetailsResponse != null) {
                    listBeans = squareDetailsResponse.getList();
                    maxItem = squareDetailsResponse.getTotal();
                }

            } else {
                if (squareDetailsResponse != null) {
                    maxItem = squareDetailsResponse.getTotal();
                }
                if (squareDetailsResponse != null && squareDetailsResponse.getList() != null && squareDetailsResponse.getList().size() > 0) {
                    listBeans.addAll(squareDetailsResponse.getList());
                }
                init();
            }

            refreshListData();

            // A null response ends any running refresh or load-more as failed. Otherwise the calls
            // below end them as succeeded.
            if (squareDetailsResponse == null) {
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh(false);
                }
                if (smartRefreshLayout.getState() == RefreshState.Loading) {
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        isFirst = false;

    }

    @Override
    public void getSquareAttentionSuccess(SquareAttentionResponse squareAttentionResponse) {
        EventBus.getDefault().post(new AttentionEvent());
    }

    @Override
    public void getSquareLikeSuccess(SquareLikeResponse squareLikeResponse) {
        // Posts the like total from the server together with momentID, so other screens can update
        // their copy of this moment.
        EventBus.getDefault().post(new SquareLikeEvent(squareLikeResponse.getTotal(),momentID));
        
    }

    @Override
    public void getSquareCommListSuccess(SquareDetailsCommLikeResponse squareDetailsResponse) {
        // Writes the returned like total into the comment row whose ID was saved in likeId.
        commentSquareAdapter.setItemLikeUpdate(squareDetailsResponse.getTotal(),likeId);
    }

    @Override
    public void getSdscSuccess(SquareDetailsSubmitCommResponse squareDetailsSubmitCommResponse) {
        if(squareDetailsSubmitCommResponse == null){
            return;
        }
        // A response whose object has no list shows the empty-comment view and toasts the server's
        // errmsg. Otherwise the new comment is added to the adapter and the comment total is
        // broadcast.
        if(squareDetailsSubmitCommResponse.getObject().getList() == null){
            rllNoContent.setVisibility(View.VISIBLE);
        }else {
           rllNoContent.setVisibility(View.GONE);
        }
        if (squareDetailsSubmitCommResponse.getObject().getList()!=null){
            SquareDetailsResponse.ListBean list = squareDetailsSubmitCommResponse.getObject().getList();
            EventBus.getDefault().post(new SquareCommentEvent(squareDetailsSubmitCommResponse.getTotal(),momentID));
            commentSquareAdapter.upDateItem(list);
        }else {
            ToastUtil.show(this,squareDetailsSubmitCommResponse.getErrmsg());
        }
    }


    /**
     * 重新请求评论数据
     */
    private void refreshData(int pageCrr1) {
        // pageCrr is stored here, but the request carries only momentID, count and commentID.
        pageCrr = pageCrr1;
        SquareDetailsRequest squareDetailsRequest = new SquareDetailsRequest(momentID, count, commentID);
        squareDetailsPresenter.getSquareDetails(squareDetailsRequest, false);
        isFirst = false;
    }

    /**
     * Resets the status views, then decides paging and fills the adapter. Example: with a total of
     * 45 and 20 loaded, load-more stays on and commentID becomes the 20th comment's ID. Once a
     * later page brings 45 loaded, 45 <= 45 shows the no-more view and disables load-more. A total
     * of 0 never counts as the end.
     */
    private void refreshListData(){
        rllNoMore.setVisibility(View.GONE);
        rllNoContent.setVisibility(View.GONE);
        smartRefreshLayout.setEnableLoadMore(true);
        rllNoNetwork.setVisibility(View.GONE);

        if (listBeans != null && maxItem <= listBeans.size() && maxItem != 0) {
            rllNoMore.setVisibility(View.VISIBLE);
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }

        if (commentSquareAdapter != null) {
            commentSquareAdapter.setList(listBeans);
            if (!listBeans.isEmpty()) {
                commentID = listBeans.get(listBeans.size() - 1).getCommentID();
            }
        }

        // An empty or null list shows the empty-comment view and turns load-more off, overriding
        // the settings made above.
        if (listBeans == null || listBeans.size() < 1) {
            rllNoContent.setVisibility(View.VISIBLE);

            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Confirmation step before unfollowing. Back and outside touches cannot close the dialog, so
     * one of its two buttons must be pressed.
     */
    public void showPromptDialog() {
        final CommonDialog commonDialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onRightClick() {
                //dialog中的"确定"按钮点击，取消关注
                SquareAttentionRequest squareAttentionRequest = new SquareAttentionRequest(suserId,"0");
                squareDetailsPresenter.getSquareAttention(squareAttentionRequest,false);
                // Shows Follow again right away, without waiting for the server.
                attentionDynamic.setVisibility(View.VISIBLE);//关注
                followedDynamic.setVisibility(View.GONE);//已关注
                data = "102";
            }

            @Override
            public void onLeftClick() {
                //dialog中"取消"按钮点击

            }
        });
        commonDialog.setContentStr("确定取消关注？");
        commonDialog.setDialogBtnStr("取消", "确定");

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void getDetailsDeleteSuccess(String Success) {
        // Posts a delete event with momentID before closing, so list screens can drop this moment.
        EventBus.getDefault().post(new SquareDeleteEvent(0,momentID));
        ToastUtil.showToast(this,Success);
        finish();
    }
    /**
     * Returns the same layout that onCreate passes to setContentView.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_square_details;
    }
    //分享回调
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success toast. shareListener is attached only to the third share button, so shares
            // through the first two buttons show none of these toasts.
            Toast.makeText(SquareDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SquareDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SquareDetailsActivity.this, "取消", Toast.LENGTH_LONG).show();
        }
    };
}
