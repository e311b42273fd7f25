/*
 * Concrete binding for one course preview row. It keeps a bit set of pending changes, and when the
 * data-binding framework runs executeBindings it copies the item's short name into the description
 * text and its thumbnail URL into the image through the Glide adapter. setItem and invalidateAll
 * only mark bits and request a rebind; the work happens later in executeBindings, which takes and
 * clears the bits under the object lock.
 */
package com.syvodex.pilottraining.ui.purchasepreview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PurchasePreviewCellBindingImpl extends PurchasePreviewCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings fills its three slots (root card 0,
        // thumbnail 1, description 2) from the views the layout marks for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public PurchasePreviewCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PurchasePreviewCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable object is registered, so onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags used to locate the bound views while mapping, so the views come back
        // with empty tags.
        this.courseDescription.setTag(null);
        this.courseThumbnail.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row shows its item as soon as bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, which also overwrites their all-ones
                // starting value; 0x2 falls inside the 0x3 mask checked in executeBindings, so
                // text and image are rewritten even when the item is unchanged.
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
        // 74 is the only variable id this layout accepts; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException.
        if (74 == variableId) {
            setItem((com.syvodex.pilottraining.data.model.UserCourse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserCourse Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records an item change; notifying and requesting the rebind happen outside
            // the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setItem arriving mid-bind sets a fresh bit
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodex.pilottraining.data.model.UserCourse item = mItem;
        java.lang.String itemShortName = null;
        java.lang.String itemThumbnailUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and are still pushed to the views,
                // clearing the text and passing a null URL to the image adapter.
                if (item != null) {
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                    // read item.shortName
                    itemShortName = item.getShortName();
                }
        }
        // Example: setItem sets 0x1, and 0x1 & 0x3 is nonzero, so both views are refreshed; a pass
        // with no bits set does nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseDescription, itemShortName);
            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setUrl(this.courseThumbnail, itemThumbnailUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
