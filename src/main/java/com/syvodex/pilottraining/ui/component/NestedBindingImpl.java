/*
 * Binds one UserCourseGroup to a card that shows its name, its thumbnail and a lock icon with a
 * label, and sends thumbnail clicks to a NestedListener. setItem marks dirty bit 0x1, setListener
 * 0x2 and invalidateAll 0x4. executeBindings takes and clears these bits under the lock, refreshes
 * the text, image URL and lock visibility when 0x1 or 0x4 is set, and attaches the click callback
 * only when 0x4 is set. The callback is built once in the constructor and reads mItem and
 * mListener at click time.
 */
package com.syvodex.pilottraining.ui.component;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.generated.callback.OnClickListener;

public class NestedBindingImpl extends NestedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mRootCard;
    @NonNull
    private final android.widget.TextView mLockedLabel;
    private final View.OnClickListener mThumbnailClickCallback;

    public NestedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: 0 is the CardView root, 1 the thumbnail, 2 the locked label, 3
        // the name and 4 the lock icon. The casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NestedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields: the item is not registered, so changes inside a
        // UserCourseGroup show only after setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.homeHorizontalName.setTag(null);
        this.homeHorizontalThumbnail.setTag(null);
        this.locked.setTag(null);
        this.mRootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.mRootCard.setTag(null);
        this.mLockedLabel = (android.widget.TextView) bindings[2];
        this.mLockedLabel.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because only the
        // thumbnail gets this callback.
        mThumbnailClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks, 0x5 and 0x4, in executeBindings, so a full invalidate
                // rebinds the views and reattaches the click callback.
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
        if (74 == variableId) {
            setItem((com.syvodex.pilottraining.data.model.UserCourseGroup) variable);
        }
        else if (76 == variableId) {
            setListener((com.syvodex.pilottraining.ui.component.NestedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserCourseGroup Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvodex.pilottraining.ui.component.NestedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither mask tested by executeBindings, so a new listener updates no
            // view; the click handler picks it up from mListener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever turns into dirty bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemIsLocked = false;
        com.syvodex.pilottraining.data.model.UserCourseGroup item = mItem;
        java.lang.String itemThumbnailUrl = null;
        com.syvodex.pilottraining.ui.component.NestedListener listener = mListener;

        // Mask 0x5 is 0x4|0x1. For example, setItem alone leaves flags 0x1: 0x1 & 0x5 = 0x1
        // refreshes the views, while 0x1 & 0x4 = 0 leaves the click listener as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, the name and URL stay null and itemIsLocked stays false, so
                // the negation below shows both lock views.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    itemIsLocked = item.isAccessible();
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                }

                // a group is locked when it is not accessible
                itemIsLocked = !itemIsLocked;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeHorizontalName, itemName);
            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setUrl(this.homeHorizontalThumbnail, itemThumbnailUrl);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.locked, itemIsLocked);
            // The icon and the label get one shared visibility value, so they appear and hide
            // together.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mLockedLabel, itemIsLocked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.homeHorizontalThumbnail.setOnClickListener(mThumbnailClickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The current fields are read on each click; a null item is passed on unchanged.
        com.syvodex.pilottraining.data.model.UserCourseGroup item = mItem;
        com.syvodex.pilottraining.ui.component.NestedListener listener = mListener;


        boolean hasListener = false;
        hasListener = null != listener;

        // Without a listener the click does nothing.
        if (hasListener) {

            listener.onThumbnailClicked(item);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
