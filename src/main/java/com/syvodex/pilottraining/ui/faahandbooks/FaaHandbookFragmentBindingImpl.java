/*
 * Concrete binding for fragment_handbook that ties the visibility of the download text and of the
 * progress bar to the model's progressDisplayed value. Three dirty bits track what changed: 0x1
 * when the model is replaced or reports a general change, 0x2 when it reports field id 118, and
 * 0x4 from invalidateAll. setVm registers for the model's events, marks bit 0x1 and asks for a
 * rebind. executeBindings then takes a snapshot of the bits, clears them, and updates both views
 * from a single read of the model.
 */
package com.syvodex.pilottraining.ui.faahandbooks;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;
import com.syvodex.pilottraining.util.progress.TestableProgressBar;

public class FaaHandbookFragmentBindingImpl extends FaaHandbookFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is found by its id, and this entry tells mapBindings to place it in slot
        // 3 of the four-slot array.
        sViewsWithIds.put(R.id.image, 3);
    }
    private final LinearLayout mboundView0;

    public FaaHandbookFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array slots are: 0 the root LinearLayout, 1 the progress bar, 2 the download text, 3
        // the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FaaHandbookFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (PhotoView) bindings[3]
            , (TestableProgressBar) bindings[1]
            );
        this.downloadInfo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarContainer.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
        // Local field 0 routes the model's change callbacks to onFieldChange with localFieldId 0;
        // passing null drops the earlier registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the vm variable itself was replaced.
        notifyPropertyChanged(216);
        super.requestRebind();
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
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x2 lies inside the 0x7 mask in executeBindings, so this field change also
            // refreshes both views.
            case 118: {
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
            // Copying and clearing happen together under the lock, so bits set by another thread
            // during the view updates stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when the model is null, so a missing model passes false to both visibility
        // calls.
        boolean vmProgressDisplayed = false;
        FaaHandbookViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.progressDisplayed
                    vmProgressDisplayed = vm.isProgressDisplayed();
                }
        }
        // Example: after setVm the snapshot is 0x1, and 0x1 & 0x7 is nonzero, so progressDisplayed
        // is read and applied to both views together.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewAdapters.setVisible(this.downloadInfo, vmProgressDisplayed);
            ViewAdapters.setVisible(this.progressBarContainer, vmProgressDisplayed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
