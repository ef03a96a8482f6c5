/*
 * Binds the diagnose fragment layout. It attaches click listeners to the history button and to a
 * second clickable text view, and it shows or hides two result panels depending on whether a last
 * diagnose report is set. Setters record which input changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs are marked. Clicks go through _internalCallbackOnClick, which reads
 * mDiagnoseFrag at click time, so the fragment can be set or replaced after the listeners are
 * attached.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.truck.R;

/**
 * Implementing Listener lets each OnClickListener adapter call back into _internalCallbackOnClick
 * with its own source id.
 */
public class VehicleDiagnoseFragmentBindingImpl extends VehicleDiagnoseFragmentBinding implements com.bravobex.truck.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, using slots 5 to 17; slots 0 to 4 hold
     * the root and the four other views this class writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.diagnose_score, 5);
        sViewsWithIds.put(R.id.diagnose_car_img, 6);
        sViewsWithIds.put(R.id.diagnose_anim, 7);
        sViewsWithIds.put(R.id.diagnose_car_img2, 8);
        sViewsWithIds.put(R.id.tv_diagnose_count, 9);
        sViewsWithIds.put(R.id.diagnose_recyclerView, 10);
        sViewsWithIds.put(R.id.lnl_diagnose_time, 11);
        sViewsWithIds.put(R.id.tv_diagnose_time_1, 12);
        sViewsWithIds.put(R.id.tv_diagnose_time_2, 13);
        sViewsWithIds.put(R.id.lnl_explation, 14);
        sViewsWithIds.put(R.id.tv_hint, 15);
        sViewsWithIds.put(R.id.tv_order, 16);
        sViewsWithIds.put(R.id.tv_diagnose_time, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept private because the base class exposes no field for it; it receives mCallback18, which
     * starts a diagnose.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public VehicleDiagnoseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array length, one past the highest slot index of 17 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private VehicleDiagnoseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags on the five views in slots 0 to 4, once mapBindings has used them to
        // fill those slots.
        this.btnDiagnoseHistory.setTag(null);
        this.lnlResult.setTag(null);
        this.lnlResultNew.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.bravobex.truck.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.bravobex.truck.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass, which attaches the listeners and sets both panel
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all flag, inside both the 0x8 listener mask and the 0xc
                // visibility mask, so a single pass updates every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter that marks a bit; setDiagnoseVM marks none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matched is the one the setter reports through notifyPropertyChanged, where it
        // reports one; an unknown id returns false and changes nothing.
        if (2 == variableId) {
            setDiagnoseFrag((com.bravobex.truck.business.drive.view.diagnose.DiagnoseFragment) variable);
        }
        else if (7 == variableId) {
            setDiagnoseVM((com.bravobex.truck.business.drive.viewmodel.DiagnoseViewModel) variable);
        }
        else if (8 == variableId) {
            setLastDiagnose((com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiagnoseFrag(@Nullable com.bravobex.truck.business.drive.view.diagnose.DiagnoseFragment DiagnoseFrag) {
        this.mDiagnoseFrag = DiagnoseFrag;
        synchronized(this) {
            // No block in executeBindings checks bit 0x1, so the rebind it requests changes no
            // view; only the click callbacks read the fragment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setDiagnoseVM(@Nullable com.bravobex.truck.business.drive.viewmodel.DiagnoseViewModel DiagnoseVM) {
        // Only stores the reference, with no dirty bit, notification or rebind, because no view in
        // this layout reads the view model.
        this.mDiagnoseVM = DiagnoseVM;
    }
    public void setLastDiagnose(@Nullable com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity LastDiagnose) {
        this.mLastDiagnose = LastDiagnose;
        synchronized(this) {
            // 0x4 lies inside the 0xc mask, so the next pass recomputes both panel visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is tracked, so no change in a bound object
        // can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets fresh
        // bits and gets its own rebind, instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int lastDiagnoseMBindingUtilIntegerLnlResultAndroidPlusOneCompatIntegerLnlResultUtilLnlErrorAndroidViewGONEAndroidViewVISIBLE = 0;
        int lastDiagnoseMBindingUtilIntegerLnlResultNewAndroidPlusOneCompatIntegerLnlResultNewUtilLnlErrorAndroidViewVISIBLEAndroidViewGONE = 0;
        com.bravobex.truck.business.drive.view.diagnose.DiagnoseFragment diagnoseFrag = mDiagnoseFrag;
        com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity lastDiagnose = mLastDiagnose;
        boolean lastDiagnoseMBindingUtilBooleanLnlResultPlusOneCompatBooleanLnlResultUtilLnlError = false;
        boolean lastDiagnoseMBindingUtilBooleanLnlResultNewPlusOneCompatBooleanLnlResultNewUtilLnlError = false;

        // Runs when lastDiagnose changed (0x4) or on a full invalidate (0x8). With lastDiagnose
        // null, the first boolean is true and the second false, which maps both lnlResult and
        // lnlResultNew to VISIBLE; with a report set, both become GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read lastDiagnose == null
                    lastDiagnoseMBindingUtilBooleanLnlResultPlusOneCompatBooleanLnlResultUtilLnlError = (lastDiagnose) == (null);
                    // read lastDiagnose != null
                    lastDiagnoseMBindingUtilBooleanLnlResultNewPlusOneCompatBooleanLnlResultNewUtilLnlError = (lastDiagnose) != (null);
            if((dirtyFlags & 0xcL) != 0) {
                // Records the branch taken in the local copy only, as 0x20 for null and 0x10
                // otherwise, matching the flag mapping at the end of the class.
                if(lastDiagnoseMBindingUtilBooleanLnlResultPlusOneCompatBooleanLnlResultUtilLnlError) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(lastDiagnoseMBindingUtilBooleanLnlResultNewPlusOneCompatBooleanLnlResultNewUtilLnlError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read lastDiagnose != null ? View.GONE : View.VISIBLE
                lastDiagnoseMBindingUtilIntegerLnlResultAndroidPlusOneCompatIntegerLnlResultUtilLnlErrorAndroidViewGONEAndroidViewVISIBLE = ((lastDiagnoseMBindingUtilBooleanLnlResultPlusOneCompatBooleanLnlResultUtilLnlError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read lastDiagnose == null ? View.VISIBLE : View.GONE
                lastDiagnoseMBindingUtilIntegerLnlResultNewAndroidPlusOneCompatIntegerLnlResultNewUtilLnlErrorAndroidViewVISIBLEAndroidViewGONE = ((lastDiagnoseMBindingUtilBooleanLnlResultNewPlusOneCompatBooleanLnlResultNewUtilLnlError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full invalidate, which the constructor performs; they
        // need no reattaching when the fragment changes because they look it up at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnDiagnoseHistory.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
        }
        // Uses the same mask as the computation above, so the default values of 0 are never
        // applied without first being computed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.lnlResult.setVisibility(lastDiagnoseMBindingUtilIntegerLnlResultAndroidPlusOneCompatIntegerLnlResultUtilLnlErrorAndroidViewGONEAndroidViewVISIBLE);
            this.lnlResultNew.setVisibility(lastDiagnoseMBindingUtilIntegerLnlResultNewAndroidPlusOneCompatIntegerLnlResultNewUtilLnlErrorAndroidViewVISIBLEAndroidViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 comes from btnDiagnoseHistory and opens the history route; id 2 comes from
        // mboundView2 and starts a diagnose.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // diagnoseFrag
                com.bravobex.truck.business.drive.view.diagnose.DiagnoseFragment diagnoseFrag = mDiagnoseFrag;
                // diagnoseFrag != null
                boolean diagnoseFragJavaLangObjectNull = false;



                // Reading the field once keeps the null check and the call on the same reference
                // even if setDiagnoseFrag runs on another thread; if no fragment is set, the click
                // does nothing.
                diagnoseFragJavaLangObjectNull = (diagnoseFrag) != (null);
                if (diagnoseFragJavaLangObjectNull) {









                    diagnoseFrag.navigationTo("/vehicle/diagnose/history");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // diagnoseFrag
                com.bravobex.truck.business.drive.view.diagnose.DiagnoseFragment diagnoseFrag = mDiagnoseFrag;
                // diagnoseFrag != null
                boolean diagnoseFragJavaLangObjectNull = false;



                // Same single read and null guard, so a click before setDiagnoseFrag is ignored.
                diagnoseFragJavaLangObjectNull = (diagnoseFrag) != (null);
                if (diagnoseFragJavaLangObjectNull) {




                    diagnoseFrag.startDiagnose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diagnoseFrag
        flag 1 (0x2L): diagnoseVM
        flag 2 (0x4L): lastDiagnose
        flag 3 (0x8L): null
        flag 4 (0x10L): lastDiagnose != null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): lastDiagnose != null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): lastDiagnose == null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): lastDiagnose == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
