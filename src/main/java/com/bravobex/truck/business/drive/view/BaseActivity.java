/*
 * Base for data-bound activities. onCreate applies a theme, inflates the subclass layout through
 * data binding and binds the subclass view model to its variable. Unless turned off, it then
 * styles the status bar with ImmersionBar and sizes a padding view to the status bar height.
 * Subclasses supply the layout id, the binding variable id and the view model through the three
 * abstract methods.
 */
package com.bravobex.truck.business.drive.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bravobex.truck.R;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    protected T mViewDataBinding;

    protected V mViewModel;

    public ImmersionBar mImmersionBar;

    /**
     * 设置 是否更新状态栏
     */
    protected boolean isNeedNewStatus = true;

    /**
     * 设置 状态栏的前景色 黑与白
     */
    protected boolean isNeedStatusLightMode = true;

    /**
     * Override for set binding variable
     * 用作设置数据绑定变量的重写
     *
     * @return variable id
     */
    public abstract int getBindingVariable();

    /**
     * @return layout resource id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * @return the view model instance associated with this activity
     * 与此界面关联的视图模型实例
     */
    public abstract V getViewModel();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before performDataBinding calls setContentView, so the layout is inflated with this
        // theme.
        setTheme(R.style.AppThemeNoTitle);
        performDataBinding();
        // Both flags are read here, so a subclass has to change them before super.onCreate runs,
        // for example in a field initializer.
        if (isNeedNewStatus) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();

            View view = findViewById(R.id.paddingView);
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = getStatusBarHeight();
                if (isNeedStatusLightMode) {
                    view.setBackgroundColor(Color.WHITE);
                }
            }
        }
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    private void performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // A view model that a subclass assigned before onCreate is kept; getViewModel is only
        // asked when the field is still null.
        this.mViewModel = mViewModel == null ? getViewModel() : mViewModel;
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        mViewDataBinding.executePendingBindings();
    }

    /**
     * 跳转界面
     * @param pagerPath 路由传值地址
     */
    public void navigationTo(String pagerPath){
        // Opens the page registered for the path with no extras.
        ARouter.getInstance().build(pagerPath)
                .navigation();
    }

    /**
     *  获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's status_bar_height dimension; getIdentifier returns 0 when it is
        // absent, which leaves the result at 0.
        int resourceId = getResources().getIdentifier("status_bar_height","dimen","android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
