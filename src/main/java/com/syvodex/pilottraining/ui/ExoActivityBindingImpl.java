/*
 * Keeps audioMiniControls visible only while the view model's videoPlaying is true. setVm and
 * observed property changes set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the lock and applies the value. The vm is observed as local
 * field 0, so its notifications return through onFieldChange.
 */
package com.syvodex.pilottraining.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.BR;
import com.syvodex.pilottraining.R;

public class ExoActivityBindingImpl extends ExoActivityBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is looked up by id, into slot 2 of the 3 slots passed to mapBindings;
        // the root (slot 0) and PlayerView (slot 1) are found by layout tags, which the
        // constructor clears.
        sViewsWithIds.put(R.id.activity_exo_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ExoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed objects, matching the single slot 0 used by setVm.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.media3.ui.PlayerView) bindings[1]
            );
        this.audioMiniControls.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass; with no vm yet, safeUnbox yields false and the controls are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 216: binding id of the "vm" variable
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel Vm) {
        // Moves the observer from any previous vm to this one at slot 0, so its property changes
        // reach onFieldChange.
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
                return onChangeVm((com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 211: binding id of the "videoPlaying" property
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other properties do not affect this layout, so returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change arriving mid-pass sets fresh bits and causes
            // another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmGetVideoPlaying = null;
        com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmGetVideoPlaying = false;

        // All three flags lead to the same update: setVm gives 0x1, a videoPlaying change gives
        // 0x2, invalidateAll gives 0x4, and each is non-zero when masked with 0x7.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null vm and a null videoPlaying both end up false after safeUnbox.
                if (vm != null) {
                    // read vm.videoPlaying
                    vmGetVideoPlaying = vm.getVideoPlaying();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getVideoPlaying())
                androidxDatabindingViewDataBindingSafeUnboxVmGetVideoPlaying = androidx.databinding.ViewDataBinding.safeUnbox(vmGetVideoPlaying);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.audioMiniControls, androidxDatabindingViewDataBindingSafeUnboxVmGetVideoPlaying);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.videoPlaying
        flag 2 (0x4L): null
    flag mapping end*/
}
