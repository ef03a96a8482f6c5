/*
 * Shows a calendar of about one year and lets the user pick a date range, then returns it to the
 * caller as "startTime" and "endTime" extras in yyyy-M-d form. onCreate reads the incoming extras,
 * sets up the week header, and starts DateThread. That thread builds the day list off the UI
 * thread and posts it to handler, and showDateView then creates the picker adapter on the main
 * thread. Selection callbacks store the chosen dates in mDates and enable the title's right
 * button, which calls onExsitView to convert and return them.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.service.carmanage.view.sharecar.ActivityResultCode;
import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.BaseSelectDate;
import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.NavDataPicker;
import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.NavDateUtil;
import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.OnNavDateSelectListener;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 类名：CalendarActivity
 */

public class CalendarActivity extends BaseActivity {

    /**
     * WeekTitleAdapter shows WEEK_DAYS[position] in each header cell; the first entry is blank.
     */
    private static final String[] WEEK_DAYS = {"", "一", "二", "三", "四", "五", "六", "日"};
    private CalenderDatePickerAdapter mPickerAdapter;
    /**
     * Stays null until onDataSelected first fires; onExsitView reads the select states from it.
     */
    private List<? extends BaseSelectDate> mDates;
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.date_picker_calendar)
    NavDataPicker datePickerCalendar;
    private WeekTitleAdapter mWeekTitleAdapter;
    /**
     * Both hold yyyy-MM-dd strings from the launching intent and may be null. Only startTime is
     * used: it moves the grid start earlier and pins the selection's start.
     */
    private String startTime;
    private String endTime;

    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there. what 0 carries the List<CalenderDate> built by initAdapter.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                showDateView((List<CalenderDate>) msg.obj);
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.share_calendar_alayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Confirming stays disabled until a range is selected; onDateSelectCancel disables it
        // again.
        customTitle.setRightTextViewClickable(false);
        customTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onExsitView();
            }
        });
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        initTitleAdapter();
        // Building the date list for a whole year runs on a worker thread, and its result comes
        // back through handler.
        new DateThread().start();
    }

    private void onExsitView() {
        Intent intent = getIntent();
        // With no selection, finish runs without setResult, so the caller gets the default
        // canceled result and no extras.
        if (mDates != null && mDates.size() > 0){
            String startTime = null;
            String endTime = null;
            // select state 2: start, 3: end, 4: start and end on the same day
            for(int i = 0;i<mDates.size();i++){
                Calendar calendar = mDates.get(i).getDate();
                if( mDates.get(i).getSelectState() == 2){
                    // MONTH is zero-based, hence the +1. Fields are not zero-padded, so month
                    // index 2 and day 5 give "<year>-3-5".
                    startTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) +
                            "-" +  calendar.get(Calendar.DAY_OF_MONTH);
                }else if( mDates.get(i).getSelectState() == 3){
                    endTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) +
                            "-" +  calendar.get(Calendar.DAY_OF_MONTH);
                }else if( mDates.get(i).getSelectState() == 4){
                    startTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) +
                            "-" +  calendar.get(Calendar.DAY_OF_MONTH);
                    endTime = startTime;
                }
            }
            // If no item has state 2, 3 or 4, the matching extra is put as null.
            intent.putExtra("startTime",startTime);
            intent.putExtra("endTime",endTime);
            setResult(ActivityResultCode.SHARE_CALENDAR_BACK,intent);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initTitleAdapter() {
        mWeekTitleAdapter = new WeekTitleAdapter(this, WEEK_DAYS);
        datePickerCalendar.setTitleAdapter(mWeekTitleAdapter);
    }

    @SuppressLint("CheckResult")
    private void initAdapter() {
        // Runs on DateThread, not the UI thread.
        Calendar cal = Calendar.getInstance();
        if(!StringUtils.isEmpty(startTime)){
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(TimeUtils.stringToDate(startTime,"yyyy-MM-dd"));
            // Keeps the earlier of now and startTime, so a past startTime moves the grid back to
            // its month while a future one leaves the grid at the current month.
            if (cal.compareTo(calendar) >= 0){
                cal = calendar;
            }
        }
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        Calendar start = Calendar.getInstance();
        // Day 0 rolls back to the last day of the previous month, because Calendar is lenient. For
        // month index 4, start is the last day of index 3 this year and end is the same day next
        // year.
        start.set(year,month,0);
        Calendar end = Calendar.getInstance();
        end.set(year + 1,month,0);
        NavDateUtil<CalenderDate> dateUtil = new NavDateUtil<>();
        try {
            // Both caught exceptions are only printed, so no message is posted and the picker is
            // never filled.
            List<CalenderDate> mDetailDateList = dateUtil.getNavDateRange(start, end, CalenderDate.class,false);
            Calendar today = Calendar.getInstance();
            // The same-day check comes first because compareTo uses full timestamps, and today's
            // entry could otherwise sort before now and be disabled. Earlier days are disabled;
            // today and later days are enabled.
            for (CalenderDate d : mDetailDateList) {
                if (d.getDate() != null && isSameDay(d.getDate(),today)) {
                    d.setEnable(true);
                }else if (d.getDate() != null && d.getDate().compareTo(today) < 0){
                    d.setEnable(false);
                }else {
                    d.setEnable(true);
                }
            }
            // Hands the list to the main thread, since views may only be touched there.
            Message message = new Message();
            message.obj = mDetailDateList;
            message.what = 0;
            handler.sendMessage(message);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from handleMessage on the UI thread.
     */
    private void showDateView(List<CalenderDate> mDetailDateList) {
        mPickerAdapter = new CalenderDatePickerAdapter(this);
        mPickerAdapter.setDateList(mDetailDateList);
        mPickerAdapter.setSelectMode(1);
        mPickerAdapter.setOnDateSelectListener(new OnNavDateSelectListener() {
            @Override
            public void onDataSelected(List<? extends BaseSelectDate> selectedDates) {
                customTitle.setRightTextViewClickable(true);
                mDates = selectedDates;
            }

            @Override
            public void onDateSelectCancel(Calendar selectedDate) {
                customTitle.setRightTextViewClickable(false);
                setStartSelectTime(selectedDate);
            }
        });
        // The start is pinned before the adapter is attached to the picker.
        setStartSelectTime(null);
        datePickerCalendar.setDataPickerAdapter(mPickerAdapter);
    }

    /**
     * A non-empty startTime always wins and shows no toast. Otherwise a non-null cancelled date
     * becomes the new start, and the user is asked to pick an end date. With neither, nothing
     * happens.
     */
    private void setStartSelectTime(Calendar selectedDate){
        if(!StringUtils.isEmpty(startTime)){
            Calendar departtureTime = new GregorianCalendar();
            departtureTime.setTime(TimeUtils.stringToDate(startTime,"yyyy-MM-dd"));
            mPickerAdapter.setStartDate(departtureTime);
        }else if(selectedDate != null){
            ToastUtil.showToast(this,"请选择结束日期");
            mPickerAdapter.setStartDate(selectedDate);
        }
    }

    /**
     * Compares only year, month and day, ignoring the time of day.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Waits 200 ms before building the list. An interrupt is only printed, and the build still
     * runs.
     */
    private class DateThread extends Thread{

        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            initAdapter();
        }
    }
}
