/*
 * Base for data-bound fragments that inflate their layout once, reuse that root on later view
 * creations, and bind the subclass view model with this fragment as lifecycle owner. It also holds
 * the checks that run before a remote vehicle command. startScyPwdVerify checks the network, the
 * login and a registered vehicle. It then either passes a cached password straight to the
 * subclass's startOperation or shows a password prompt whose result ends in the same call.
 */
package com.bravobex.truck.business.drive.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.router.VehicleRouterManager;
import com.bravobex.truck.business.drive.view.widget.scypwd.ScyPwdUtil;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.SecurityUtils;
import com.bravobex.truck.tools.ToastUtil;

import javax.inject.Inject;

public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel>
    extends Fragment {

    /**
     * Kept across onDestroyView, so a fragment coming back from the back stack gets the same view
     * tree and binding.
     */
    private View mRootView;
    protected T mViewDataBinding;
    protected V mViewModel;

    /**
     * Filled by BaseFragment_MembersInjector.injectMFactory.
     */
    @Inject
    public ViewModelFactory mFactory;
    private FragmentActivity mActivity;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity stays null for a host that is not a FragmentActivity, and onDetach clears it,
        // so getBaseActivity returns null outside the attached period.
        if (context instanceof FragmentActivity) {
            this.mActivity = (FragmentActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked before any view exists, so getViewModel must be able to return the model at
        // onCreate time; onViewCreated binds this same instance.
        mViewModel = getViewModel();
        // 统一不显示操作按钮
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 只创建一次根布局，重复进入时复用已有 View
        if (mRootView == null) {
            mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            mRootView = mViewDataBinding.getRoot();
        }

        return mRootView;
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Runs on every view creation, including reused roots, so the model variable and the
        // lifecycle owner are set again each time.
        super.onViewCreated(view, savedInstanceState);
        //noinspection unchecked,unused
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        //noinspection unchecked
        mViewDataBinding.setLifecycleOwner(this);
        mViewDataBinding.executePendingBindings();
    }

   public   FragmentActivity getBaseActivity(){
        return   mActivity;
    }


    /**
     * @return layout resource id
     */
    @LayoutRes
    public abstract int getLayoutId();


    /**
     * @return the view model instance associated with this fragment
     * 与该片段相关联的视图模型实例
     */
    public abstract V getViewModel();

    /**
     * Override for set binding variable
     * 覆盖集绑定变量
     *
     * @return variable id
     */
    public abstract int getBindingVariable();

    /*
    * Fragment 依附状态回调接口
    * */
    public interface Callback {
        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }


    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    /**
     * 跳转界面
     * @param pagerPath 路由传值地址
     */
    public void navigationTo(String pagerPath){
        ARouter.getInstance().build(pagerPath)
                .navigation();
    }

    /**
     * 启动口令
     */
    public void startScyPwdVerify(int operation){
        // With no network, a fixed toast is shown on the application context and nothing else
        // happens.
        if(!CommonUtils.isNetworkConnected(getContext())){
            ToastUtil.showToast(AppContext.getInstance().getApplicationContext(), "\u672a\u68c0\u6d4b\u5230\u53ef\u7528\u7684\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            return;
        }
        // A user who is not signed in is sent to the login screen, and no operation starts.
        if (!AppConfig.getInstance().isSSOLogin()) {
            ClickUtil.goToLoginActivity(getContext());
        } else {
            //已经登录， 检查有没有注册车辆
            if (!isCarRegistered()) {
                return;
            }
            //安全口令仍有效时直接执行，不再弹出口令框
            Log.d("BaseFragment", "base isScyPwdVaild is :" + AppCache.getInstance().isScyPwdVaild());
            // Cached password path. Mode 1 sends SecurityUtils.md5 of getVin() followed by
            // getTokenId(); mode 0 sends the stored password. For example, with isFpControl false
            // this becomes startOperation(operation, storedPwd, 0).
            if (AppCache.getInstance().isScyPwdVaild()) {
                String pwd = null;
                int mode;
                if(AppCache.getInstance().isFpControl()) {
                    mode = 1;
                    String message = AppConfig.getInstance().getVin() + AppConfig.getInstance().getTokenId();
                    pwd = SecurityUtils.md5(message);
                } else {
                    mode = 0;
                    pwd = AppCache.getInstance().getScyPwd();
                }

                startOperation(operation, pwd, mode);

                return;
            }
            // Otherwise the prompt is set up in R.id.main_content_area of the host activity, and
            // its listener forwards the entered password and control type to startOperation with
            // the original operation.
            ScyPwdUtil scyPwdUtil = ScyPwdUtil.getInstance(getActivity());
            scyPwdUtil.initScyPwd(R.id.main_content_area);
            scyPwdUtil.setSafetyPasswordUtilListener((pwd, controlType) -> {
                startOperation(operation,pwd,controlType);
            });
            // The open-finger action only opens the security password page; no operation starts
            // from it.
            scyPwdUtil.setOpenFingerListener(() -> {
                navigationTo(VehicleRouterManager.SETTING_SECURITY_PASSWORD);
            });

        }

    }
    /**
     * 口令验证
     */
    public abstract void startOperation(int operation, String pwd, int controlType);

    /**
     * 弹出提示：暂未注册车辆
     */
    public void showNoCarErrorDialog() {
        CommonDialog noCarErrorDialog = new CommonDialog(getBaseActivity(), R.style.ActionSheetDialogStyle);
        // Neither an outside touch nor the back key cancels the dialog.
        noCarErrorDialog.setCanceledOnTouchOutside(false);
        noCarErrorDialog.setCancelable(false);
        noCarErrorDialog.show();
        noCarErrorDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // The left handler adds no action of its own; the right one opens the VIN
                // identification page.
                navigationTo(VehicleRouterManager.VIN_IDENTIFICATION_ACTIVITY);
            }



        });
        noCarErrorDialog.setContentStr("\u60a8\u7684\u5e10\u53f7\u4e0b\u5c1a\u65e0\u8f66\u8f86\uff0c\u8bf7\u5148\u5230\u6211\u7684-\u6211\u7684\u8f66\u8f86\u4e2d\u6dfb\u52a0\u8f66\u8f86");
        noCarErrorDialog.setDialogBtnStr("\u7a0d\u540e\u518d\u8bf4", "\u53bb\u6dfb\u52a0");
    }
    /**
     * 判断车辆，有没有添加车辆
     */
    public boolean isCarRegistered() {
        // Has a side effect: a missing current vehicle also shows the no-vehicle dialog, so
        // callers only need to return on false.
        boolean isCarRegistered = AppCache.getInstance().getCurVehicleInfo() != null;
        if (!isCarRegistered) {
            showNoCarErrorDialog();
        }
        return isCarRegistered;
    }

}
