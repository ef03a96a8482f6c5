/*
 * Lets a user report a post. It loads report types from the server into a single-choice checkbox
 * list, takes a written description, and submits both together with the post id from the Intent.
 * onCreate sends the type request, then builds the list and attaches the listeners;
 * getSquareInformSuccess later puts the received types into the adapter. Confirm submits only when
 * the text is longer than ten characters and a type has been chosen. getSubmitSuccess closes the
 * screen on a non-null reply and otherwise stays open.
 */
package com.bravobex.truck.business.find.square.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformListener.SquareInformPresenter;
import com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformListener.SquareInformView;
import com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformModel.SquareInformRequest;
import com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformModel.SquareInformResponse;
import com.bravobex.truck.business.find.square.SquareInformMVP.SquareSubmitInformModel.SquareSubmitInformRequest;
import com.bravobex.truck.business.find.square.SquareInformMVP.SquareSubmitInformModel.SquareSubmitInformResponse;

import java.util.ArrayList;
import java.util.List;

public class SquareInformActivity extends BaseActivity implements SquareInformView {


    private Unbinder unbinder;
    @BindView(R.id.rlv)
    RecyclerView rlv_report;
    private SquareInformPresenter squareInformPresenter;

    /**
     * 举报类型列表
     */
    private List<SquareInformResponse.ListBean> list = new ArrayList<>();
    /**
     * This adapter is shared by initView, init and the load callback. It is null until initView
     * runs.
     */
    public BaseQuickAdapter<SquareInformResponse.ListBean, BaseViewHolder> reportAdapter;
    @BindView(R.id.tv_other_square)
    TextView tvOtherSquare;
    @BindView(R.id.return_square_det)
    ImageView returnSquareDet;
    @BindView(R.id.tv_advertising_square)
    TextView tvAdvertisingSquare;
    @BindView(R.id.tv_false_square)
    TextView tvFalseSquare;
    @BindView(R.id.text_square)
    TextView textSquare;
    @BindView(R.id.confirm_inform_square)
    TextView confirmInformSquare;
    @BindView(R.id.cb_other_square)
    CheckBox cbOtherSquare;
    @BindView(R.id.cb_advertising_square)
    CheckBox cbAdvertisingSquare;
    @BindView(R.id.cb_false_square)
    CheckBox cbFalseSquare;
    @BindView(R.id.et_square)
    EditText etSquare;
    /**
     * The type code of the chosen row. It is sent to the server as text.
     */
    private int complaintType;
    /**
     * Stays false until a checkbox is tapped. It is needed because complaintType's default of 0
     * cannot by itself mean that nothing was chosen.
     */
    private boolean complaintTypeChosen;
    private String complaintContent;
    private String momentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder =ButterKnife.bind(this);
        Intent intent = getIntent();
        //贴子id
        momentID = intent.getStringExtra("momentID");

        squareInformPresenter = new SquareInformPresenter(this,this);
        SquareInformRequest squareInformRequest = new SquareInformRequest();
        // The request is sent before initView creates reportAdapter. getSquareInformSuccess uses
        // that adapter, so the reply must arrive after onCreate has finished.
        squareInformPresenter.getSquareInform(squareInformRequest,true);
        initView();
        init();


    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_square_inform;
    }



    @Override
    public void getSquareInformSuccess(SquareInformResponse squareInformResponse) {
        if (squareInformResponse != null){
            // Replacing the field matters because the row click handler reads this same field by
            // position. It must therefore hold the list that the adapter is showing.
            list = squareInformResponse.getList();
            // The back, confirm and counter listeners are attached in onCreate; here only the
            // adapter is refreshed with the received list.
            reportAdapter.setNewData(list);
        }
    }

    /**
     * 页面加载
     */
    private void initView() {
        rlv_report.setLayoutManager(new LinearLayoutManager(this));
        // Each row's label comes from the item's name, and its ticked state from isCheck. This
        // means the model, not the widget, decides which box is shown ticked.
        reportAdapter = new BaseQuickAdapter<SquareInformResponse.ListBean, BaseViewHolder>(R.layout.item_square_report, list) {
            @Override
            protected void convert(BaseViewHolder helper, SquareInformResponse.ListBean item) {
                CheckBox checkBox = helper.getView(R.id.checkbox);
                checkBox.setText(item.getName());
                checkBox.setChecked(item.isCheck());
                // Registering the checkbox id sends taps on it to onItemChildClick, along with the
                // row position.
                helper.addOnClickListener(R.id.checkbox);

            }
        };
        rlv_report.setAdapter(reportAdapter);

        reportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, tapping position 2 of 4 takes item 2's type code, marks item 2
                // checked, and unmarks items 0, 1 and 3.
                complaintType = list.get(position).getComplaintType();
                complaintTypeChosen = true;
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(position).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                // Passing the same list back redraws every row, so the previously ticked box is
                // cleared on screen.
                reportAdapter.setNewData(list);
            }
        });
    }
    /**
     * app逻辑层
     */
    private void init(){
        /**
         * 将请求的集合放在页面
         */
        reportAdapter.setNewData(list);

        returnSquareDet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSquare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows the current length against 300. For example, 25 characters
                // shows "25/300".
                textSquare.setText(""+etSquare.length()+"/300");
            }
        });
        /**
         * 点击确认，键入的传入接口
         */
        confirmInformSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取键入的内容
                Editable text = etSquare.getText();
                String tiem = text.toString();
                // The text is stored before the checks below. A rejected attempt still leaves
                // complaintContent updated.
                complaintContent = tiem;
                //判断键入内容的长度，少于10个字不通过
                if(etSquare.length()<=10){
                    // Reached when the length is 10 or less. A text of exactly ten characters is
                    // rejected, while eleven passes on to the type check.
                    Toast.makeText(mContext, "请输入的内容大于10个字", Toast.LENGTH_SHORT).show();
                }else if(!complaintTypeChosen){
                    Toast.makeText(mContext, "请选择举报类型", Toast.LENGTH_SHORT).show();
                }else{
                    //实体类：贴子Id，类型及补充说明（举报信息描述）
                    SquareSubmitInformRequest squareSubmitInformRequest = new SquareSubmitInformRequest(momentID,complaintType+"",complaintContent);
                    // The type code is sent as a string. For example, complaintType 3 becomes "3".
                    squareInformPresenter.getPostSubmitInform(squareSubmitInformRequest,true);
                }
            }
        });
    }

    /**
     * 提交传入后的回调
     * @param submitResponse
     */
    @Override
    public void getSubmitSuccess(SquareSubmitInformResponse submitResponse) {
        // Any non-null reply counts as success. A null reply shows a toast asking the user to try
        // later, and the screen stays open.
        if(submitResponse != null){
            Toast.makeText(mContext, "举报成功", Toast.LENGTH_SHORT).show();
            finish();
        }else{
            Toast.makeText(mContext, "请稍后举报", Toast.LENGTH_SHORT).show();
        }
    }
}
