/*
 * Shows a swipeable pager of one post's images, with the author's name, a one-based position
 * counter, and like and comment controls for that post. onCreate binds views, creates the
 * presenter, and then calls initView and initDate. initDate reads every value from the launching
 * Intent, so the extras it uses must be present and well formed. A like tap or a sent comment
 * updates the icon and counts on screen first and then sends a request through
 * SquareImagePresenter. The two result callbacks have empty bodies, so the shown counts come only
 * from these local updates. Both actions open LoginActivity instead when AppConfig reports no SSO
 * login.
 */
package com.bravobex.truck.business.find.square.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommRequest;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel.SquareDetailsSubmitCommResponse;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeRequest;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeResponse;
import com.bravobex.truck.business.find.square.adapter.MyImageAdapter;
import com.bravobex.truck.business.find.square.squareImageListener.SquareImagePresenter;
import com.bravobex.truck.business.find.square.squareImageListener.SquareImageView;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.tools.PhotoViewPager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SquareImageActivity extends BaseActivity implements SquareImageView {

    /**
     * Image addresses taken from the Intent's "image" extra. Their size drives both the adapter
     * and the counter text.
     */
    private ArrayList<String> urls;
    private MyImageAdapter adapter;
    private Unbinder unbinder;
    /**
     * Zero-based index of the image on screen. It is seeded from "imageposition" and then follows
     * page swipes.
     */
    private int imagepostion;
    private SquareImagePresenter squareImagePresenter;
    @BindView(R.id.pvp_image_square)
    PhotoViewPager pvpImageSquare;
    @BindView(R.id.name_image_square)
    TextView nameImageSquare;
    @BindView(R.id.num_image_square)
    TextView numImageSquare;
    @BindView(R.id.num_nolike_image_square)
    TextView numNolikeImageSquare;
    @BindView(R.id.nolike_image_square)
    ImageView nolikeImageSquare;
    @BindView(R.id.like_imagare_layout)
    LinearLayout likeImagareLayout;
    @BindView(R.id.num_commet_image_square)
    TextView numCommetImageSquare;
    @BindView(R.id.commet_image_square)
    ImageView commetImageSquare;
    @BindView(R.id.comm_square_det)
    LinearLayout commSqureDet;
    /**
     * The like count on screen. It starts equal to likeNem and moves by one on each tap.
     */
    private int likenums;
    /**
     * "1" means liked. initDate treats any other value as unliked, while the click handler treats
     * any value other than "0" as liked.
     */
    private String isLiek;
    private String momentID;
    private PopupWindow mPop;
    private EditText frag03WriteCommentEdit;
    private TextView squareCommentSend;
    private String suserId;
    /**
     * commNum comes from parsing the "commentNem" string, while likeNem is read directly as an int
     * extra.
     */
    private int commNum,likeNem;
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this line runs, so nothing before it may touch
        // them.
        unbinder = ButterKnife.bind(this);
        // The presenter must exist before any like or comment tap sends a request through it.
        squareImagePresenter = new SquareImagePresenter(this, mContext);
        //初始化页面
        initView();
        //初始化数据
        initDate();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_square_image;
    }

    public boolean getBoolean() {
        return false;
    }

    /**
     * 初始化页面
     */
    public void initView() {
        // initDate replaces this list with the one carried by the Intent.
        urls = new ArrayList<>();
    }


    /**
     * 初始化数据
     */
    public void initDate() {
        Intent intent = getIntent();
        //获取点击的位置
        imagepostion = intent.getIntExtra("imageposition",0);
        //获取点击的图片集合
        urls = intent.getStringArrayListExtra("image");
        //获取用户昵称
        String name = intent.getStringExtra("name");
        //获取点赞数
        likeNem = intent.getIntExtra("likeNem",0);
        likenums =likeNem;
        //获取评论数
        String commentNem = intent.getStringExtra("commentNem");
        commNum = Integer.parseInt(commentNem);
        //是否点赞
        isLiek = intent.getStringExtra("isLiek");
        //贴子id
        momentID = intent.getStringExtra("momentID");
        //用户id
        suserId = intent.getStringExtra("suserId");

        Log.e("aaaaaaa",imagepostion+"1/"+urls.size());
        adapter = new MyImageAdapter(urls, this);
        pvpImageSquare.setAdapter(adapter);
        // The pager jumps without animation to the image that was tapped. This must follow
        // setAdapter, or there would be no pages to select.
        pvpImageSquare.setCurrentItem(imagepostion, false);
        // The counter is one-based. For example, index 2 of 5 images shows "3/5".
        numImageSquare.setText((imagepostion+1)+"/"+urls.size());
        nameImageSquare.setText(name);

        // Keeps imagepostion and the counter in step as the user swipes between pages.
        pvpImageSquare.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                imagepostion = position;
                numImageSquare.setText((imagepostion+1)+"/"+urls.size());
            }
        });
        numCommetImageSquare.setText(commentNem);
        // Concatenating with "" turns the int into text. An int passed directly to setText would
        // be taken as a string resource id.
        numNolikeImageSquare.setText(""+likeNem);
        // equals is called on isLiek, so a missing "isLiek" extra throws a NullPointerException
        // here.
        if(isLiek.equals("1")){
            nolikeImageSquare.setImageDrawable(getResources().getDrawable(R.mipmap.mylike));
            numNolikeImageSquare.setTextColor(Color.parseColor("#D6000F"));
        }else{
            nolikeImageSquare.setImageDrawable(getResources().getDrawable(R.mipmap.nolike));
            numNolikeImageSquare.setTextColor(Color.parseColor("#2F2F2F"));
        }

        //点赞按钮
        likeImagareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in, no like state changes; the user is only sent to
                // the login screen.
                if (AppConfig.getInstance().isSSOLogin()) {
                    // This toggles the state. For example, with isLiek "0" and likenums 4, the tap
                    // sets "1", shows 5 in red, and sends a request carrying "1".
                    if(isLiek.equals("0")){
                        isLiek="1";
                        nolikeImageSquare.setImageDrawable(getResources().getDrawable(R.mipmap.mylike));
                        numNolikeImageSquare.setTextColor(Color.parseColor("#D6000F"));
                        likenums++;
                        numNolikeImageSquare.setText(""+likenums);
                        SquareLikeRequest squareLikeRequest = new SquareLikeRequest(momentID, isLiek);
                        squareImagePresenter.getSquareLike(squareLikeRequest,false);
                    }else{
                        isLiek ="0";
                        nolikeImageSquare.setImageDrawable(getResources().getDrawable(R.mipmap.nolike));
                        numNolikeImageSquare.setTextColor(Color.parseColor("#2F2F2F"));
                        likenums--;
                        numNolikeImageSquare.setText(""+likenums);
                        SquareLikeRequest squareLikeRequest = new SquareLikeRequest(momentID, isLiek);
                        squareImagePresenter.getSquareLike(squareLikeRequest,false);
                    }
                }else{
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        //评论按钮
        commSqureDet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.getInstance().isSSOLogin()) {
                    getComm();
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 发表评论的键盘
     */
    public void getComm(){
        // Each call inflates a fresh layout and creates a new PopupWindow, replacing the mPop and
        // edit-field references from any earlier call.
        final View view = LayoutInflater.from(this).inflate(R.layout.square_popupwindow_edit, null);
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mPop.setFocusable(true);
        mPop.setTouchable(true);
        mPop.setOutsideTouchable(true);
        // PopupWindow needs a non-null background for outside touches and the back key to dismiss
        // it on older Android versions.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        // ADJUST_RESIZE lets the popup be pushed up above the soft keyboard instead of being
        // covered by it.
        mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        frag03WriteCommentEdit = view.findViewById(R.id.frag03_write_comment_edit);
        squareCommentSend = view.findViewById(R.id.square_comment_send);

        frag03WriteCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button turns grey while the field is empty and red once it holds any
                // text. This is only visual; the empty check on send is separate.
                if (frag03WriteCommentEdit.length() == 0){
                    squareCommentSend.setBackgroundColor(Color.parseColor("#B0B0B0"));
                }else{
                    squareCommentSend.setBackgroundColor(Color.parseColor("#D6000f"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        frag03WriteCommentEdit.requestFocus();
        frag03WriteCommentEdit.setShowSoftInputOnFocus(true);
        // The posted runnable runs only after getComm returns, that is, after showAtLocation has
        // shown the popup. This lets the keyboard request reach a visible field.
        frag03WriteCommentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(frag03WriteCommentEdit, 0);
            }
        }, 10);
        // A second attempt to open the keyboard, made after 998 ms. TimerTask runs once on the
        // Timer's own background thread, not on the main thread.
        Timer timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =    (InputMethodManager) frag03WriteCommentEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(frag03WriteCommentEdit,0);
            }
        };
        timer.schedule(task,998);
        squareCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取评论的内容
                String comment = frag03WriteCommentEdit.getText().toString();
                //判断是否为空
                if(comment.equals("")){
                    Toast.makeText(SquareImageActivity.this, "评论不能为空", Toast.LENGTH_LONG).show();
                }else {
                    //发表评论：贴子id，评论内容，"0"，"0"，用户id
                    SquareDetailsSubmitCommRequest squareDetailsSubmitCommRequest = new SquareDetailsSubmitCommRequest(momentID, comment, "0", "0",suserId);
                    squareImagePresenter.getSquareDetailsSubmitComm(squareDetailsSubmitCommRequest,false);
                    // The count rises as soon as the request is sent, without waiting for a reply.
                    // For example, 12 becomes 13.
                    commNum++;
                    numCommetImageSquare.setText(""+commNum);
                    frag03WriteCommentEdit.setText("");
                    mPop.dismiss();
                }
            }
        });
        // The popup is anchored to the bottom edge with no offset, so it sits where the keyboard
        // appears.
        mPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    
    /**
     * 表发表评论后的结果回调
     * @param sdscSuccess
     */
    @Override
    public void getSdscSuccess(SquareDetailsSubmitCommResponse sdscSuccess) {

    }

    /**
     * 点赞之后的结果回调
     * @param squareLikeResponse
     */
    @Override
    public void getSquareLikeSuccess(SquareLikeResponse squareLikeResponse) {

    }
}
