/*
 * Ties the visibility of a text view and of the progress bar in fragment_resource to the
 * ResourceViewModel's progressDisplayed flag. setVm registers the model in slot 0, sets bit 0x1
 * and requests a rebind. A change to property 118 sets bit 0x2, and invalidateAll sets bit 0x4.
 * When any of these bits is set, executeBindings reads isProgressDisplayed once and passes the
 * result to ViewAdapters.setVisible for both views.
 */
package com.syvodex.pilottraining.ui.resources;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class ResourceFragmentBindingImpl extends ResourceFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.image to slot 3, so mapBindings finds the image by its id rather than by a
        // tag. This is why the array below has 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ResourceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResourceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image comes from slot 3, located by id, so unlike the other views its tag is never
        // cleared. The progress bar comes from slot 1.
        super(bindingComponent, root, 1
            , (com.github.chrisbanes.photoview.PhotoView) bindings[3]
            , (com.syvodex.pilottraining.util.progress.TestableProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass sets both views' visibility.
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
        // Moves the change listener to the new model. Together with the 0x1 bit and requestRebind,
        // this makes the visibility follow a model that is swapped in.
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
                return onChangeVm((com.syvodex.pilottraining.ui.resources.ResourceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.resources.ResourceViewModel Vm, int fieldId) {
        if (fieldId == com.syvodex.pilottraining.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 118) {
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
        // The mask is copied and cleared under the lock, so a change that arrives mid-pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodex.pilottraining.ui.resources.ResourceViewModel vm = mVm;
        // This stays false when vm is null, so both views are hidden without a model.
        boolean vmProgressDisplayed = false;

        // Example: property 118 sets 0x2. Since 0x2 & 0x7 is 2, the flag is read and applied.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (vm != null) {
                        // read vm.progressDisplayed
                        vmProgressDisplayed = vm.isProgressDisplayed();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views always get the same value, so they are shown or hidden together.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView2, vmProgressDisplayed);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.progressBarContainer, vmProgressDisplayed);
        }
    }
}
