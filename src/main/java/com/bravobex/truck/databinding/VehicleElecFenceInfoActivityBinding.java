/*
 * Holds typed references to the views of the fence info layout, among them the map view, the name
 * and radius texts, the enable switch image and the update button. It also holds three bound
 * variables: the screen, the view model and the fence entity. Each variable has a getter that
 * reads a protected bindable field and an abstract setter that a subclass implements, so that
 * field is the state the two share. Static inflate and bind overloads create the binding from the
 * info layout. When no component is given, they forward to the component-taking form with the
 * default component.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;
import com.bravobex.truck.business.drive.view.elecfence.ElecfenceInfoActivity;
import com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel;

/**
 * Abstract so that the subclass decides which views each variable change refreshes. The eighteen
 * view fields are final and are set once, in the constructor.
 */
public abstract class VehicleElecFenceInfoActivityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout elecfenceInfoView;
    @NonNull
    public final TextView etCenterElecfenceinfo;
    @NonNull
    public final FrameLayout flElecfende;
    @NonNull
    public final ImageView ivElecfenceKeyboard;
    @NonNull
    public final ImageView ivSwith;
    @NonNull
    public final LinearLayout layoutCustomTitle;
    @NonNull
    public final MapView mapviewElecfenceinfo;
    @NonNull
    public final View paddingView;
    @NonNull
    public final RelativeLayout rllActivityEleKeyboard;
    @NonNull
    public final RelativeLayout rllElcfenceinfo;
    @NonNull
    public final TextView textviewLine;
    @NonNull
    public final View titleLine;
    @NonNull
    public final TextView tvCenter;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameElcfenceinfo;
    @NonNull
    public final TextView tvRadius;
    @NonNull
    public final TextView tvRadiusElecfenceinfo;
    @NonNull
    public final Button updateElecfence;
    /**
     * Null until setFenceVM has stored a view model.
     */
    @Nullable
    public ElecfenceViewModel getFenceVM() {
        return mFenceVM;
    }
    /**
     * The implementation stores into the protected field that the getter returns.
     */
    public abstract void setFenceVM(@Nullable ElecfenceViewModel fenceVM);
    /**
     * Null until setFenceInfoActivity has stored a screen.
     */
    @Nullable
    public ElecfenceInfoActivity getFenceInfoActivity() {
        return mFenceInfoActivity;
    }
    public abstract void setFenceInfoActivity(@Nullable ElecfenceInfoActivity fenceInfoActivity);
    /**
     * Null until setFenceItem has stored an entity.
     */
    @Nullable
    public ElecfenceEntity getFenceItem() {
        return mFenceItem;
    }
    /**
     * The implementation stores the entity in the protected field that the getter returns.
     */
    public abstract void setFenceItem(@Nullable ElecfenceEntity fenceItem);
    /**
     * The views arrive already cast and are stored one-for-one in the matching final fields. The
     * order must match the subclass's casts: there are seven TextView parameters, and swapping any
     * two would compile but bind the wrong text, for example showing the radius in the name field.
     */
    protected VehicleElecFenceInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout elecfenceInfoView, TextView etCenterElecfenceinfo, FrameLayout flElecfende,
        ImageView ivElecfenceKeyboard, ImageView ivSwith, LinearLayout layoutCustomTitle, MapView mapviewElecfenceinfo,
        View paddingView, RelativeLayout rllActivityEleKeyboard, RelativeLayout rllElcfenceinfo,
        TextView textviewLine, View titleLine, TextView tvCenter, TextView tvName, TextView tvNameElcfenceinfo,
        TextView tvRadius, TextView tvRadiusElecfenceinfo, Button updateElecfence
    ) {
        super( _bindingComponent, _root, _localFieldCount );
        this.elecfenceInfoView = elecfenceInfoView;
        this.etCenterElecfenceinfo = etCenterElecfenceinfo;
        this.flElecfende = flElecfende;
        this.ivElecfenceKeyboard = ivElecfenceKeyboard;
        this.ivSwith = ivSwith;
        this.layoutCustomTitle = layoutCustomTitle;
        this.mapviewElecfenceinfo = mapviewElecfenceinfo;
        this.paddingView = paddingView;
        this.rllActivityEleKeyboard = rllActivityEleKeyboard;
        this.rllElcfenceinfo = rllElcfenceinfo;
        this.textviewLine = textviewLine;
        this.titleLine = titleLine;
        this.tvCenter = tvCenter;
        this.tvName = tvName;
        this.tvNameElcfenceinfo = tvNameElcfenceinfo;
        this.tvRadius = tvRadius;
        this.tvRadiusElecfenceinfo = tvRadiusElecfenceinfo;
        this.updateElecfence = updateElecfence;
    }
    /**
     * Shared by getFenceVM and the subclass's setter; bindable so change notifications can refer
     * to it.
     */
    @Bindable
    protected ElecfenceViewModel mFenceVM;
    /**
     * Shared by getFenceInfoActivity and the subclass's setter.
     */
    @Bindable
    protected ElecfenceInfoActivity mFenceInfoActivity;
    /**
     * Shared by getFenceItem and the subclass's setter; it is the entity the subclass reads the
     * name, radius and validity from.
     */
    @Bindable
    protected ElecfenceEntity mFenceItem;
    /**
     * Inflates without a parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static VehicleElecFenceInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleElecFenceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated tree detached from any view
        // group.
        return ViewDataBinding.<VehicleElecFenceInfoActivityBinding>inflateInternal(inflater, R.layout.vehicle_elec_fence_info_activity, null, false, component);
    }
    @NonNull
    public static VehicleElecFenceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; the binding is returned
        // in either case.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleElecFenceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VehicleElecFenceInfoActivityBinding>inflateInternal(inflater, R.layout.vehicle_elec_fence_info_activity, root, attachToRoot, component);
    }
    /**
     * Wraps a view that already shows the info layout instead of inflating a new one.
     */
    public static VehicleElecFenceInfoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VehicleElecFenceInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this layout id is of this type.
        return (VehicleElecFenceInfoActivityBinding)bind(component, view, R.layout.vehicle_elec_fence_info_activity);
    }
}
