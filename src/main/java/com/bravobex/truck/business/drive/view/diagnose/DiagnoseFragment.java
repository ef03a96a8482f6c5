/*
 * Vehicle diagnosis screen: it observes the view model's report list, treats the first report as
 * the latest one and binds it to the layout, which is also given the fragment itself.
 * startDiagnose shows a notice and starts a looping width animation on a second car image. A
 * Handler drives that animation by reposting itself every 10 ms until its messages are removed.
 * endSendDiagnose fills a RecyclerView with report categories and, when its layout animation ends,
 * switches to the result panel built from lastDiagnose. navigationTo forwards only when the
 * network, login and car-registration checks all pass.
 */
package com.bravobex.truck.business.drive.view.diagnose;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.data.bean.DiagnoseReportDetailBean;
import com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity;
import com.bravobex.truck.business.drive.view.BaseFragment;
import com.bravobex.truck.business.drive.view.ImageResourceMapper;
import com.bravobex.truck.business.drive.view.widget.MultiTypeAdapter;
import com.bravobex.truck.business.drive.viewmodel.DiagnoseViewModel;
import com.bravobex.truck.databinding.VehicleDiagnoseFragmentBinding;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.ToastUtil;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

@Route(path = "/vehicle/fragment/diagnose")
public class DiagnoseFragment extends BaseFragment<VehicleDiagnoseFragmentBinding, DiagnoseViewModel> {

    private static final String TAG = "DiagnoseFragment";

    private MultiTypeAdapter adapter;
    /**
     * Set only by the report-list observer; showRequestResultScore and showRequestResult read it
     * without a null check, so a non-empty list must have arrived first.
     */
    private DiagnoseReportEntity lastDiagnose;

    @Override
    public DiagnoseViewModel getViewModel() {
        return ViewModelProviders.of(this, mFactory).get(DiagnoseViewModel.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection after super.onAttach fills mFactory, which getViewModel needs.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView so the binding used here is already available.
        mViewDataBinding.diagnoseCarImg.setImageResource(ImageResourceMapper.getInstance().getImageId("diagnosis_img_car1"));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewDataBinding.setDiagnoseFrag(this);
        // Tied to the view lifecycle, so the observer stops at onDestroyView and is not added
        // twice when the view is recreated.
        mViewModel.getReportList().observe(getViewLifecycleOwner(), list -> {
            Log.d(TAG, "report list: " + (list == null) + ",isEmpty：" + list.isEmpty());
            if (!list.isEmpty()) {
                // An empty list leaves lastDiagnose and the bound data unchanged.
                lastDiagnose = list.get(0);
                Log.d(TAG, "last diagnose: " + lastDiagnose.toString());
                mViewDataBinding.setLastDiagnose(lastDiagnose);
                showRequestResultScore();
            }

        });
    }

    private void showRequestResultScore() {
        // The score is only written to the log; nothing on screen changes here.
        int score = Integer.valueOf(lastDiagnose.getScore());
        Log.d(TAG, "score: " + score);
    }

    private void showNullDiagnose() {
        mViewDataBinding.btnDiagnoseHistory.setVisibility(View.GONE);
        mViewDataBinding.lnlResult.setVisibility(View.GONE);
        mViewDataBinding.lnlExplation.setVisibility(View.GONE);
        mViewDataBinding.lnlResultNew.setVisibility(View.GONE);
    }

    // Animates the car image width back and forth between 0 and its max width
    Handler handler = new Handler() {
        // Step in pixels, kept across messages so the direction holds until a bound is crossed.
        int interval = 0;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int max = mViewDataBinding.diagnoseCarImg2.getMaxWidth();
            ViewGroup.LayoutParams lp = mViewDataBinding.diagnoseCarImg2.getLayoutParams();
            // Trace with max 300: widths rise 0, 5, …, 300, 305; at 305 the step flips to -5 and
            // widths fall back to 0, where it flips to +5 again. A width of MATCH_PARENT (-1) or
            // WRAP_CONTENT (-2) also counts as <= 0, so it becomes 4 or 3.
            if (lp.width > max) interval = -5;
            else if (lp.width <= 0) interval = 5;
            lp.width += interval;
            mViewDataBinding.diagnoseCarImg2.setLayoutParams(lp);
            // Reposts itself with what 0, so the loop runs until removeMessages(0) is called.
            sendEmptyMessageDelayed(0, 10);
        }
    };

