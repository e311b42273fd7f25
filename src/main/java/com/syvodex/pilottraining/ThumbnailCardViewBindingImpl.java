/*
 * Implements the thumbnail-card binding by handing the model and listener to the root
 * ThumbnailCardView through ThumbnailCardViewAdapters, rather than setting individual views. Each
 * setter stores its value, sets its own dirty bit under synchronized(this) and schedules a rebind.
 * executeBindings takes and clears the bits in one step, then calls only the adapters whose inputs
 * changed.
 */
package com.syvodex.pilottraining;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ThumbnailCardViewBindingImpl extends ThumbnailCardViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.syvodex.pilottraining.ui.component.ThumbnailCardView mboundView0;

    public ThumbnailCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot, index 0, holds the root ThumbnailCardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ThumbnailCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.syvodex.pilottraining.ui.component.ThumbnailCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is shared by both checks in executeBindings (masks 0x5 and 0x6), so a
                // full invalidation pushes both the model and the listener to the view.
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
        // Only ids 90 (model) and 76 (listener) are accepted; any other id returns false and
        // stores nothing.
        if (BR.model == variableId) {
            setModel((com.syvodex.pilottraining.ui.component.ThumbnailCardModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.syvodex.pilottraining.ui.component.ThumbnailClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.syvodex.pilottraining.ui.component.ThumbnailCardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvodex.pilottraining.ui.component.ThumbnailClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered. In-place changes to the model
        // show only after a new setModel call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodex.pilottraining.ui.component.ThumbnailCardModel model = mModel;
        com.syvodex.pilottraining.ui.component.ThumbnailClickListener listener = mListener;

        // Worked case: after setListener alone the flags are 0x2. Since 0x2 & 0x5 is 0 and 0x2 &
        // 0x6 is 0x2, only the listener adapter runs. Unlike in the course item, a new listener
        // reaches the view only when this pass executes.
        if ((dirtyFlags & 0x5L) != 0) {

            com.syvodex.pilottraining.util.databinding.ThumbnailCardViewAdapters.setModel(this.mboundView0, model);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.syvodex.pilottraining.util.databinding.ThumbnailCardViewAdapters.setListener(this.mboundView0, listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
