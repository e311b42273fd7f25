/*
 * Concrete binding for activity_volume. It maps the inflated view tree into four slots, keeps the
 * root, toolbar and inner constraint layout, and wraps the included content view in its own
 * ContentVolumeBinding. Pending work is tracked in one dirty-flag word guarded by the instance
 * lock: invalidateAll and whole-model changes set bits, hasPendingBindings tests them, and
 * executeBindings clears them without updating any view.
 */
package com.syvodex.pilottraining.ui.volume;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class VolumeActivityBindingImpl extends VolumeActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the toolbar's view id to slot 3 of the array mapBindings fills, which the
        // constructor reads back as bindings[3].
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final com.syvodex.pilottraining.databinding.ContentVolumeBinding mboundView11;

    public VolumeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: 0 is the root coordinator layout, 1 the constraint layout, 2 the
        // included content root and 3 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VolumeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 can be null, so the included binding is created only when a view was mapped
        // there; otherwise mboundView11 stays null.
        this.mboundView11 = bindings[2] != null ? com.syvodex.pilottraining.databinding.ContentVolumeBinding.bind((android.view.View) bindings[2]) : null;
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules a first binding pass so the flags set at construction get consumed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, leaving bit 0x2 alone to mark a
                // full rebind.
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
        // Returns false for any id other than the vm id, so callers can tell that the variable is
        // not declared for this layout.
        boolean variableSet = true;
        // 216 is the binding id of the "vm" variable
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.volume.VolumeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.volume.VolumeViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.volume.VolumeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (id 0) sets bit 0x1 and reports a change; any other property id
     * is ignored and returns false.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.volume.VolumeViewModel Vm, int fieldId) {
        // field id 0 means all properties changed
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
            // No view is updated here; a pass only resets the flags to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
