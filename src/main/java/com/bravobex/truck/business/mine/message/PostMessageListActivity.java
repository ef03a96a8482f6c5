/*
 * Shows the current user's comment and reply messages as a paged list and lets them answer any
 * message from a bottom popup. Each request goes through PostMessageListActivityPresenter, which
 * calls back into getPostMessageListSuccess. That callback either replaces or extends the shared
 * list field, depending on pageCrr, and then refreshListData chooses which empty-state views to
 * show and whether load-more stays on. When a row's reply button is tapped, the adapter passes
 * four IDs into the momentID, topicID, parentID and repliedSuserId fields. getComm then opens an
 * edit popup whose send button builds the reply request from those fields.
 */
package com.bravobex.truck.business.mine.message;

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
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommRequest;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommResponse;
import com.bravobex.truck.business.mine.message.listener.IPostMessageListActivityView;
import com.bravobex.truck.business.mine.message.model.GetPostMessageListModel.GetPostMessageListRequest;
import com.bravobex.truck.business.mine.message.model.GetPostMessageListModel.GetPostMessageListResponse;
import com.bravobex.truck.business.mine.message.presenter.PostMessageListActivityPresenter;
import com.bravobex.truck.tools.CustomRefreshFooter;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;
import com.bravobex.truck.widget.CustomTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 评论消息列表
 */
public class PostMessageListActivity extends BaseActivity implements IPostMessageListActivityView {

