/*
 * Keeps the engine control screen's labels and taps in step with its bound objects. setStatusBo
 * and setControlFragment store their value, set a dirty bit and request a rebind. executeBindings
 * reads isEngineOn from the status object to choose the two button labels, and installs the two
 * click callbacks only when the invalidate-all bit is set. Taps on the close and open areas come
 * back through _internalCallbackOnClick with source ids 1 and 2, which call startScyPwdVerify on
 * the current fragment with 16 or 15. The view model is only stored.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.truck.R;

public class VehicleEngineFragmentBindingImpl extends VehicleEngineFragmentBinding implements com.bravobex.truck.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id take slots 5 to 14 of the fifteen-slot array; slots 0 to 4 hold
        // the root and the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.rll_f_engine, 5);
        sViewsWithIds.put(R.id.vehicle_status_iv, 6);
        sViewsWithIds.put(R.id.vehicle_tire_iv, 7);
        sViewsWithIds.put(R.id.car_main_view, 8);
        sViewsWithIds.put(R.id.engine_car_body, 9);
        sViewsWithIds.put(R.id.iv_fl_door_close, 10);
        sViewsWithIds.put(R.id.iv_fr_door_close, 11);
        sViewsWithIds.put(R.id.iv_rl_door_close, 12);
        sViewsWithIds.put(R.id.iv_rr_door_close, 13);
        sViewsWithIds.put(R.id.iv_engine_move, 14);
    }
    /**
     * One listener per tappable area, created once in the constructor; each carries the source id
     * that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public VehicleEngineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VehicleEngineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.engineCloseArea.setTag(null);
        this.engineOpenArea.setTag(null);
        this.rllEngineBg.setTag(null);
        this.tvCloseEngine.setTag(null);
        this.tvOpenEngine.setTag(null);
        setRootTag(root);
        // Id 1 goes to the close area and id 2 to the open area in executeBindings; these numbers
        // must match the switch cases.
        mCallback19 = new com.bravobex.truck.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.bravobex.truck.generated.callback.OnClickListener(this, 2);
        // Sets only 0x8, the one bit that makes executeBindings attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces pending bits; 0x8 alone already reaches both the label block
                // (0x9) and the listener block.
                mDirtyFlags = 0x8L;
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
        // 5: statusBo, 13: controlFragment, 23: viewModel
        if (5 == variableId) {
            setStatusBo((com.bravobex.truck.database.vehicle.VehicleStatusBo) variable);
        }
        else if (13 == variableId) {
            setControlFragment((com.bravobex.truck.business.drive.view.remotecontrol.EngineFragment) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatusBo(@Nullable com.bravobex.truck.database.vehicle.VehicleStatusBo StatusBo) {
        this.mStatusBo = StatusBo;
        synchronized(this) {
            // Bit 0x1 makes the next pass choose the labels again from the new status.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setControlFragment(@Nullable com.bravobex.truck.business.drive.view.remotecontrol.EngineFragment ControlFragment) {
        this.mControlFragment = ControlFragment;
        synchronized(this) {
            // executeBindings tests only 0x9 and 0x8, so a new fragment changes no view; clicks
            // still reach it because the callback reads mControlFragment at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel ViewModel) {
        // Only stores the reference: no bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.bravobex.truck.database.vehicle.VehicleStatusBo statusBo = mStatusBo;
        com.bravobex.truck.business.drive.view.remotecontrol.EngineFragment controlFragment = mControlFragment;
        java.lang.String statusBoTextStatus = null;
        boolean statusFlag = false;
        java.lang.String statusBoTextAction = null;

        // 0x9 is the status bit plus invalidate-all; a null statusBo leaves statusFlag false.
        if ((dirtyFlags & 0x9L) != 0) {

                if (statusBo != null) {
                    // read statusBo.isEngineOn()
                    statusFlag = statusBo.isEngineOn();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(statusFlag) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read statusFlag ? "已开启" : "开启"
                statusBoTextAction = statusFlag ? "已开启" : "开启";
                // read statusFlag ? "关闭" : "已关闭"
                statusBoTextStatus = statusFlag ? "关闭" : "已关闭";
        }
        // Runs only when invalidateAll has set 0x8, as at construction; the callbacks look up the
        // fragment at tap time, so they need no refresh afterwards.
        if ((dirtyFlags & 0x8L) != 0) {

            this.engineCloseArea.setOnClickListener(mCallback19);
            this.engineOpenArea.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCloseEngine, statusBoTextStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenEngine, statusBoTextAction);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // controlFragment != null
        boolean controlFragmentJavaLangObjectNull = false;
        // controlFragment
        com.bravobex.truck.business.drive.view.remotecontrol.EngineFragment controlFragment = mControlFragment;

        // Any other source id matches no case and does nothing.
        switch(sourceId) {
            // engineOpenArea
            case 2: {
                // controlFragment != null
                controlFragmentJavaLangObjectNull = (controlFragment) != (null);
                if (controlFragmentJavaLangObjectNull) {
                    // The open area passes 15.
                    controlFragment.startScyPwdVerify(15);
                }
                break;
            }
            // engineCloseArea
            case 1: {
                // controlFragment != null
                controlFragmentJavaLangObjectNull = (controlFragment) != (null);
                if (controlFragmentJavaLangObjectNull) {
                    // The close area passes 16.
                    controlFragment.startScyPwdVerify(16);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to handle.
        return false;
    }

    /**
     * The all-ones start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: statusBo
        0x2L: controlFragment
        0x8L: invalidate all
        0x10L / 0x20L: statusBo.engineOn false / true, open text
        0x40L / 0x80L: statusBo.engineOn false / true, close text
    */
}
