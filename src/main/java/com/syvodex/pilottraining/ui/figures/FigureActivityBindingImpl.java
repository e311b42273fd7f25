/*
 * Concrete binding for activity_figure whose only collected view is the root FrameLayout; it
 * stores the model reference, but no view expression reads it. The long mDirtyFlags records
 * pending work. The constructor calls invalidateAll, which sets bit 0x2 and requests a rebind, and
 * executeBindings later zeroes the flags, so hasPendingBindings turns false once that has run.
 * Every read and write of the flags happens under the object's own lock, so callbacks and rebinds
 * don't interleave their updates.
 */
package com.syvodex.pilottraining.ui.figures;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FigureActivityBindingImpl extends FigureActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FigureActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects one tagged view; with no includes and no id map,
        // index 0 is the only slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FigureActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding marker tag from the collected view; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits just above the single model bit 0x1 and marks everything stale.
                mDirtyFlags = 2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216: the "vm" variable id
        if (216 == variableId) {
            // The cast throws ClassCastException for any object that is not a FigureViewModel;
            // null passes through.
            setVm((FigureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FigureViewModel Vm) {
        // Only stores the reference: there is no change registration and no rebind request, so the
        // dirty flags stay as they were.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FigureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FigureViewModel Vm, int fieldId) {
        // Field id 0 signals that all properties of the model changed.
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
            // With no expressions to evaluate, a rebind only resets the pending state.
            mDirtyFlags = 0;
        }
    }
}
