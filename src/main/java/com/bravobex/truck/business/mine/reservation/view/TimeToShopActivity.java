/*
 * Lets the user pick a visit date and time slot for a service provider. newIntent packs the
 * provider id as the "dealerId" extra. onCreate reads it back and asks a TimeToShopPresenter,
 * built with this activity, for the provider's dates. The public methods set up a horizontal date
 * list and a vertical time list, refresh the time list and show errors, and each selection is
 * passed on to the presenter. refreshTimeView has no effect until initTimeView has built a time
 * adapter.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.model.TimeToShopDateBean;
import com.bravobex.truck.business.mine.reservation.model.TimeToShopTimeBean;
import com.bravobex.truck.business.mine.reservation.presenter.TimeToShopPresenter;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

import java.util.List;

/**
 * 到店时间页
 */
public class TimeToShopActivity extends BaseActivity {


    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.rv_date)
    RecyclerView rvDate;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    private TimeToShopPresenter timeToShopPresenter;

    private TimeToShopDateAdapter dateAdapter;
    private TimeToShopTimeAdapter timeAdapter;


    /**
     * The extra key must match the one read in onCreate. A null id is stored as-is and reaches
     * getServiceDate.
     */
    public static Intent newIntent(Context context, String dealerId){
        Intent intent = new Intent(context,TimeToShopActivity.class);
        intent.putExtra("dealerId",dealerId);
        return intent;
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_time_to_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //服务商id
        String dealerId = getIntent().getStringExtra( "dealerId");
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The date request is made only after the title listener is set up, once per creation of
        // the activity.
        timeToShopPresenter = new TimeToShopPresenter(this);
        timeToShopPresenter.getServiceDate( dealerId);
    }


    //时间页面布局初始化
    public void initDateAdapter(List<TimeToShopDateBean> dateList){
        //设置日期的布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置方向为水平显示
        rvDate.setLayoutManager(linearLayoutManager);
        dateAdapter = new TimeToShopDateAdapter(this,dateList);
        //设置日期
        rvDate.setAdapter(dateAdapter);
        // The first date starts selected, so the list opens with position 0 highlighted before any
        // tap.
        dateAdapter.setSelectPostion(0);
        //设置点击监听
        dateAdapter.setOnItemClickListener(new TimeToShopDateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, TimeToShopDateBean dateBean) {
                // The highlight moves first, and then the presenter is told the new position and
                // date.
                dateAdapter.setSelectPostion(position);
                timeToShopPresenter.onDateClick(position,dateBean.getDate());
            }
        });
    }

    //时间滚轮视图初始化
    public void initTimeView(List<TimeToShopTimeBean> timeList){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置方向为垂直显示
        rvTime.setLayoutManager(linearLayoutManager);
        rvTime.setHasFixedSize(true);//recyclerview的内容不受Item 的变化而改变。在这里大小不会变化所一率设置为true
        // A time adapter is created only for a non-empty list. With a null or empty list, an
        // adapter from an earlier call stays attached and still gets the listener below.
        if (timeList!=null&&timeList.size()>0) {
            timeAdapter = new TimeToShopTimeAdapter(this, timeList);
            rvTime.setAdapter(timeAdapter);

        }
        //列表为空时没有适配器
        if (timeAdapter == null) {
            return;
        }
        //设置点击事件监听
        timeAdapter.setOnItemClickListener(new TimeToShopTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, TimeToShopTimeBean item) {
                // A plain tap moves the highlight and then reports the slot to the presenter.
                timeAdapter.setSelectPostion(position);
                timeToShopPresenter.onTimeClick(position, item);
            }

            // A submit tap passes the slot to the presenter before onFinishClick, so the finish
            // step sees that time even if it was never picked by a plain tap. This path does not
            // move the highlight.
            @Override
            public void onItemSubmissionClick(View view,int position,TimeToShopTimeBean item) {
                timeToShopPresenter.onTimeClick(position, item);
                timeToShopPresenter.onFinishClick();
            }
        });
    }

    //刷新时间视图
    public void refreshTimeView(List<TimeToShopTimeBean> timeList){
        // Does nothing until initTimeView has built an adapter from a non-empty list.
        if (timeAdapter!=null){
            timeAdapter.setData(timeList);
        }

    }

    //错误提示
    public void showErrorMsg(String errorMsg){
        ToastUtil.show(this,errorMsg);

    }

}
