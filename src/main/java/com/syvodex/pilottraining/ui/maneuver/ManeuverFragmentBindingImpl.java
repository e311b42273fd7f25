/*
 * Concrete binding that holds the two views of fragment_maneuver and pushes the CourseViewModel's
 * displayed maneuvers into the RecyclerView. Pending work is recorded as bits in mDirtyFlags:
 * setVm and an any-property change set 0x1, property ids 27 and 43 set 0x2, and invalidateAll sets
 * 0x8. executeBindings takes and clears those bits under the lock, then re-reads
 * getDisplayedManeuvers and passes the list to RecyclerViewAdapters.setItems whenever 0x1, 0x2 or
 * 0x8 is set. The view model is observed through registration slot 0, so its change callbacks
 * reach onFieldChange with localFieldId 0.
 */
package com.syvodex.pilottraining.ui.maneuver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.ui.course.CourseViewModel;

public class ManeuverFragmentBindingImpl extends ManeuverFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ManeuverFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array that the private constructor casts: index 0 is the
        // root ConstraintLayout and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ManeuverFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed slot, 0, that setVm registers the
        // view model in.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.maneuver.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view as belonging to this binding once the views have been captured.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 216 is the same id that setVm passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false, which tells the caller the variable was not
        // handled.
        if (216 == variableId) {
            setVm((CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CourseViewModel Vm) {
        // Moves the slot 0 listener from the previous model to the new one before the field is
        // assigned; passing null removes the listener.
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
                return onChangeVm((CourseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class that a rebind is needed. Ids 27 and 43 set the same bit,
     * 0x2, and any other id returns false and is ignored.
     */
    private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
        // field id 0 stands for a change of any property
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
        else if (fieldId == 43) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.syvodex.pilottraining.ui.component.AdapterModel> displayedManeuvers = null;
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;

        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.course
                    vm.getCourse();
                }
        }
        // 0xb combines the bits 0x1, 0x2 and 0x8. For example, after only a property 27 change
        // dirtyFlags is 0x2, and 0x2 & 0xb is nonzero, so the list is read again. When vm is null,
        // displayedManeuvers stays null and setItems receives null.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.displayedManeuvers
                    displayedManeuvers = vm.getDisplayedManeuvers();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setItems(this.maneuver, displayedManeuvers);
        }
    }
    /**
     * This starting value is replaced by invalidateAll in the constructor before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
