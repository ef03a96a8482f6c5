/*
 * Binds one row of the diagnosis history. setItem stores a DiagnoseHistoryItem, sets a dirty bit
 * and requests a rebind. executeBindings then reads the item's bean, summary text and click
 * listener. From these it formats the score and creation time, sets three TextViews and wraps the
 * listener on the root. One OnClickListenerImpl per binding is kept and reused across rebinds.
 * When a row is reused for another item, only its target listener changes.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.truck.R;

/**
 * Shows one diagnosis report of the history: its score, the summary text (item.contentString) and
 * the report time; a row click goes to item.onClickListener.
 */
public class VehicleDiagnoseHistoryItemBindingImpl extends VehicleDiagnoseHistoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slots 1 to 3 are the three bound TextViews, found by binding tag,
        // and the two icons take slots 4 and 5.
        sIncludes = null;
        // The two icons have ids but no expressions; they follow the three bound texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_elecfencealarmlist, 4);
        sViewsWithIds.put(R.id.iv_right_elecfencealarmlist, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on first need and then reused, so rebinding a recycled row does not allocate a new
     * wrapper each time.
     */
    private OnClickListenerImpl mItemOnClickListenerOnClickAndroidViewViewOnClickListener;

    public VehicleDiagnoseHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three tagged TextViews and two id-mapped icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VehicleDiagnoseHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the three bound TextViews after mapBindings has used them to
        // locate those views.
        this.tvItemElecfencealarmlist.setTag(null);
        this.tvTimeElecfencealarmlist.setTag(null);
        this.tvTypeItemMessagetype.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit; executeBindings tests mask 0x3, so this bit
                // alone causes every view to be set.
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
            setItem((com.bravobex.truck.business.drive.view.diagnose.DiagnoseHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the item as changed. Calling this with the same item again still triggers a
     * full pass, because no equality check is made.
     */
    public void setItem(@Nullable com.bravobex.truck.business.drive.view.diagnose.DiagnoseHistoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item and its derived values are read into locals, so a concurrent setItem cannot mix
        // values from two items within one pass.
        com.bravobex.truck.business.drive.view.diagnose.DiagnoseHistoryItem item = mItem;
        com.bravobex.truck.business.drive.data.bean.DiagnoseReportBean itemBean = null;
        java.lang.String itemContentString = null;
        int itemBeanScore = 0;
        long itemBeanCreateTime = 0;
        java.lang.String itemBeanScoreString = null;
        java.lang.String itemBeanCreateTimeString = null;
        android.view.View.OnClickListener itemOnClickListener = null;
        VehicleDiagnoseHistoryItemBindingImpl.OnClickListenerImpl itemOnClickListenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the item bit and the full-rebind bit, so either one recomputes all
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value keeps its default: null text and listener, score 0
                // and time 0.
                if (item != null) {
                    // read item.bean
                    itemBean = item.getBean();
                    // read item.contentString
                    itemContentString = item.getContentString();
                    // read item.onClickListener
                    itemOnClickListener = item.getOnClickListener();
                }


                // If the bean is null, the score stays 0 and the time stays 0. The score text is
                // then 0 followed by the fixed suffix, and the time is epoch zero formatted as
                // yyyy-MM-dd HH:mm in the device's time zone. createTime is taken as milliseconds,
                // so 0 shows the epoch start rather than an empty field.
                if (itemBean != null) {
                    // read item.bean.score
                    itemBeanScore = itemBean.getScore();
                    // read item.bean.createTime
                    itemBeanCreateTime = itemBean.getCreateTime();
                }


                // read (item.bean.score) + ("分")
                itemBeanScoreString = (itemBeanScore) + ("分");
                // read DateFormat.format("yyyy-MM-dd HH:mm", item.bean.createTime)
                itemBeanCreateTimeString = android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", itemBeanCreateTime).toString();

                // Without a listener the wrapper stays null, and the root gets a null listener,
                // which removes any earlier click handling from a recycled row.
                if (itemOnClickListener != null) {
                    // read item.onClickListener::onClick
                    itemOnClickListenerOnClickAndroidViewViewOnClickListener = mItemOnClickListenerOnClickAndroidViewViewOnClickListener;
                    // The cached wrapper is created only once per binding.
                    if (itemOnClickListenerOnClickAndroidViewViewOnClickListener == null) {
                        itemOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mItemOnClickListenerOnClickAndroidViewViewOnClickListener = itemOnClickListenerOnClickAndroidViewViewOnClickListener;
                    }
                    // setValue returns this here, since the listener was just checked to be
                    // non-null.
                    itemOnClickListenerOnClickAndroidViewViewOnClickListener = itemOnClickListenerOnClickAndroidViewViewOnClickListener.setValue(itemOnClickListener);
                }
        }
        // Setting all four views together keeps the row's text and click target from one item.
        if ((dirtyFlags & 0x3L) != 0) {

            // A wrapper is passed rather than the item's own listener, so a rebind only retargets
            // the wrapper's value.
            this.mboundView0.setOnClickListener(itemOnClickListenerOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemElecfencealarmlist, itemContentString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeElecfencealarmlist, itemBeanCreateTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeItemMessagetype, itemBeanScoreString);
        }
    }

    /**
     * Forwards clicks to the item's listener. setValue returns null for a null value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the item's current listener; replaced on each rebind through setValue.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returning null for a null value lets the caller hand the result straight to
         * setOnClickListener and clear the handler.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click and the clicked view to the stored listener unchanged.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
