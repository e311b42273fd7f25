/*
 * Keeps a RecyclerView's items in step with a CourseViewModel. setVm registers the model for
 * change tracking and marks bit 0x1, onChangeVm turns model property changes into bits 0x1 or 0x2,
 * and invalidateAll sets 0x8. After requestRebind, executeBindings takes and clears these bits
 * under the lock and passes the displayed resource list to RecyclerViewAdapters.setItems. Every
 * access to mDirtyFlags synchronizes on this.
 */
package com.syvodex.pilottraining.ui.checkride;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CheckridePrepFragmentBindingImpl extends CheckridePrepFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public CheckridePrepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the ConstraintLayout root and index 1 the RecyclerView,
        // with no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckridePrepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view model registered in
        // setVm.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.checkrideResource.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the list is filled even before any property change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 lies inside both masks, 0xb and 0xd, tested in
                // executeBindings, so it forces every read and the setItems call.
                mDirtyFlags = 0x8L;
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
            setVm((com.syvodex.pilottraining.ui.course.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
        // Registers Vm in local field slot 0 so that its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks 0x1, the same bit setVm uses. Ids 27 and 40 both mark 0x2, which re-reads
     * the list but not the course. Any other id returns false and sets no bit.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.syvodex.pilottraining.ui.component.AdapterModel> vmDisplayedCheckrideResources = null;
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is 0x8|0x2|0x1. For example, after field 27 changes the flags are 0x2: 0x2
            // & 0xb = 0x2, so the list is read, while 0x2 & 0xd = 0 skips the course read.
            if (((dirtyFlags & 0xbL) != 0)) {
                    if (vm != null) {
                        // read vm.displayedCheckrideResources
                        vmDisplayedCheckrideResources = vm.getDisplayedCheckrideResources();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                    // The getter is called, but its result is not kept or bound to any view.
                    if (vm != null) {
                        // read vm.course
                        vm.getCourse();
                    }
            }
        }
        // With a null vm the list stays null, and setItems still receives that null.
        if ((dirtyFlags & 0xbL) != 0) {
            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setItems(this.checkrideResource, vmDisplayedCheckrideResources);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
