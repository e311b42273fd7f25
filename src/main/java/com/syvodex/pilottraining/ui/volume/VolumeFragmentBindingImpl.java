/*
 * Concrete binding for fragment_volume that keeps the RecyclerView's items in step with a
 * VolumeViewModel. setVm registers the model in observable slot 0, so its property changes arrive
 * through onFieldChange. Both paths set bits in a shared dirty-flag word guarded by the instance
 * lock and request a rebind. executeBindings then snapshots and clears the flags, reads the model,
 * and hands its displayed list to RecyclerViewAdapters.setItems only when a list-related bit is
 * set.
 */
package com.syvodex.pilottraining.ui.volume;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VolumeFragmentBindingImpl extends VolumeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id here; both slots are filled without an id map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VolumeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: 0 is the root constraint layout and 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VolumeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videos.setTag(null);
        setRootTag(root);
        // Queues the first pass; if no model is set by then, setItems still runs, with a null
        // list, because bit 0x8 matches mask 0xb.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything and is covered by both masks in executeBindings.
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
        // Stops observing the previous model and observes the new one in slot 0, so later property
        // changes on it reach onFieldChange; a null model just drops the observer.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the model itself as replaced, and it matches both masks in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its vm property (id 216) changed; the rebind
        // request that follows schedules executeBindings.
        notifyPropertyChanged(216);
        super.requestRebind();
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
     * Maps model property ids to dirty bits: id 0 sets 0x1, ids 47 and 217 both set 0x2, and any
     * other id returns false so no rebind follows.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.volume.VolumeViewModel Vm, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 217) {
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
            // Takes the flags and resets them under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodex.pilottraining.ui.volume.VolumeViewModel vm = mVm;
        java.util.List<com.syvodex.pilottraining.ui.component.AdapterModel> displayedVolumesGetValue = null;

        // 0xf covers all four bits, and the masks below pick subsets of it: 0xd is bits 0x1, 0x4
        // and 0x8, while 0xb is bits 0x1, 0x2 and 0x8.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0 && vm != null) {
                    // read vm.volume
                    vm.getVolume();
                }
                // Example: a change to property 47 leaves only 0x2 set; 0x2 & 0xb is nonzero, so
                // the list is reread, while 0x2 & 0xd is zero and the read above is skipped.
                if ((dirtyFlags & 0xbL) != 0 && vm != null) {
                    // read vm.displayedVolumes
                    displayedVolumesGetValue = vm.getDisplayedVolumes();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs whenever a list-related bit is set, even without a model, in which case a null
            // list is passed.
            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setItems(this.videos, displayedVolumesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
