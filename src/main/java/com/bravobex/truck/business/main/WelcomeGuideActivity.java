/*
 * Shows a three-page swipeable introduction and then hands over to MainActivity. onCreate sets up
 * the window and status bar, then initView inflates the three pages into viewList. UserPageAdapter
 * serves those pages to the ViewPager by position, while a page listener moves the selected dot
 * among img1, img2 and img3. The button on the last page records in preferences that the guide has
 * been seen, starts MainActivity and finishes this activity.
 */
package com.bravobex.truck.business.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.service.TruckService;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class WelcomeGuideActivity extends Activity {

    private Context mContext;
    private ViewPager pager;
    /**
     * Page views owned for the adapter. Positions index straight into this list, so its order is
     * the page order.
     */
    private ArrayList<View> viewList;

    private RelativeLayout guide1;
    private RelativeLayout guide2;
    private RelativeLayout guide3;
    private RelativeLayout guide4;

    public ImageView img1;
    public ImageView img2;
    public ImageView img3;

    public TruckService truckService;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the framework throws once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);
        // mContext must be set before initView, since the inflater there uses it.
        this.mContext = this;
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        initView();
    }

    private void initView() {
        viewList = new ArrayList<View>();

        pager = (ViewPager)findViewById(R.id.main_userguide_viewpager);
        //滑动指示页
        img1 = findViewById(R.id.img_1);
        img2 = findViewById(R.id.img_2);
        img3 = findViewById(R.id.img_3);

        // Inflated with a null parent, so the pages get their layout params only when the
        // ViewPager adds them in instantiateItem.
        guide1 =(RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.userguide_page1_vlayout, null);
        guide2 =(RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.userguide_page2_vlayout, null);
        guide3 =(RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.userguide_page3_vlayout, null);


        viewList.add(guide1);
        viewList.add(guide2);
        viewList.add(guide3);

        UserPageAdapter adapter = new UserPageAdapter();
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        // A limit equal to the page count (3) keeps all pages alive on either side of the current
        // one, so they are not torn down and re-added while swiping.
        pager.setOffscreenPageLimit(viewList.size());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Each index sets exactly one dot to the selected drawable and the other two to
                // unselected. Only positions 0 to 2 are handled, matching the three pages in
                // viewList.
                if(i==0){
                    img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_welcome_guide_sel));
                    img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_welcome_guide_unsel));
                    img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_welcome_guide_unsel));
                }
                if(i==1){
                    img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_welcome_guide_unsel));
                    img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_welcome_guide_sel));
                    img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_welcome_guide_unsel));
                }
                if(i==2){
                    img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_welcome_guide_unsel));
                    img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_welcome_guide_unsel));
                    img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_welcome_guide_sel));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //点击进入主页面
        guide3.findViewById(R.id.goto_app_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_OK only has an effect if the caller started this activity for a result.
                setResult(RESULT_OK);
                Log.e("WelcomeGuideActivity","点击进入主页面");
                // Writing FALSE under this file and key marks the guide as seen. Any code that
                // decides whether to show the guide must read the same file and key names, or the
                // guide will appear again.
                PreferenceHelper preferenceHelper = new PreferenceHelper(mContext, "haval_UserguideFile_20171215");
                preferenceHelper.putValue("haval_isFirst_20171215","FALSE");
                Intent intent = new Intent();
                intent.setClass(WelcomeGuideActivity.this,MainActivity.class);
                startActivity(intent);
                // Finishing here keeps Back in MainActivity from returning to the guide.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    private class UserPageAdapter extends PagerAdapter {
        public UserPageAdapter() {
        }
        @Override
        public int getCount() {
            return viewList.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in viewList, so instantiateItem can
            // re-add the same instance later.
            container.removeView(viewList.get(position));
        }
        @Override
        public int getItemPosition(Object object) {
            // The default PagerAdapter result is POSITION_UNCHANGED, so notifyDataSetChanged would
            // neither move nor drop any page.
            return super.getItemPosition(object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the page view itself as the key object, which is why isViewFromObject can
            // compare by identity.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

}
