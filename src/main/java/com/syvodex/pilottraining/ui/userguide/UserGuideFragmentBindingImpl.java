/*
 * Implements the fragment_user_guide binding: mapBindings finds the root ConstraintLayout and the
 * WebView, and a dirty-flag bit mask records pending rebinds. invalidateAll and vm change
 * callbacks set bits, and hasPendingBindings reports them. executeBindings clears the bits without
 * writing any view value, so the stored view model never reaches the WebView through this class.
 */
package com.syvodex.pilottraining.ui.userguide;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class UserGuideFragmentBindingImpl extends UserGuideFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The WebView goes in slot 1 and the root in slot 0, hence the array size of 2 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.web_view, 1);
    }
    /**
     * Root of the layout, kept only so its tag can be cleared; it is not exposed as a public
     * field.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public UserGuideFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UserGuideFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the vm, at index 0.
        super(bindingComponent, root, 1
            , (WebView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the tag mapBindings read. setRootTag then links the root view to this binding,
        // so later bind calls on that view reuse this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only flag bit 1 set, replacing the all-ones start value.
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
     * Unknown ids return false and leave the binding unchanged.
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
     * Assignment only; it sets no flag and requests no rebind.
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
        // A fieldId of 0 stands for a change to the whole vm object; other property ids report
        // false.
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
            // Resets every bit, so hasPendingBindings returns false until another invalidation.
            mDirtyFlags = 0;
        }
    }
    // bit 0: vm changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
