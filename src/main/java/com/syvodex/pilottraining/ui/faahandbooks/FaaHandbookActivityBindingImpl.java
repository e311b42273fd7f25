/*
 * Concrete binding for activity_faahandbook with one bound view, the root RelativeLayout, and no
 * expressions to evaluate. It keeps dirty bits in mDirtyFlags under the instance lock:
 * invalidateAll sets bit 0x2, a general change reported by the model sets 0x1, and executeBindings
 * clears them. As a result, hasPendingBindings reports true only between such a request and the
 * next pass.
 */
package com.syvodex.pilottraining.ui.faahandbooks;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FaaHandbookActivityBindingImpl extends FaaHandbookActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FaaHandbookActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array from the root view, and slot 0 holds the
        // RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FaaHandbookActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            );
        // Resets the tag, which served only to locate the view during mapBindings.
        this.handbookRoot.setTag(null);
        setRootTag(root);
        // Called last so that the first bind request comes after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones start value of
                // mDirtyFlags.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 is handled; any other id returns false, so the caller knows the
        // value was not applied.
        if (216 == variableId) {
            setVm((FaaHandbookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(FaaHandbookViewModel Vm) {
        // Stores the model only: it does not register for change events or mark a dirty bit, so
        // this call alone requests no rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FaaHandbookViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FaaHandbookViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Returning true tells the base class the change needs a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
