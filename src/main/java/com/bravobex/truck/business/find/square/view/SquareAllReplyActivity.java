/*
 * Shows the replies to one topic. onCreate reads the topic id and text from the launching intent,
 * shows the text, and asks the presenter for replies. On success the response object is stored,
 * init fills the header views and builds the list adapter, and the comment list is handed to that
 * adapter. The like box changes only local state, held in the like field.
 */
package com.bravobex.truck.business.find.square.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyModel.SquareAllReplyRequest;
import com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyModel.SquareAllReplyResponse;
import com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyNewListener.SquareAllReplyPresenter;
import com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyNewListener.SquareAllReplyView;
import com.bravobex.truck.business.find.square.adapter.SquareAllReplyAdapter;

public class SquareAllReplyActivity extends BaseActivity implements SquareAllReplyView {

    @BindView(R.id.return_reply_all)
    ImageView returnReplyAll;
    @BindView(R.id.comm_reply_all)
    TextView commReplyAll;
    @BindView(R.id.rh_reply_all)
    ImageView rhReplyAll;
    @BindView(R.id.name_reply_all)
    TextView nameReplyAll;
    @BindView(R.id.time_reply_all)
    TextView timeReplyAll;
    @BindView(R.id.nolike_num_reply_all)
    TextView nolikeNumReplyAll;
    @BindView(R.id.nolike_reply_all)
    CheckBox nolikeReplyAll;
    @BindView(R.id.title_reply_all)
    TextView titleReplyAll;
    @BindView(R.id.rv_reply_all)
    RecyclerView rvReplyAll;
    private Unbinder unbinder;
    /**
     * Content holds the title text from the intent. like holds the current like flag, where "1" is
     * shown as liked and any other value as not liked.
     */
    private String Content, like;
    /**
     * count and commentID go unchanged into the one request built in onCreate.
     */
    private String count = "10";
    private String commentID = "0";
    private SquareAllReplyPresenter squareAllReplyPresenter;
    private String topicID;
    private SquareAllReplyAdapter squareAllReplyAdapter;
    /**
     * Set by getSquareAllSuccess before init runs, and init reads every header value from it.
     */
    private SquareAllReplyResponse.ObjectBean object;


    @Override
    public int getContentViewId() {
        return R.layout.activity_square_all_reply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, before titleReplyAll is first used a few lines below.
        unbinder = ButterKnife.bind(this);
        topicID = getIntent().getStringExtra("topicID");
        Content = getIntent().getStringExtra("Content");
        titleReplyAll.setText(Content);
        // The presenter gets this activity as its view, so its result comes back through
        // getSquareAllSuccess.
        squareAllReplyPresenter = new SquareAllReplyPresenter(this, this);
        SquareAllReplyRequest squareAllReplyRequest = new SquareAllReplyRequest(topicID, count, commentID);
        squareAllReplyPresenter.getSquareAllReply(squareAllReplyRequest,true);
    }

    /**
     * Runs on each successful load and sets listeners, header values and a new adapter, so object
     * must already be set.
     */
    public void init() {
        returnReplyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The count is the size of the returned list, so three comments show "3条回复".
        commReplyAll.setText(object.getCommentList().size() + "条回复");
        Glide.with(this)
                .load(object.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.mine_avatar_default)
                .placeholder(R.mipmap.mine_avatar_default)
                .into(rhReplyAll);
        nameReplyAll.setText(object.getNick());
        timeReplyAll.setText(object.getCreateTime());
        nolikeNumReplyAll.setText(object.getLikeNum());
        like = object.getIsLike();
        // Liked shows the mylike icon with red count text, and anything else shows the nolike icon
        // with dark grey text. The click handler below reuses the same two pairs.
        if (like.equals("1")){
            nolikeReplyAll.setBackgroundResource(R.mipmap.mylike);
            nolikeNumReplyAll.setTextColor(Color.parseColor("#D6000F"));
        }else {
            nolikeReplyAll.setBackgroundResource(R.mipmap.nolike);
            nolikeNumReplyAll.setTextColor(Color.parseColor("#2F2F2F"));
        }
        nolikeReplyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox view = (CheckBox) v;
                // A tap flips the state. The branch picked by the current like value
                // writes the opposite value, so the box and icon switch to the new state.
                if (!like.equals("1")){
                    view.setChecked(true);
                    like = "1";
                    view.setBackgroundResource(R.mipmap.mylike);
                    nolikeNumReplyAll.setTextColor(Color.parseColor("#D6000F"));
                }else {
                    view.setChecked(false);
                    like = "0";
                    view.setBackgroundResource(R.mipmap.nolike);
                    nolikeNumReplyAll.setTextColor(Color.parseColor("#2F2F2F"));
                }
            }
        });
        rvReplyAll.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter replaces any earlier one each time init runs.
        squareAllReplyAdapter = new SquareAllReplyAdapter(this);
        rvReplyAll.setAdapter(squareAllReplyAdapter);
        rvReplyAll.setNestedScrollingEnabled(false);

    }

    @Override
    public void getSquareAllSuccess(SquareAllReplyResponse bean) {
        if (bean != null) {
            object = bean.getObject();
            // init must run before setSalist, because init creates the adapter that setSalist is
            // called on. A null response leaves the screen unchanged.
            init();
            squareAllReplyAdapter.setSalist(bean.getObject().getCommentList());
        }

    }
}
