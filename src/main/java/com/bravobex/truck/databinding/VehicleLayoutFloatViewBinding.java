/*
 * Typed handle over vehicle_layout_float_view: an image, a text and a button, plus one bindable
 * variable, an OnClickListener. Callers obtain it through the static inflate or bind methods,
 * which route through ViewDataBinding.inflateInternal or bind with
 * R.layout.vehicle_layout_float_view, then set the listener through the abstract setter a subclass
 * implements. getOnClickListener only returns what the last setOnClickListener stored, null until
 * one is set.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

public abstract class VehicleLayoutFloatViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView commonControlContentIv;

    @NonNull
    public final TextView commonControlContentTv;

    @NonNull
    public final Button commonControlFailBtn;

    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * Views arrive as image, text, button; the subclass must keep that order in its super call,
     * whatever slots they came from.
     */
    protected VehicleLayoutFloatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView commonControlContentIv, TextView commonControlContentTv, Button commonControlFailBtn) {

        super(_bindingComponent, _root, _localFieldCount);
        this.commonControlContentIv = commonControlContentIv;
        this.commonControlContentTv = commonControlContentTv;
        this.commonControlFailBtn = commonControlFailBtn;
    }

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {

        return mOnClickListener;
    }

    /**
     * Abstract so the subclass owns storing the listener; null clears any earlier one.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

    @NonNull
    public static VehicleLayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {

        // Passes the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VehicleLayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {

        // Inflates R.layout.vehicle_layout_float_view with the given component and casts the
        // result to this type.
        return (VehicleLayoutFloatViewBinding)ViewDataBinding.<VehicleLayoutFloatViewBinding>inflateInternal(inflater, R.layout.vehicle_layout_float_view, root, attachToRoot, component);
    }

    @NonNull
    public static VehicleLayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent and without attaching; the caller attaches getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VehicleLayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        return (VehicleLayoutFloatViewBinding)ViewDataBinding.<VehicleLayoutFloatViewBinding>inflateInternal(inflater, R.layout.vehicle_layout_float_view, null, false, component);
    }

    public static VehicleLayoutFloatViewBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleLayoutFloatViewBinding bind(@NonNull View view, @Nullable Object component) {

        // Builds the binding for a view already inflated from this layout.
        return (VehicleLayoutFloatViewBinding)bind(component, view, R.layout.vehicle_layout_float_view);
    }
}
