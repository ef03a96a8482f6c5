/*
 * Typed handle over the views of the vehicle_engine_setting_activity layout, with no bindable
 * variables, so callers reach each widget through a final field instead of looking it up by id.
 * Every static factory ends in the ViewDataBinding machinery: the inflate overloads inflate
 * R.layout.vehicle_engine_setting_activity through inflateInternal, while bind wraps a view tree
 * already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so a default set through
 * DataBindingUtil.setDefaultComponent reaches the binding without each caller passing it.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.widget.EngineSettingBar;

/**
 * Abstract: a subclass supplies the rebinding logic, while this class only holds the widget
 * references, each final and assigned once in the constructor.
 */
public abstract class VehicleEngineSettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EngineSettingBar engineSettingBar;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibLess;

    @NonNull
    public final ImageButton ibMore;

    @NonNull
    public final ImageView ivHolderBg;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final LinearLayout layoutCustomTitle;

    @NonNull
    public final LinearLayout lnlLess;

    @NonNull
    public final LinearLayout lnlMore;

    @NonNull
    public final View paddingView;

    @NonNull
    public final RelativeLayout rllTitleMap;

    @NonNull
    public final TextView rllTitleName;

    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView tvTime;

    /**
     * Stores each widget exactly as the subclass looked it up; the subclass must pass them in this
     * parameter order, and since several share a type (ibBack, ibLess and ibMore are all
     * ImageButtons) a swapped argument would still compile.
     */
    protected VehicleEngineSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit, EngineSettingBar engineSettingBar, ImageButton ibBack, ImageButton ibLess,
            ImageButton ibMore, ImageView ivHolderBg, ImageView ivTime, LinearLayout layoutCustomTitle,
            LinearLayout lnlLess, LinearLayout lnlMore, View paddingView, RelativeLayout rllTitleMap,
            TextView rllTitleName, View titleLine, TextView tvTime) {

        // _localFieldCount is the number of observable fields the binding tracks; the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.engineSettingBar = engineSettingBar;
        this.ibBack = ibBack;
        this.ibLess = ibLess;
        this.ibMore = ibMore;
        this.ivHolderBg = ivHolderBg;
        this.ivTime = ivTime;
        this.layoutCustomTitle = layoutCustomTitle;
        this.lnlLess = lnlLess;
        this.lnlMore = lnlMore;
        this.paddingView = paddingView;
        this.rllTitleMap = rllTitleMap;
        this.rllTitleName = rllTitleName;
        this.titleLine = titleLine;
        this.tvTime = tvTime;
    }

    /**
     * Inflates under root, attaching only when attachToRoot is true; root may be null, in which
     * case no parent is used to resolve the top view's layout params.
     */
    @NonNull
    public static VehicleEngineSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VehicleEngineSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // inflateInternal inflates the layout with the given component and returns the binding for
        // it, cast back to this type.
        return (VehicleEngineSettingActivityBinding)ViewDataBinding.<VehicleEngineSettingActivityBinding>inflateInternal(inflater, R.layout.vehicle_engine_setting_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller attaches getRoot() itself.
     */
    @NonNull
    public static VehicleEngineSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VehicleEngineSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // Same path as the four-argument overload with root fixed to null and attachToRoot to
        // false.
        return (VehicleEngineSettingActivityBinding)ViewDataBinding.<VehicleEngineSettingActivityBinding>inflateInternal(inflater, R.layout.vehicle_engine_setting_activity, null, false, component);
    }

    /**
     * Wraps an existing view tree inflated from this layout instead of inflating a new one.
     */
    public static VehicleEngineSettingActivityBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleEngineSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {

        // The layout id tells ViewDataBinding.bind which binding to build for the view; the cast
        // assumes it returns one for this layout.
        return (VehicleEngineSettingActivityBinding)bind(component, view, R.layout.vehicle_engine_setting_activity);
    }
}
