/*
 * Binds the resources screen to a CourseViewModel. setVm registers the model and marks it dirty,
 * and the model's property callbacks mark flags through onChangeVm. executeBindings then reads the
 * flags once and pushes vm.displayedResources into the resource RecyclerView. Pending work lives
 * in the bit mask mDirtyFlags, which is read and reset under the object's lock, so changes
 * arriving during a pass are kept for the next one.
 */
package com.syvodex.pilottraining.ui.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.ui.component.AdapterModel;
import com.syvodex.pilottraining.ui.course.CourseViewModel;
import com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters;

import java.util.List;

/**
 * Fills the resource RecyclerView from vm.displayedResources.
 */
public class ResourcesFragmentBindingImpl extends ResourcesFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public ResourcesFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two bound slots: index 0 is the root ConstraintLayout and index 1 the RecyclerView; no
        // views are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ResourcesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.resource.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with the full-refresh flag, so the list is filled as soon as a model
        // is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xb mask, so a full invalidation reloads the resource items
                // even when vm has not changed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 is accepted; any other id returns false and leaves mVm unchanged.
        if (216 == variableId) {
            setVm((CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(CourseViewModel Vm) {
        // Registration slot 0 routes the model's property changes to onFieldChange with
        // localFieldId 0.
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
    private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed, so the whole vm flag is set.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field ids 27 and 42 share flag 0x2, and either change makes the next pass re-read
            // displayedResources.
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 42: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change during this pass sets
            // fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseViewModel vm = mVm;
        List<AdapterModel> vmDisplayedResources = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xb covers the vm flag, flag 0x2 and full invalidation; for example, setVm
                // leaves flags 0x1, so displayedResources is read and set.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (vm != null) {
                            // read vm.displayedResources
                            vmDisplayedResources = vm.getDisplayedResources();
                        }
                }

                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.course
                            vm.getCourse();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With vm null, vmDisplayedResources stays null and null is passed to setItems.
            RecyclerViewAdapters.setItems(this.resource, vmDisplayedResources);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
