/*
 * Holds typed references to the views of the fence edit layout and to the screen object that
 * layout is bound to. It also offers static ways to create the binding, either by inflating that
 * layout or by wrapping a view that already shows it. A concrete subclass passes the resolved
 * views through the protected constructor and implements the setter for the bound screen. The
 * getter reads back from the same protected field. Each inflate and bind overload without a
 * component argument supplies the default binding component and forwards to the overload that
 * takes one.
 */
package com.bravobex.truck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.elecfence.ElecfenceEditActivity;

/**
 * Abstract so that the subclass decides how storing the bound screen schedules a rebind. The view
 * fields here are final and are set once, in the constructor.
 */
public abstract class VehicleElecFenceEditActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button btnElecfenceNameOrRadiusAppoint;
    @NonNull
    public final EditText etElecfenceNameOrRadiusEditorname;
    @NonNull
    public final EditText etElecfenceNameOrRadiusEditorradius;
    @NonNull
    public final ImageButton ibElecfenceNameOrRadiusTitleBack;
    @NonNull
    public final LinearLayout layoutCustomTitle;
    @NonNull
    public final View paddingView;
    @NonNull
    public final RelativeLayout rllTitleElecfenceNameOrRadius;
    @NonNull
    public final TextView rllTitleName;
    @NonNull
    public final View titleLine;
    @NonNull
    public final TextView tvElecfenceNameOrRadius;
    /**
     * Returns whatever the setter last stored, so it is null until a screen has been supplied.
     */
    @Nullable
    public ElecfenceEditActivity getFenceEditActivity() {
        return mFenceEditActivity;
    }
    /**
     * Implementations store the value in the protected field below, which the getter returns.
     */
    public abstract void setFenceEditActivity(@Nullable ElecfenceEditActivity fenceEditActivity);
    /**
     * Each view argument is stored unchanged in the final field of the same name. The subclass
     * must pass them in this exact order, because swapping the two EditText arguments would still
     * compile but would bind the name and radius editors the wrong way round.
     */
    protected VehicleElecFenceEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnElecfenceNameOrRadiusAppoint, EditText etElecfenceNameOrRadiusEditorname,
        EditText etElecfenceNameOrRadiusEditorradius, ImageButton ibElecfenceNameOrRadiusTitleBack,
        LinearLayout layoutCustomTitle, View paddingView, RelativeLayout rllTitleElecfenceNameOrRadius,
        TextView rllTitleName, View titleLine, TextView tvElecfenceNameOrRadius
    ) {
        super( _bindingComponent, _root, _localFieldCount );
        this.btnElecfenceNameOrRadiusAppoint = btnElecfenceNameOrRadiusAppoint;
        this.etElecfenceNameOrRadiusEditorname = etElecfenceNameOrRadiusEditorname;
        this.etElecfenceNameOrRadiusEditorradius = etElecfenceNameOrRadiusEditorradius;
        this.ibElecfenceNameOrRadiusTitleBack = ibElecfenceNameOrRadiusTitleBack;
        this.layoutCustomTitle = layoutCustomTitle;
        this.paddingView = paddingView;
        this.rllTitleElecfenceNameOrRadius = rllTitleElecfenceNameOrRadius;
        this.rllTitleName = rllTitleName;
        this.titleLine = titleLine;
        this.tvElecfenceNameOrRadius = tvElecfenceNameOrRadius;
    }
    /**
     * The bound screen, shared between the getter and the subclass's setter. It is null until set,
     * and it is marked bindable so property change notifications can refer to it.
     */
    @Bindable
    protected ElecfenceEditActivity mFenceEditActivity;
    /**
     * Inflates without a parent, so the returned root is not attached to any view group.
     */
    @NonNull
    public static VehicleElecFenceEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleElecFenceEditActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<VehicleElecFenceEditActivityBinding>inflateInternal(inflater, R.layout.vehicle_elec_fence_edit_activity, null, false, component);
    }
    @NonNull
    public static VehicleElecFenceEditActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; the binding is returned
        // in either case.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleElecFenceEditActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VehicleElecFenceEditActivityBinding>inflateInternal(inflater, R.layout.vehicle_elec_fence_edit_activity, root, attachToRoot, component);
    }
    /**
     * Wraps a view that already shows this layout instead of inflating a new one.
     */
    public static VehicleElecFenceEditActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VehicleElecFenceEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this layout id is of this type.
        return (VehicleElecFenceEditActivityBinding)bind(component, view, R.layout.vehicle_elec_fence_edit_activity);
    }
}
