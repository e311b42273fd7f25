/*
 * Implements the activity_user_guide binding by mapping the inflated views into indexed slots and
 * keeping a binding for the included content layout. Pending work is tracked in a bit mask:
 * invalidateAll and onChangeVm set bits and hasPendingBindings reports them. executeBindings only
 * clears the bits, so the stored view model is never written into any view. Every read and write
 * of the flags happens inside synchronized(this).
 */
package com.syvodex.pilottraining.ui.userguide;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.databinding.ContentUserGuideBinding;

public class UserGuideActivityBindingImpl extends UserGuideActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar goes in slot 2, the root in slot 0 and the included content in slot 1, which
        // gives the array size of 3 used below.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    /**
     * Binding for the included content layout, or null when mapBindings put no view in slot 1.
     */
    @Nullable
    private final ContentUserGuideBinding mboundView1;

    public UserGuideActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and returns a 3-element array indexed by slot,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserGuideActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the vm, at local field 0.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[2]
            );
        this.mboundView1 = bindings[1] != null ? ContentUserGuideBinding.bind((View) bindings[1]) : null;
        this.rootLayout.setTag(null);
        // Tags the root with this binding so that later bind or lookup calls on the same view find
        // this instance instead of building another.
        setRootTag(root);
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

    /**
     * Returns false for any id other than the vm's, so callers can tell the variable is not part
     * of this layout. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the binding id of the vm variable
        if (216 == variableId) {
            setVm((UserGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no flag and requests no rebind, so this call does not
     * refresh any view.
     */
    public void setVm(@Nullable UserGuideViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((UserGuideViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(UserGuideViewModel Vm, int fieldId) {
        // A fieldId of 0 marks a change to the whole vm object; any other property id is ignored
        // and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the whole pass. No view is updated, and hasPendingBindings
            // returns false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // bit 0: vm changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
