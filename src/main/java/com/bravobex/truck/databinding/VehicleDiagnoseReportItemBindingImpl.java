/*
 * Fills the five text views of one diagnosis report row from item.bean. setItem stores the item,
 * sets dirty bit 0x1, reports the change and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings, run later by the base class, takes and clears the bits under the lock and, if
 * either bit is set, copies the bean's five strings into the views. No field is observed, so a
 * bean changed in place shows only after setItem or invalidateAll runs again.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows one checked item of a diagnosis report: system and item name, current and normal value,
 * and the advice, all read from item.bean.
 */
public class VehicleDiagnoseReportItemBindingImpl extends VehicleDiagnoseReportItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child view has a binding expression, so all are found by their binding_N tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VehicleDiagnoseReportItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root and slots 1 to 5 are the text views, found by their
        // binding_N tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VehicleDiagnoseReportItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: 5 is advice, 3 current value, 2 item name, 4 normal
        // value, 1 system name.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding_N tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvReportAdvice.setTag(null);
        this.tvReportCurVal.setTag(null);
        this.tvReportItemName.setTag(null);
        this.tvReportNormalVal.setTag(null);
        this.tvReportSysName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the texts even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 15: item
        if (15 == variableId) {
            setItem((com.bravobex.truck.business.drive.view.diagnose.DiagnoseReportCategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bravobex.truck.business.drive.view.diagnose.DiagnoseReportCategoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; for example, right after construction the
            // flags become 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 15, the same id setVariable accepts, to any property-change
        // callbacks registered on this binding.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock, so a setItem during the pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravobex.truck.business.drive.view.diagnose.DiagnoseReportCategoryItem item = mItem;
        com.bravobex.truck.business.drive.data.bean.DiagnoseReportDetailBean itemBean = null;
        java.lang.String itemBeanSysN = null;
        java.lang.String itemBeanItemN = null;
        java.lang.String itemBeanCurVal = null;
        java.lang.String itemBeanNormalVal = null;
        java.lang.String itemBeanOAdvice = null;

        // Either bit means all five texts are recomputed; there is no per-view bit.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.bean
                    itemBean = item.getBean();
                }


                if (itemBean != null) {
                    // read item.bean.sysN
                    itemBeanSysN = itemBean.getSysN();
                    // read item.bean.itemN
                    itemBeanItemN = itemBean.getItemN();
                    // read item.bean.curVal
                    itemBeanCurVal = itemBean.getCurVal();
                    // read item.bean.normalVal
                    itemBeanNormalVal = itemBean.getNormalVal();
                    // read item.bean.oAdvice
                    itemBeanOAdvice = itemBean.getoAdvice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever the read block ran. A null item or bean leaves all five strings null,
            // so the row is blanked rather than keeping the previous item's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportAdvice, itemBeanOAdvice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportCurVal, itemBeanCurVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportItemName, itemBeanItemN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportNormalVal, itemBeanNormalVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportSysName, itemBeanSysN);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
