/*
 * Concrete binding for the map screen. It collects six views from the inflated layout, attaches
 * one click callback to the back button and forwards that click to the MapMainActivity variable.
 * setMapActivity marks bit 0x1 and requests a rebind, and invalidateAll marks 0x4. executeBindings
 * reads and clears the flags under the instance lock and attaches the listener only when 0x4 is
 * set. The map view model is stored but drives no view.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

/**
 * map 相关的布局
 */
public class VehicleMapMainActivityBindingImpl extends VehicleMapMainActivityBinding implements com.bravobex.truck.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IDs fill slots 2 to 5, while slot 0 is the root rllMapMainActivity and slot 1 is
        // rllBackMapActivity, both found through binding tags; these are the six slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapview_main_activity, 2);
        sViewsWithIds.put(R.id.rll_location_button_layout, 3);
        sViewsWithIds.put(R.id.iv_map_car_location, 4);
        sViewsWithIds.put(R.id.iv_map_my_location, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public VehicleMapMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VehicleMapMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.amap.api.maps.MapView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rllBackMapActivity.setTag(null);
        this.rllMapMainActivity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.bravobex.truck.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit executeBindings acts on, so each full invalidation reattaches the
                // back listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setMapActivity((com.bravobex.truck.business.drive.view.map.MapMainActivity) variable);
        }
        else if (25 == variableId) {
            setMapVM((com.bravobex.truck.business.drive.viewmodel.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is not rebuilt on change: the click handler reads mMapActivity at click time,
     * so the new activity handles the next tap.
     */
    @Override
    public void setMapActivity(@Nullable com.bravobex.truck.business.drive.view.map.MapMainActivity MapActivity) {
        this.mMapActivity = MapActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the reference; no dirty bit is set and executeBindings never reads it.
     */
    @Override
    public void setMapVM(@Nullable com.bravobex.truck.business.drive.viewmodel.MapViewModel MapVM) {
        this.mMapVM = MapVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravobex.truck.business.drive.view.map.MapMainActivity mapActivity = mMapActivity;

        if ((dirtyFlags & 0x4L) != 0) {

            this.rllBackMapActivity.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mapActivity != null
        boolean mapActivityJavaLangObjectNull = false;
        // mapActivity
        com.bravobex.truck.business.drive.view.map.MapMainActivity mapActivity = mMapActivity;


        // Copied to a local before the check so a concurrent reset to null cannot slip between
        // check and call; with no activity set, the back tap does nothing.
        mapActivityJavaLangObjectNull = (mapActivity) != (null);
        if (mapActivityJavaLangObjectNull) {




            mapActivity.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapActivity
        flag 1 (0x2L): mapVM
        flag 2 (0x4L): null
    flag mapping end*/
}
