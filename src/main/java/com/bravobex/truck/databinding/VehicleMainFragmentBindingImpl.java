/*
 * Binds the vehicle main fragment layout. The constructor pulls 24 views out of the inflated
 * hierarchy, clears their binding tags and creates eight click callbacks. executeBindings then
 * pushes state into the views. A RemoteControlStatusBean decides whether customFloatView is shown,
 * and every click reaches the VehicleMainFragment through _internalCallbackOnClick, which switches
 * on the callback's source id. Setters mark bits in mDirtyFlags under the instance lock and
 * request a rebind, and executeBindings snapshots and clears those bits before acting on them.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.R;

public class VehicleMainFragmentBindingImpl extends VehicleMainFragmentBinding implements com.bravobex.truck.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IDs fill slots 10 to 23 of the bindings array, while slots 0 to 9 are filled from the
        // layout's binding tags, which are the ten views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 10);
        sViewsWithIds.put(R.id.ib_message, 11);
        sViewsWithIds.put(R.id.tv_vehicle_select, 12);
        sViewsWithIds.put(R.id.iv_vehicle_select, 13);
        sViewsWithIds.put(R.id.tab_area, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.main_content_area, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
        sViewsWithIds.put(R.id.tv_upload_time, 18);
        sViewsWithIds.put(R.id.ll_refresh_vehicle, 19);
        sViewsWithIds.put(R.id.iv_refresh_vehicle, 20);
        sViewsWithIds.put(R.id.vehicle_not_support_iov_layout, 21);
        sViewsWithIds.put(R.id.car_image, 22);
        sViewsWithIds.put(R.id.car_number_list, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks root and fills a 24-slot array, one slot per bound view, before the
     * private constructor casts each slot to its field type.
     */
    public VehicleMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private VehicleMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the base binding's
        // constructor, and localFieldCount 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ListView) bindings[23]
            , (com.bravobex.truck.business.drive.view.widget.VehicleCustomFloatView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // Clears the tags the layout used to mark these views for mapBindings, leaving them free
        // for app code.
        this.customFloatView.setTag(null);
        this.driveTruck.setTag(null);
        this.ivVehicleHelp.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderTruck.setTag(null);
        this.registerTruck.setTag(null);
        this.rllElecfence.setTag(null);
        this.rllMessage.setTag(null);
        this.rllVehicleSelect.setTag(null);
        this.tvRefreshVehicle.setTag(null);
        // Stores this binding on the root so a later bind or getBinding on that root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback11 = new com.bravobex.truck.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.bravobex.truck.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.bravobex.truck.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.bravobex.truck.generated.callback.OnClickListener(this, 8);
        mCallback10 = new com.bravobex.truck.generated.callback.OnClickListener(this, 6);
        mCallback9 = new com.bravobex.truck.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.bravobex.truck.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.bravobex.truck.generated.callback.OnClickListener(this, 1);
        // Sets only the full-invalidation bit 0x8, so the first pass attaches every listener and
        // computes the float view's visibility from a still-null controlStatus.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops pending bits; 0x8 alone suffices because
                // both masks tested in executeBindings, 0xc and 0x8, include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A 0x1 bit left by setMainFragment counts as pending even though executeBindings does
            // no view work for it alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a wrong object type for a known id
        // fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (18 == variableId) {
            setMainFragment((com.bravobex.truck.business.drive.view.VehicleMainFragment) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel) variable);
        }
        else if (3 == variableId) {
            setControlStatus((com.bravobex.truck.base.bean.RemoteControlStatusBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainFragment(@Nullable com.bravobex.truck.business.drive.view.VehicleMainFragment MainFragment) {
        // The click handlers read this field when clicked, so the new fragment serves the next
        // click even before the requested rebind runs.
        this.mMainFragment = MainFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit, notification or rebind, and executeBindings never
     * reads it.
     */
    @Override
    public void setViewModel(@Nullable com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setControlStatus(@Nullable com.bravobex.truck.base.bean.RemoteControlStatusBean ControlStatus) {
        this.mControlStatus = ControlStatus;
        synchronized(this) {
            // Bit 0x4 makes executeBindings recompute customFloatView's visibility from the new
            // status.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because localFieldCount is 0, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock makes the snapshot atomic: a setter running while
        // views update sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when controlStatus is null, so a missing bean is treated like any status other
        // than -1.
        int viewModelStatus = 0;
        com.bravobex.truck.business.drive.view.VehicleMainFragment mainFragment = mMainFragment;
        com.bravobex.truck.base.bean.RemoteControlStatusBean controlStatus = mControlStatus;
        boolean controlStatusValid = false;
        int customFloatViewVisibilityCustomReleaseModelGoneViewGone = 0;

        // 0xc covers controlStatus (0x4) and full invalidation (0x8), so a change of mainFragment
        // alone skips this block.
        if ((dirtyFlags & 0xcL) != 0) {



                if (controlStatus != null) {
                    // read controlStatus.status
                    viewModelStatus = controlStatus.getStatus();
                }


                // read controlStatus.status == -1
                controlStatusValid = (viewModelStatus) == (-1);
            if((dirtyFlags & 0xcL) != 0) {
                if(controlStatusValid) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read controlStatus.status == -1 ? View.GONE : View.VISIBLE
                customFloatViewVisibilityCustomReleaseModelGoneViewGone = ((controlStatusValid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: status -1 hides the float view with View.GONE, while status 0, 2 or a null bean
        // leaves it View.VISIBLE.
        if ((0xcL & dirtyFlags) != 0) {

            this.customFloatView.setVisibility(customFloatViewVisibilityCustomReleaseModelGoneViewGone);
        }
        // Runs only on a full invalidation, normally once from the constructor, because the
        // listeners never need replacing.
        if ((dirtyFlags & 0x8L) != 0) {

            this.driveTruck.setOnClickListener(mCallback12);
            this.ivVehicleHelp.setOnClickListener(mCallback8);
            this.orderTruck.setOnClickListener(mCallback10);
            this.registerTruck.setOnClickListener(mCallback11);
            this.rllElecfence.setOnClickListener(mCallback6);
            this.rllMessage.setOnClickListener(mCallback5);
            this.rllVehicleSelect.setOnClickListener(mCallback7);
            this.tvRefreshVehicle.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids outside 1 to 8 match no case and the click is ignored.
        switch(sourceId) {
            // Id 7 is mCallback11 on registerTruck and opens the VIN identification route.
            case 7: {
                // localize variables for thread safety
                // mainFragment != null
                boolean mainFragmentJavaLangObjectNull1 = false;
                // mainFragment
                com.bravobex.truck.business.drive.view.VehicleMainFragment mainFragment1 = mMainFragment;


                // The field was copied to a local once, so a concurrent setMainFragment(null)
                // cannot slip between check and call; with no fragment the click does nothing.
                mainFragmentJavaLangObjectNull1 = (mainFragment1) != (null);
                if (mainFragmentJavaLangObjectNull1) {


                        mainFragment1.navigationTo("/vin/identification/activity");
                }
                break;
            }
            // Id 4 is mCallback8 on ivVehicleHelp.
            case 4: {
                // localize variables for thread safety
                // mainFragment != null
                boolean mainFragmentJavaLangObjectNull2 = false;
                // mainFragment
                com.bravobex.truck.business.drive.view.VehicleMainFragment mainFragment2 = mMainFragment;


                mainFragmentJavaLangObjectNull2 = (mainFragment2) != (null);
                if (mainFragmentJavaLangObjectNull2) {


                        mainFragment2.launchDescriptionActivity();
                }
                break;
            }
            // Id 2 is mCallback6 on rllElecfence and opens the map activity route.
            case 2: {
                // localize variables for thread safety
                // mainFragment != null
                boolean mainFragmentJavaLangObjectNull3 = false;
                // mainFragment
                com.bravobex.truck.business.drive.view.VehicleMainFragment mainFragment3 = mMainFragment;


                mainFragmentJavaLangObjectNull3 = (mainFragment3) != (null);
                if (mainFragmentJavaLangObjectNull3) {


                        mainFragment3.navigationTo("/vehicle/map/mapActivity");
                }
                break;
            }
            // Id 8 is mCallback12 on driveTruck.
            case 8: {
                // localize variables for thread safety
                // mainFragment != null
                boolean mainFragmentJavaLangObjectNull4 = false;
                // mainFragment
                com.bravobex.truck.business.drive.view.VehicleMainFragment mainFragment4 = mMainFragment;


                mainFragmentJavaLangObjectNull4 = (mainFragment4) != (null);
                if (mainFragmentJavaLangObjectNull4) {


                        mainFragment4.launchDriveH5();
                }
                break;
            }
            // Id 6 is mCallback10 on orderTruck.
            case 6: {
                // localize variables for thread safety
                // mainFragment != null
                boolean mainFragmentJavaLangObjectNull5 = false;
                // mainFragment
                com.bravobex.truck.business.drive.view.VehicleMainFragment mainFragment5 = mMainFragment;


                mainFragmentJavaLangObjectNull5 = (mainFragment5) != (null);
                if (mainFragmentJavaLangObjectNull5) {


                        mainFragment5.launchOrderH5();
                }
                break;
            }
            // Id 5 is mCallback9 on tvRefreshVehicle.
            case 5: {
                // localize variables for thread safety
                // mainFragment != null
                boolean mainFragmentJavaLangObjectNull6 = false;
                // mainFragment
                com.bravobex.truck.business.drive.view.VehicleMainFragment mainFragment6 = mMainFragment;


                mainFragmentJavaLangObjectNull6 = (mainFragment6) != (null);
                if (mainFragmentJavaLangObjectNull6) {


                        mainFragment6.showRefreshAlert();
                }
                break;
            }
            // Id 3 is mCallback7 on rllVehicleSelect.
            case 3: {
                // localize variables for thread safety
                // mainFragment != null
                boolean mainFragmentJavaLangObjectNull7 = false;
                // mainFragment
                com.bravobex.truck.business.drive.view.VehicleMainFragment mainFragment7 = mMainFragment;


                mainFragmentJavaLangObjectNull7 = (mainFragment7) != (null);
                if (mainFragmentJavaLangObjectNull7) {


                        mainFragment7.onClickVehicleSelect();
                }
                break;
            }
            // Id 1 is mCallback5 on rllMessage and opens the message overview route.
            case 1: {
                // localize variables for thread safety
                // mainFragment != null
                boolean mainFragmentJavaLangObjectNull8 = false;
                // mainFragment
                com.bravobex.truck.business.drive.view.VehicleMainFragment mainFragment8 = mMainFragment;


                mainFragmentJavaLangObjectNull8 = (mainFragment8) != (null);
                if (mainFragmentJavaLangObjectNull8) {



                        mainFragment8.navigationTo("/vehicle/message/overview/activity");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainFragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): controlStatus
        flag 3 (0x8L): null
        flag 4 (0x10L): controlStatus.status == -1 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): controlStatus.status == -1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
