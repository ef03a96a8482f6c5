/*
 * Binds one message row: its title, time and content texts, plus click and long-click handling,
 * all taken from item. setItem stores the item, sets dirty bit 0x1, reports property 15 and asks
 * for a rebind. executeBindings then reads the five values and applies them to the root and the
 * three text views. Clicks reach the item's listeners through two small wrapper classes cached in
 * fields, so repeated rebinds reuse one wrapper of each kind and only swap its delegate. The icon
 * view is found but never written here.
 */
package com.bravobex.truck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.truck.R;

/**
 * Shows the title, time and content of item, and forwards clicks and long clicks on the row to
 * item.onClickListener / item.onLongClickListener.
 */
public class VehicleMessageItemBindingImpl extends VehicleMessageItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon has an id but no expression; it takes the slot after the three bound texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_message_icon, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Cached click wrapper, created on the first pass whose item has a click listener and reused
     * after that.
     */
    private OnClickListenerImpl mItemOnClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Same caching for the long-click wrapper.
     */
    private OnLongClickListenerImpl mItemOnLongClickListenerOnLongClickAndroidViewViewOnLongClickListener;

    public VehicleMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root, 1 to 3 for the bound texts found by binding_N tag, and 4 for
        // the icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VehicleMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 4 ivMessageIcon, 3 tvMessageContent, 2 tvMessageTime, 1 tvMessageTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding_N tags that mapBindings used; the icon was found by id and is left
        // alone.
        this.tvMessageContent.setTag(null);
        this.tvMessageTime.setTag(null);
        this.tvMessageTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass, so a row with no item gets null texts and no click listeners.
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
            setItem((com.bravobex.truck.business.drive.view.message.VehicleMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bravobex.truck.business.drive.view.message.VehicleMessageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2; after construction and one setItem the flags are 0x3, and
            // either bit reruns the whole block.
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
            // Copy and clear happen together under the lock, so a setItem during this pass
            // schedules another one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravobex.truck.business.drive.view.message.VehicleMessageItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemTime = null;
        java.lang.String itemContent = null;
        android.view.View.OnClickListener itemOnClickListener = null;
        android.view.View.OnLongClickListener itemOnLongClickListener = null;
        VehicleMessageItemBindingImpl.OnClickListenerImpl itemOnClickListenerOnClickAndroidViewViewOnClickListener = null;
        VehicleMessageItemBindingImpl.OnLongClickListenerImpl itemOnLongClickListenerOnLongClickAndroidViewViewOnLongClickListener = null;

        // 0x3 covers both bits, so any change recomputes all five values.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves every value null: the texts are cleared and both listeners
                // removed below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.onClickListener
                    itemOnClickListener = item.getOnClickListener();
                    // read item.onLongClickListener
                    itemOnLongClickListener = item.getOnLongClickListener();
                }


                // The wrapper is only looked up for a non-null listener; otherwise the local stays
                // null and the root gets no click listener.
                if (itemOnClickListener != null) {
                    // read item.onClickListener::onClick
                    itemOnClickListenerOnClickAndroidViewViewOnClickListener = mItemOnClickListenerOnClickAndroidViewViewOnClickListener;
                    if (itemOnClickListenerOnClickAndroidViewViewOnClickListener == null) {
                        itemOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mItemOnClickListenerOnClickAndroidViewViewOnClickListener = itemOnClickListenerOnClickAndroidViewViewOnClickListener;
                    }
                    // setValue returns the wrapper itself here, because the listener was checked
                    // to be non-null.
                    itemOnClickListenerOnClickAndroidViewViewOnClickListener = itemOnClickListenerOnClickAndroidViewViewOnClickListener.setValue(itemOnClickListener);
                }
                if (itemOnLongClickListener != null) {
                    // read item.onLongClickListener::onLongClick
                    itemOnLongClickListenerOnLongClickAndroidViewViewOnLongClickListener = mItemOnLongClickListenerOnLongClickAndroidViewViewOnLongClickListener;
                    if (itemOnLongClickListenerOnLongClickAndroidViewViewOnLongClickListener == null) {
                        itemOnLongClickListenerOnLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl();
                        mItemOnLongClickListenerOnLongClickAndroidViewViewOnLongClickListener = itemOnLongClickListenerOnLongClickAndroidViewViewOnLongClickListener;
                    }
                    itemOnLongClickListenerOnLongClickAndroidViewViewOnLongClickListener = itemOnLongClickListenerOnLongClickAndroidViewViewOnLongClickListener.setValue(itemOnLongClickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing the wrapper rather than the item's listener keeps one listener object on the
            // view across rebinds; only its delegate changes.
            this.mboundView0.setOnClickListener(itemOnClickListenerOnClickAndroidViewViewOnClickListener);
            this.mboundView0.setOnLongClickListener(itemOnLongClickListenerOnLongClickAndroidViewViewOnLongClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTime, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTitle, itemTitle);
        }
    }

    /**
     * Forwards clicks to the item's listener. setValue returns null for a null value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets a caller pass the result straight to
            // setOnClickListener to remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings attached this wrapper, since it only
            // attaches the result of setValue with a non-null listener.
            this.value.onClick(arg0); 
        }
    }

    /**
     * Forwards long clicks to the item's listener. setValue returns null for a null value.
     */
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private android.view.View.OnLongClickListener value;
        public OnLongClickListenerImpl setValue(android.view.View.OnLongClickListener value) {
            this.value = value;
            // Same rule as the click wrapper: a null delegate gives null, and a non-null one gives
            // this wrapper.
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // Returns the delegate's result, which tells the view whether the long click was
            // consumed.
            return this.value.onLongClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