    private void startDiagnoseAnim() {
        mViewDataBinding.diagnoseAnim.setVisibility(View.VISIBLE);
        mViewDataBinding.diagnoseCarImg2.setImageResource(ImageResourceMapper.getInstance().getImageId("diagnosis_img_car2"));
        // Clearing pending steps first stops a second call from starting a parallel loop that
        // would double the speed.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    private void stopDiagnoseAnim() {
        mViewDataBinding.diagnoseAnim.setVisibility(View.GONE);
        handler.removeMessages(0);
    }

    @Override
    public void onDestroyView() {
        // Removed before the view is torn down, so no queued step touches the destroyed binding.
        handler.removeMessages(0);
        super.onDestroyView();
    }

    public void startDiagnose() {
        Toast.makeText(getContext(), "后台开发中，敬请期待。", Toast.LENGTH_LONG).show();
        startDiagnoseAnim();
    }

    @SuppressLint("WrongConstant")
    private void endSendDiagnose(List<DiagnoseReportDetailBean> detailList) {
        // The later setLayoutManager and setAdapter calls replace the earlier ones, so the list
        // shown is the adapter filled with one DiagnoseReportCategoryItem per bean.
        mViewDataBinding.lnlResult.setVisibility(View.VISIBLE);
        mViewDataBinding.diagnoseRecyclerView.setVisibility(View.VISIBLE);
        mViewDataBinding.tvDiagnoseCount.setVisibility(View.GONE);
        RecyclerView recyclerView = mViewDataBinding.diagnoseRecyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new MultiTypeAdapter());
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.vehicle_list_anim);
        LayoutAnimationController mLayoutAnimationController = new LayoutAnimationController(anim);
        // The delay is a fraction of the item animation's duration, so each row starts 1.5
        // durations after the one before it, in list order.
        mLayoutAnimationController.setDelay(1.5f);
        mLayoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        recyclerView.setLayoutAnimation(mLayoutAnimationController);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MultiTypeAdapter();
        for (DiagnoseReportDetailBean bean : detailList) {
            Log.d(TAG, "detail list: :" + detailList.size());
            adapter.addItem(new DiagnoseReportCategoryItem(bean));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.e(TAG, "111");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.e(TAG, "222");
                showRequestResult();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.e(TAG, "333");
            }
        });
    }

    private void showRequestResult() {
        // Shows the history button and new result view and hides the old result and explanation
        // views; needs lastDiagnose set, and formats its check and send times with TimeUtils.
        mViewDataBinding.btnDiagnoseHistory.setVisibility(View.VISIBLE);
        mViewDataBinding.lnlResult.setVisibility(View.GONE);
        mViewDataBinding.lnlExplation.setVisibility(View.GONE);
        mViewDataBinding.lnlResultNew.setVisibility(View.VISIBLE);
        lastDiagnose.getScore();
        showRequestResultScore();
        mViewDataBinding.tvDiagnoseTime1.setText("本次检测依据 【" + TimeUtils.getTimeFullFormat(lastDiagnose.getCheckTime())+ "】"+" 的车况数据");
        mViewDataBinding.tvDiagnoseTime2.setText("检测时间 【" + TimeUtils.getTimeFullFormat(lastDiagnose.getSendTime()) + "】");
    }


    @Override
    public void navigationTo(String ARouterPath) {
        // The guards run in order and each one stops navigation: with no network a toast is shown,
        // without SSO login the login screen opens, and an unregistered car just returns.
        if (!CommonUtils.isNetworkConnected(getContext())) {
            ToastUtil.showToast(AppContext.getInstance().getApplicationContext(),"未检测到可用的网络，请检查网络设置");
            return;
        }
        if(!AppConfig.getInstance().isSSOLogin()){
            ClickUtil.goToLoginActivity(getContext());
            return;
        }
        if (!isCarRegistered()) {
            return;
        }
        super.navigationTo(ARouterPath);
    }

    @Override
    public int getBindingVariable() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_diagnose_fragment;
    }

    @Override
    public void startOperation(int id, String msg, int result) {

    }
}
