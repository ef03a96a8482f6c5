/*
 * Typed handle over vehicle_lock_fragment: door, lock and light images, a CustomLockAnimView, and
 * the rows and labels for lock, unlock and hornflashinglights, plus three bindable variables. The
 * variables are a LockFragment, a RemoteControlViewModel and a VehicleStatusBo; each has a getter
 * returning the stored field and an abstract setter left to a subclass, which owns writing the
 * field and any rebinding it triggers. The static inflate and bind methods all target
 * R.layout.vehicle_lock_fragment and default the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.remotecontrol.LockFragment;
import com.bravobex.truck.business.drive.view.widget.CustomLockAnimView;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;
import com.bravobex.truck.database.vehicle.VehicleStatusBo;

/**
 * Abstract: this class only holds widget references and variable fields, while a subclass
 * implements the setters and rebinding.
 */
public abstract class VehicleLockFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomLockAnimView ivAnimLock;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivFlDoor;

    @NonNull
    public final ImageView ivFlDoorClose;

    @NonNull
    public final ImageView ivFrDoor;

    @NonNull
    public final ImageView ivFrDoorClose;

    @NonNull
    public final ImageView ivHornflashinglights;

    @NonNull
    public final ImageView ivLightMove;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivRlDoor;

    @NonNull
    public final ImageView ivRlDoorClose;

    @NonNull
    public final ImageView ivRrDoor;

    @NonNull
    public final ImageView ivRrDoorClose;

    @NonNull
    public final ImageView ivUnlock;

    @NonNull
    public final LinearLayout llCommon;

    @NonNull
    public final LinearLayout lnlHornflashinglights;

    @NonNull
    public final LinearLayout lnlLock;

    @NonNull
    public final LinearLayout lnlUnlock;

    @NonNull
    public final TextView tvHornflashinglights;

    @NonNull
    public final TextView tvLock;

    @NonNull
    public final TextView tvUnlock;

    @Bindable
    protected LockFragment mLockFragment;

    @Bindable
    protected RemoteControlViewModel mViewModel;

    @Bindable
    protected VehicleStatusBo mStatusBo;

    /**
     * The subclass must pass views in exactly this order; many share the ImageView type, so a
     * swapped pair such as ivFlDoor and ivFlDoorClose would still compile and bind the wrong view.
     */
    protected VehicleLockFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomLockAnimView ivAnimLock, ImageView ivBg, ImageView ivFlDoor, ImageView ivFlDoorClose,
            ImageView ivFrDoor, ImageView ivFrDoorClose, ImageView ivHornflashinglights, ImageView ivLightMove,
            ImageView ivLock, ImageView ivRlDoor, ImageView ivRlDoorClose, ImageView ivRrDoor,
            ImageView ivRrDoorClose, ImageView ivUnlock, LinearLayout llCommon, LinearLayout lnlHornflashinglights,
            LinearLayout lnlLock, LinearLayout lnlUnlock, TextView tvHornflashinglights, TextView tvLock,
            TextView tvUnlock) {

        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnimLock = ivAnimLock;
        this.ivBg = ivBg;
        this.ivFlDoor = ivFlDoor;
        this.ivFlDoorClose = ivFlDoorClose;
        this.ivFrDoor = ivFrDoor;
        this.ivFrDoorClose = ivFrDoorClose;
        this.ivHornflashinglights = ivHornflashinglights;
        this.ivLightMove = ivLightMove;
        this.ivLock = ivLock;
        this.ivRlDoor = ivRlDoor;
        this.ivRlDoorClose = ivRlDoorClose;
        this.ivRrDoor = ivRrDoor;
        this.ivRrDoorClose = ivRrDoorClose;
        this.ivUnlock = ivUnlock;
        this.llCommon = llCommon;
        this.lnlHornflashinglights = lnlHornflashinglights;
        this.lnlLock = lnlLock;
        this.lnlUnlock = lnlUnlock;
        this.tvHornflashinglights = tvHornflashinglights;
        this.tvLock = tvLock;
        this.tvUnlock = tvUnlock;
    }

    /**
     * Returns the stored field as is; null before any setLockFragment call.
     */
    @Nullable
    public LockFragment getLockFragment() {

        return mLockFragment;
    }

    /**
     * The subclass stores the fragment in mLockFragment so getLockFragment can return it; null
     * clears it.
     */
    public abstract void setLockFragment(@Nullable LockFragment LockFragment);

    @Nullable
    public RemoteControlViewModel getViewModel() {

        return mViewModel;
    }

    /**
     * The subclass stores the model in mViewModel; null clears it.
     */
    public abstract void setViewModel(@Nullable RemoteControlViewModel viewModel);

    @Nullable
    public VehicleStatusBo getStatusBo() {

        return mStatusBo;
    }

    /**
     * The subclass stores the status in mStatusBo; null clears it.
     */
    public abstract void setStatusBo(@Nullable VehicleStatusBo statusBo);

    @NonNull
    public static VehicleLockFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {

        // Passes the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VehicleLockFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {

        // Inflates R.layout.vehicle_lock_fragment with the given component through inflateInternal
        // and casts the returned binding to this type.
        return (VehicleLockFragmentBinding)ViewDataBinding.<VehicleLockFragmentBinding>inflateInternal(inflater, R.layout.vehicle_lock_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static VehicleLockFragmentBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent and without attaching; the caller attaches getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VehicleLockFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // Same path as the four-argument overload with root fixed to null and attachToRoot to
        // false.
        return (VehicleLockFragmentBinding)ViewDataBinding.<VehicleLockFragmentBinding>inflateInternal(inflater, R.layout.vehicle_lock_fragment, null, false, component);
    }

    public static VehicleLockFragmentBinding bind(@NonNull View view) {

        // Wraps an existing view tree inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleLockFragmentBinding bind(@NonNull View view, @Nullable Object component) {

        // The layout id tells ViewDataBinding.bind which binding to build for the view; the cast
        // assumes it returns one for this layout.
        return (VehicleLockFragmentBinding)bind(component, view, R.layout.vehicle_lock_fragment);
    }
}
