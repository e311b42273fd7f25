/*
 * Binding for the activity_resource layout that holds a ResourceViewModel but writes nothing to
 * any view. setVm only stores the model, without registering a listener or requesting a rebind.
 * executeBindings only clears the dirty mask. The one tracked view is the root RelativeLayout.
 */
package com.syvodex.pilottraining.ui.resources;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceActivityBindingImpl extends ResourceActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ResourceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array: slot 0 is the root RelativeLayout, which is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ResourceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.resourceRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass and replaces any pending bits. The pass itself changes no
                // view.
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
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.resources.ResourceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.resources.ResourceViewModel Vm) {
        // Unlike setVm in the other bindings here, this sets no dirty bit, registers no listener
        // and requests no rebind, so changing the model leaves the views untouched.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.resources.ResourceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.resources.ResourceViewModel Vm, int fieldId) {
        // Returns true only for a change to every property. Any other property id returns false.
        if (fieldId == com.syvodex.pilottraining.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask makes hasPendingBindings return false afterwards, and no view is read
        // or written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
