/*
 * Concrete binding that keeps the two course lists, their visibility and the filter button in step
 * with a CourseGroupViewModel. setVm registers the model on observable slot 0, and onChangeVm
 * turns each property change it reports into bits of a dirty-flag word. executeBindings takes and
 * clears those bits under a lock, reads only the model properties whose bits are set, and then
 * applies visibility, list items and the click listener. Filter button clicks come back through
 * _internalCallbackOnClick, which forwards them to the model.
 */
package com.syvodex.pilottraining.ui.coursegroups;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters;

import java.util.List;

public class CoursesFragmentBindingImpl extends CoursesFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id-to-slot table, so all five views are placed by mapBindings without id
        // entries.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Its visibility is always the opposite of coursesList, and both are driven by
     * showPurchasedOnly.
     */
    private final LinearLayout mboundView2;
    // listeners
    private final View.OnClickListener mCallback84;

    /**
     * Starts all ones, so hasPendingBindings is true before the first pass. Bits, as used by the
     * masks below: 0x1 model replaced, 0x2 showPurchasedOnly, 0x4 displayedCourseGroups, 0x8
     * displayedPurchasedCourseGroups, 0x10 userCourseGroups, 0x20 tag, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;

    public CoursesFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root ConstraintLayout, 1 coursesList, 2 LinearLayout, 3 filterButton, 4
        // coursesListPurchased.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CoursesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[4]
            , (Button) bindings[3]
            );
        this.coursesList.setTag(null);
        this.coursesListPurchased.setTag(null);
        this.filterButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new OnClickListener(this, 1);
        // The click callback is created before invalidateAll so that the first pass can attach it;
        // its id 1 comes back as sourceId.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is set only here and is part of every mask in executeBindings, so a
                // full refresh reruns every step, including attaching the click listener.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 216 is accepted and sent to setVm; any other id returns false.
            if (216 == variableId) {
                setVm((CourseGroupViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVm(CourseGroupViewModel Vm) {
        // Moves slot 0's observer from any earlier model to this one, so only the current model's
        // changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask except the 0x40 listener step, so replacing the model
            // rereads all its properties without reattaching the listener.
            mDirtyFlags |= 0x1L;
        }
        // Reports id 216 as changed to observers of this binding, then asks for a rebind.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((CourseGroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(CourseGroupViewModel Vm, int fieldId) {
        // Field id 0 stands for a change to the whole model and sets 0x1, which reruns every
        // model-driven step.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized(this) {
                    // Sets both 0x4 and 0x8 (0xc), so both lists get their items again.
                    mDirtyFlags |= 0xcL;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    // This field id and the one below both set 0x8, which only refreshes the
                    // purchased list.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // An unknown field id leaves no pending work and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowPurchasedOnlyViewINVISIBLEViewVISIBLE = 0;
        CourseGroupViewModel vm = mVm;
        List vmDisplayedPurchasedCourseGroups = null;
        List<CourseDisplayGroup> vmDisplayedCourseGroups = null;
        boolean vmShowPurchasedOnly = false;
        int vmShowPurchasedOnlyViewVISIBLEViewINVISIBLE = 0;

        // 0x7f covers bits 0x1 through 0x40; when none is set there is nothing to read from the
        // model.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read vm.userCourseGroups
                    vm.getUserCourseGroups();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (vm != null) {
                    // read vm.displayedPurchasedCourseGroups
                    vmDisplayedPurchasedCourseGroups = vm.getDisplayedPurchasedCourseGroups();
                }
            }
            // With a null model, showPurchasedOnly stays false, which gives coursesList VISIBLE
            // and the container INVISIBLE.
            if ((dirtyFlags & 0x43L) != 0) {

                if (vm != null) {
                    // read vm.showPurchasedOnly
                    vmShowPurchasedOnly = vm.getShowPurchasedOnly();
                }
                if((dirtyFlags & 0x43L) != 0) {
                    if(vmShowPurchasedOnly) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.showPurchasedOnly ? View.INVISIBLE : View.VISIBLE
                    vmShowPurchasedOnlyViewINVISIBLEViewVISIBLE = ((vmShowPurchasedOnly) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read vm.showPurchasedOnly ? View.VISIBLE : View.INVISIBLE
                    vmShowPurchasedOnlyViewVISIBLEViewINVISIBLE = ((vmShowPurchasedOnly) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // With a null model the list stays null and is passed to setItems as null.
            if ((dirtyFlags & 0x45L) != 0) {

                if (vm != null) {
                    // read vm.displayedCourseGroups
                    vmDisplayedCourseGroups = vm.getDisplayedCourseGroups();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.tag
                    vm.getTag();
                }
            }
        }
        // The two views always get opposite values: true gives coursesList INVISIBLE and the
        // container VISIBLE, false gives the reverse. INVISIBLE still keeps the view's space in
        // the layout.
        if ((dirtyFlags & 0x43L) != 0) {

            this.coursesList.setVisibility(vmShowPurchasedOnlyViewINVISIBLEViewVISIBLE);
            this.mboundView2.setVisibility(vmShowPurchasedOnlyViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Runs when bit 0x4, 0x1 or 0x40 is set; the list can be null if there is no model.
            RecyclerViewAdapters.setItems(this.coursesList, vmDisplayedCourseGroups);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Runs when bit 0x8, 0x1 or 0x40 is set, so a change that only affects the other list
            // does not redo this one.
            RecyclerViewAdapters.setItems(this.coursesListPurchased, vmDisplayedPurchasedCourseGroups);
        }
        // Attached only on a full refresh, because the listener object never changes and it looks
        // up the model at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.filterButton.setOnClickListener(mCallback84);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CourseGroupViewModel vm = mVm;
        // mVm is read once into a local, so the null check and the call below use the same
        // reference even if setVm runs in between.
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // sourceId is not checked because this binding has only one callback (id 1); a click
            // made while no model is set is dropped.
            vm.filterButtonClick(callbackArg_0);
        }
    }
}
