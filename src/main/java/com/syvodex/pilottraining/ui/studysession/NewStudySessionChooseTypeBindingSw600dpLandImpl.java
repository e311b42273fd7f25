/*
 * Binds a CourseViewModel to a variant of the session type chooser with the same five slots and
 * ids as NewStudySessionChooseTypeBindingImpl. setVm observes the vm in local field 0 and sets bit
 * 0x1, a change notice with field id 0 sets it again, and invalidateAll sets 0x2. executeBindings
 * clears the bits under the lock. When any bit was set, it passes the vm's study session type
 * items to the list, or null when there is no vm.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

/**
 * Fills the session type list (slot 1) from vm.studySessionTypeItems; the description, and the two guidelines, are
 * found by their ids (slots 2 to 4).
 */
public class NewStudySessionChooseTypeBindingSw600dpLandImpl extends NewStudySessionChooseTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page_description_text, 2);
        sViewsWithIds.put(R.id.start_guideline, 3);
        // The description and both guidelines are found by id; the root at slot 0 and the list at
        // slot 1 are found otherwise, and only those two tags are cleared.
        sViewsWithIds.put(R.id.end_guideline, 4);
    }
    // views

    public NewStudySessionChooseTypeBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewStudySessionChooseTypeBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order 4, 1, 2, 0, 3 follows the base constructor, not the slot numbers, so
        // moving a view to a new slot means changing both the id map and this cast.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.items.setTag(null);
        setRootTag(root);
        // Queues a first pass; if setVm is never called, that pass still calls setItems with null.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 216 reaches setVm; other ids return false and are left to the caller.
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
        // Switches the observer in local field 0 to the new vm, so later change notices come from
        // it.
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
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps a concurrent setVm from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        java.util.List<com.syvodex.pilottraining.ui.course.CourseViewModel.StudySessionTypeItem> vmStudySessionTypeItems = null;
        // 0x3 covers both the vm bit and the invalidate bit, so setVm, a vm change with field id 0
        // and invalidateAll all lead to the list being refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.studySessionTypeItems
                vmStudySessionTypeItems = vm.getStudySessionTypeItems();
            }
            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setItems(this.items, (java.util.List) vmStudySessionTypeItems);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