    @BindView(R.id.recycler_msg)
    RecyclerView recycler_msg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.like_title)
    CustomTitleView likeTitle;

    private PostMessageListActivityPresenter presenter;
    private PostMessageListAdapter postMessageListAdapter;

    //无内容空布局
    @BindView(R.id.rll_no_content)
    ConstraintLayout rllNoContent;
    //无更多数据布局
    @BindView(R.id.rll_no_more)
    FrameLayout rllNoMore;
    //无网络空布局
    @BindView(R.id.rll_no_network)
    ConstraintLayout rllNoNetwork;

    /**
     * Set to false once the first list request has been issued, so the presenter receives true
     * only for the initial load from initView.
     */
    private boolean isFirst = true;
    private TextView squareCommentSend;
    private PopupWindow mPop;
    private EditText frag03WriteCommentEdit;
    /**
     * pageCrr is the page of the request in flight and is read by the success callback to decide
     * between replacing and appending; maxItem holds the server's total count, with 0 meaning no
     * total is known yet.
     */
    int pageCrr = 0;
    int maxItem = 0;

    /**
     * The same ArrayList object is handed to the adapter, so appending to it here also changes
     * what the adapter shows.
     */
    private ArrayList<GetPostMessageListResponse.ListBean> list = new ArrayList<>();
    /**
     * These four IDs are written by the adapter's reply callback and read when the popup's send
     * button builds the reply request, so they always describe the most recently tapped message.
     */
    public  String momentID;
    public  String topicID;
    public  String parentID;
    public  String repliedSuserId;

    @Override
    public int  getContentViewId() {
        return R.layout.activity_post_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // This records the time the list was opened under Constants.Is_Alert_Comment_Time.
        new PreferenceHelper(mContext, "Is_Alert_Type").putValue(Constants.Is_Alert_Comment_Time, TimeUtils.getCurTimeString());

        //返回
        likeTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    private void initView()
    {
        rllNoContent.setVisibility(View.GONE);
        rllNoMore.setVisibility(View.GONE);
        rllNoNetwork.setVisibility(View.GONE);
        // The presenter must exist before the refreshData(1) call further down, because
        // refreshData uses it immediately.
        presenter = new PostMessageListActivityPresenter(this,this);


        /**
         * 下拉刷新
         */
        CustomRefreshHeader mCustomRefreshHeader = new CustomRefreshHeader(mContext);
        smartRefreshLayout.setRefreshHeader(mCustomRefreshHeader);
        smartRefreshLayout.setHeaderHeight(69f);
        //底部刷新提示控件
        CustomRefreshFooter customRefreshFooter = new CustomRefreshFooter(mContext);
        customRefreshFooter.setFinishDuration(10);
        smartRefreshLayout.setRefreshFooter(customRefreshFooter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is incremented first; refreshData then stores it back into
                // pageCrr, so the response is treated as an append.
                refreshData(++pageCrr);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down always reloads from page 1, which makes the success callback
                // replace the whole list rather than extend it.
                refreshData(1);
            }
        });
        //上拉加载默认不可用
        smartRefreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_msg.setLayoutManager(linearLayoutManager);
        postMessageListAdapter = new PostMessageListAdapter(mContext);
        recycler_msg.setAdapter(postMessageListAdapter);

        refreshData(1);
        //设置回复
        postMessageListAdapter.setReply(new PostMessageListAdapter.PostReply() {
            @Override
            public void reply(String momentIDs, String topicIDs, String parentIDs, String repliedSuserIda) {
                // The IDs are stored in fields before getComm runs because the popup's send
                // listener reads them later, when the user submits.
                momentID=momentIDs;
                topicID=topicIDs;
                parentID=parentIDs;
                repliedSuserId=repliedSuserIda;

                getComm();

            }
        });
    }


    /**
     * Builds a request for up to 10 messages and hands it to the presenter. Paging uses a cursor:
     * the next page is identified by the last loaded commentID, not by a page number.
     */
    private void refreshData(final int page_num_index) {


        this.pageCrr = page_num_index;


        GetPostMessageListRequest request = new GetPostMessageListRequest();
        request.setCount("10");

        // For page 1, or when nothing is loaded yet, the cursor is an empty commentID. For a later
        // page it is the commentID of the list's last item; for example, with 10 items loaded,
        // page 2 asks for messages after item 10's ID.
        if (page_num_index != 1
                && list != null
                && list.size() >= 1
        ) {
            request.setCommentID(list.get(list.size()-1).getCommentID());

        }

        else
        {
            request.setCommentID("");
        }
        // isFirst is true only on the very first call, so every later refresh or load-more passes
        // false.
        presenter.getPostMessageList(request, isFirst);
        isFirst = false;

    }

    /**
     * 评论
     */
    public void getComm() {
        // A new popup and new view references are created on every reply tap, so mPop,
        // frag03WriteCommentEdit and squareCommentSend always point at the most recent popup.
        View popupwindowView = LayoutInflater.from(PostMessageListActivity.this).inflate(R.layout.square_popupwindow_edit, null);
        mPop = new PopupWindow(popupwindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setFocusable(true);
        mPop.setTouchable(true);
        mPop.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, so that touches outside
        // the popup can dismiss it.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        frag03WriteCommentEdit = (EditText) popupwindowView.findViewById(R.id.frag03_write_comment_edit);
        squareCommentSend = (TextView) popupwindowView.findViewById(R.id.square_comment_send);
        frag03WriteCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button's background switches between two colours according to whether
                // the edit box is empty. Only the colour changes; the click handler does its own
                // empty check.
                if (frag03WriteCommentEdit.length() == 0) {
                    squareCommentSend.setBackgroundColor(Color.parseColor("#B0B0B0"));
                } else {
                    squareCommentSend.setBackgroundColor(Color.parseColor("#D6000f"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //获取焦点 显示输入框
        frag03WriteCommentEdit.requestFocus();
        frag03WriteCommentEdit.setShowSoftInputOnFocus(true);
        // Requests the soft keyboard 10 ms after focusing, on the UI thread through the view's
        // message queue.
        frag03WriteCommentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(frag03WriteCommentEdit, 0);
            }
        }, 10);


        // Repeats the keyboard request about one second later from a Timer thread. This happens
        // even if the popup has already been dismissed.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) frag03WriteCommentEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(frag03WriteCommentEdit, 0);
            }
        }, 998);
        squareCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comm = frag03WriteCommentEdit.getText().toString();
                // Only an exactly empty string is rejected; text made only of spaces is sent.
                if (comm.equals("")) {
                    Toast.makeText(PostMessageListActivity.this, "评论不能为空", Toast.LENGTH_LONG).show();
                } else {
                    // The request takes the IDs stored by the latest reply callback, in the order
                    // moment, text, parent, topic, replied user. The presenter's result arrives in
                    // getPostMessagereplySuccess.
                    SquareDetailsSubmitCommRequest squareDetailsSubmitCommRequest=new SquareDetailsSubmitCommRequest(momentID,comm,parentID,topicID,repliedSuserId);

                    presenter.getPostMessagereply(squareDetailsSubmitCommRequest,true);

                    frag03WriteCommentEdit.setText("");
                    mPop.dismiss();
                }
            }
        });
        // The popup is anchored to the bottom of the window, and the resize soft-input mode set
        // above lets it sit above the keyboard.
        mPop.showAtLocation(popupwindowView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Recomputes the footer and empty views from list and maxItem. It must run after the list has
     * been updated, because it starts by hiding everything and turning load-more back on.
     */
    private void refreshListData() {
        rllNoMore.setVisibility(View.GONE);
        rllNoContent.setVisibility(View.GONE);
        smartRefreshLayout.setEnableLoadMore(true);

        rllNoNetwork.setVisibility(View.GONE);
        // Example: with a total of 25, loads of 10, 20 and then 25 items mean the third load has
        // maxItem <= size. That shows the no-more view and disables load-more. A total of 0 never
        // triggers this branch.
        if (list != null && maxItem <= list.size()&& maxItem != 0) {
            rllNoMore.setVisibility(View.VISIBLE);

            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }

        if (postMessageListAdapter != null) {
            postMessageListAdapter.setPostlist(list);
        }


        // Runs last so that an empty list overrides the steps above: the no-content view appears
        // and load-more is turned off even when the no-more check did not fire.
        if (list == null || list.size() < 1) {
            rllNoContent.setVisibility(View.VISIBLE);

            smartRefreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public void getPostMessageListSuccess(GetPostMessageListResponse getPostMessageListResponse) {
        try {
            // When pageCrr is 1, the list is replaced and maxItem is reset. With a null response
            // the previous list stays, but maxItem becomes 0.
            if (pageCrr == 1) {

                maxItem = 0;
                if (getPostMessageListResponse != null) {

                    // Takes the response's own list object and casts it to ArrayList, so it must
                    // actually be an ArrayList. That same object then becomes the adapter's data.
                    list = (ArrayList<GetPostMessageListResponse.ListBean>) getPostMessageListResponse.getList();

                    maxItem = getPostMessageListResponse.getTotal();
                }
            } else {
                if (getPostMessageListResponse != null) {
                    maxItem = getPostMessageListResponse.getTotal();

                    // For later pages, the total is updated and only a non-empty page is appended,
                    // so an empty page leaves the list as it was.
                    if (getPostMessageListResponse.getList() != null &&
                            getPostMessageListResponse.getList().size() > 0) {
                        list.addAll(getPostMessageListResponse.getList());
                    }
                }
            }

            refreshListData();


            // With a null response, the active animation is finished with a failure flag first.
            // The checks that follow finish anything still in the refreshing or loading state
            // normally.
            if (getPostMessageListResponse == null) {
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


        } catch (Exception e) {
            e.printStackTrace();
        }
                // Set again outside the try block, so it is also false after an exception.
                isFirst = false;

    }

    @Override
    public void getPostMessagereplySuccess(SquareDetailsSubmitCommResponse squareDetailsSubmitCommResponse) {

    }
}
