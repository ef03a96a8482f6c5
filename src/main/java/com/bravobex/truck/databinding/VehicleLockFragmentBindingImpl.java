/*
 * Connects the vehicle lock screen to a VehicleStatusBo and a LockFragment. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later consumes those
 * bits to set door image visibility and the lock and unlock texts. Three click listeners, each
 * built with its own id, are handed this binding and lead back to _internalCallbackOnClick, which
 * turns the id into a startScyPwdVerify call on the fragment. mDirtyFlags is shared between the
 * setters and the binding pass and is only touched while synchronized on the instance.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.truck.R;

/**
 * Implements the click callback listener so that the three listener objects created in the
 * constructor can all report back into this one binding.
 */
public class VehicleLockFragmentBindingImpl extends VehicleLockFragmentBinding implements com.bravobex.truck.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions; mapBindings puts each one at the given
        // slot, which is why the constructor reads bindings[14] to bindings[21].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 14);
        sViewsWithIds.put(R.id.iv_light_move, 15);
        sViewsWithIds.put(R.id.iv_anim_lock, 16);
        sViewsWithIds.put(R.id.ll_common, 17);
        sViewsWithIds.put(R.id.iv_unlock, 18);
        sViewsWithIds.put(R.id.iv_hornflashinglights, 19);
        sViewsWithIds.put(R.id.tv_hornflashinglights, 20);
        sViewsWithIds.put(R.id.iv_lock, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    public VehicleLockFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, slots 0 to 21. The root sits at slot 0, tagged
        // views at 1 to 13, and the id-only views from sViewsWithIds at 14 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private VehicleLockFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bravobex.truck.business.drive.view.widget.CustomLockAnimView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings found these views through their binding tags; the tags are cleared once the
        // references are stored in fields.
        this.ivFlDoor.setTag(null);
        this.ivFlDoorClose.setTag(null);
        this.ivFrDoor.setTag(null);
        this.ivFrDoorClose.setTag(null);
        this.ivRlDoor.setTag(null);
        this.ivRlDoorClose.setTag(null);
        this.ivRrDoor.setTag(null);
        this.ivRrDoorClose.setTag(null);
        this.lnlHornflashinglights.setTag(null);
        this.lnlLock.setTag(null);
        this.lnlUnlock.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLock.setTag(null);
        this.tvUnlock.setTag(null);
        // Links the root view back to this binding, so the binding can later be looked up from the
        // view with DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback3 = new com.bravobex.truck.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.bravobex.truck.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.bravobex.truck.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view and listener is in place, so the first binding pass sees
        // flag 0x8 and sets up everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes both the 0x9 status mask and the 0x8
                // listener check in executeBindings, so every branch runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has flagged work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the variable ids 5, 4 and 23 that this layout accepts; any other id
        // returns false and stores nothing.
        boolean variableSet = true;
        if (5 == variableId) {
            setStatusBo((com.bravobex.truck.database.vehicle.VehicleStatusBo) variable);
        }
        else if (4 == variableId) {
            setLockFragment((com.bravobex.truck.business.drive.view.remotecontrol.LockFragment) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusBo(@Nullable com.bravobex.truck.database.vehicle.VehicleStatusBo StatusBo) {
        this.mStatusBo = StatusBo;
        synchronized(this) {
            // Bit 0x1 marks a status change; executeBindings tests it through the mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLockFragment(@Nullable com.bravobex.truck.business.drive.view.remotecontrol.LockFragment LockFragment) {
        this.mLockFragment = LockFragment;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2. The click callbacks read mLockFragment
            // at click time, so a new fragment takes effect without the listeners being set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravobex.truck.database.vehicle.VehicleStatusBo statusBo = mStatusBo;
        java.lang.String tvLockAndroidControlUtilsInt0 = null;
        int statusBoDrvDoorLockSts = 0;
        int statusBoRrDoorSts = 0;
        com.bravobex.truck.business.drive.view.remotecontrol.LockFragment lockFragment = mLockFragment;
        java.lang.String tvUnlockAndroidControlUtilsInt1 = null;
        int ivRrDoorVisibiletvLockAndroidControlUtilsInt0tvLockAndroidControlUtilsInt10 = 0;
        int ivRrDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0 = 0;
        int ivFlDoorVisibility = 0;
        int ivFlDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0 = 0;
        int ivRlDoorVisibility = 0;
        int ivRlDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0 = 0;
        int ivFrDoorVisibility = 0;
        int ivFrDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0 = 0;
        int statusBoDriverDoorSts = 0;
        int statusBoRlDoorSts = 0;
        int statusBoPassengerDoorSts = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null statusBo every status stays 0. tvLock then gets its first string,
                // tvUnlock its plain string, and all four closed-door images are shown.
                if (statusBo != null) {
                    // read statusBo.drvDoorLockSts
                    statusBoDrvDoorLockSts = statusBo.getDrvDoorLockSts();
                    // read statusBo.rrDoorSts
                    statusBoRrDoorSts = statusBo.getRrDoorSts();
                    // read statusBo.driverDoorSts
                    statusBoDriverDoorSts = statusBo.getDriverDoorSts();
                    // read statusBo.rlDoorSts
                    statusBoRlDoorSts = statusBo.getRlDoorSts();
                    // read statusBo.passengerDoorSts
                    statusBoPassengerDoorSts = statusBo.getPassengerDoorSts();
                }


                // Example: drvDoorLockSts 0 gives tvLock its first string and tvUnlock its plain
                // one, and 1 gives the reverse. Any other value, such as 2, gives both plain
                // strings.
                tvLockAndroidControlUtilsInt0 = statusBoDrvDoorLockSts == 0 ? "已闭锁" : "闭锁";
                tvUnlockAndroidControlUtilsInt1 = statusBoDrvDoorLockSts == 1 ? "已解锁" : "解锁";
                // a door shows as open when its status is 1, otherwise the closed image is shown
                ivRrDoorVisibiletvLockAndroidControlUtilsInt0tvLockAndroidControlUtilsInt10 = statusBoRrDoorSts == 1 ? View.VISIBLE : View.GONE;
                // Each open and closed pair is an exact complement, so exactly one image per door
                // is visible. For example, rrDoorSts 1 shows ivRrDoor and hides ivRrDoorClose,
                // while 0 or 2 does the opposite.
                ivRrDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0 = statusBoRrDoorSts != 1 ? View.VISIBLE : View.GONE;
                // driverDoorSts drives the front-left pair and passengerDoorSts the front-right
                // pair.
                ivFlDoorVisibility = statusBoDriverDoorSts == 1 ? View.VISIBLE : View.GONE;
                ivFlDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0 = statusBoDriverDoorSts != 1 ? View.VISIBLE : View.GONE;
                ivRlDoorVisibility = statusBoRlDoorSts == 1 ? View.VISIBLE : View.GONE;
                ivRlDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0 = statusBoRlDoorSts != 1 ? View.VISIBLE : View.GONE;
                ivFrDoorVisibility = statusBoPassengerDoorSts == 1 ? View.VISIBLE : View.GONE;
                ivFrDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0 = statusBoPassengerDoorSts != 1 ? View.VISIBLE : View.GONE;
        }

        // Views are written only when the status changed or after a full invalidate, which matches
        // the mask used to compute the values above.
        if ((dirtyFlags & 0x9L) != 0) {

            this.ivFlDoor.setVisibility(ivFlDoorVisibility);
            this.ivFlDoorClose.setVisibility(ivFlDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0);
            this.ivFrDoor.setVisibility(ivFrDoorVisibility);
            this.ivFrDoorClose.setVisibility(ivFrDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0);
            this.ivRlDoor.setVisibility(ivRlDoorVisibility);
            this.ivRlDoorClose.setVisibility(ivRlDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0);
            this.ivRrDoor.setVisibility(ivRrDoorVisibiletvLockAndroidControlUtilsInt0tvLockAndroidControlUtilsInt10);
            this.ivRrDoorClose.setVisibility(ivRrDoorCloseAndroidControlUtilsInt1AndroidControlUtilsInt0Anci0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLock, tvLockAndroidControlUtilsInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnlock, tvUnlockAndroidControlUtilsInt1);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on the first pass and after
        // later full invalidations, but not on status changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.lnlHornflashinglights.setOnClickListener(mCallback2);
            this.lnlLock.setOnClickListener(mCallback3);
            this.lnlUnlock.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Mapping of ids to buttons: 1 is lnlUnlock and calls startScyPwdVerify(1), 2 is
        // lnlHornflashinglights and calls 5, and 3 is lnlLock and calls 2.
        switch(sourceId) {
            case 1: {
                // lockFragment != null
                boolean lockFragmentJavaLangObjectNull = false;
                // lockFragment
                com.bravobex.truck.business.drive.view.remotecontrol.LockFragment lockFragment = mLockFragment;



                lockFragmentJavaLangObjectNull = (lockFragment) != (null);
                // If no LockFragment has been set, the click is ignored.
                if (lockFragmentJavaLangObjectNull) {


                    lockFragment.startScyPwdVerify(1);
                }
                break;
            }
            case 2: {
                // lockFragment != null
                boolean lockFragmentJavaLangObjectNull = false;
                // lockFragment
                com.bravobex.truck.business.drive.view.remotecontrol.LockFragment lockFragment = mLockFragment;



                lockFragmentJavaLangObjectNull = (lockFragment) != (null);
                if (lockFragmentJavaLangObjectNull) {


                    lockFragment.startScyPwdVerify(5);
                }
                break;
            }
            case 3: {
                // lockFragment != null
                boolean lockFragmentJavaLangObjectNull = false;
                // lockFragment
                com.bravobex.truck.business.drive.view.remotecontrol.LockFragment lockFragment = mLockFragment;



                lockFragmentJavaLangObjectNull = (lockFragment) != (null);
                if (lockFragmentJavaLangObjectNull) {


                    lockFragment.startScyPwdVerify(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
