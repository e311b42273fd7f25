/*
 * Keeps the fragment_figure views in step with a FigureViewModel. setVm subscribes to the model
 * and marks it dirty, change callbacks set one dirty bit per property, and executeBindings reads
 * only the getters whose bits are set and pushes their values into the views. Bit 0x1 means the
 * model was replaced or all of its properties changed; 0x2 is question visibility and 0x4 is
 * question text. 0x8 and 0x10 mark the two views driven by progressDisplayed, and 0x20 is a full
 * invalidation. Each view update tests a mask that joins its own bit with 0x1 and 0x20.
 */
package com.syvodex.pilottraining.ui.figures;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;
import com.syvodex.pilottraining.util.progress.TestableProgressBar;

public class FigureFragmentBindingImpl extends FigureFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id instead of by binding tag take the last two slots, so mapBindings
        // fills index 5 with divider and index 6 with image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.image, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView4;
    private long mDirtyFlags = -1L;

    public FigureFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slots 0 to 4 hold the tagged views and slots 5 and 6 the id-mapped
        // ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FigureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (PhotoView) bindings[6]
            , (TestableProgressBar) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBarContainer.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the highest bit and is part of every mask that executeBindings tests, so
                // the first rebind sets all four view properties.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216: the "vm" variable id
        if (216 == variableId) {
            setVm((FigureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FigureViewModel Vm) {
        // Registering under local field id 0 routes the model's property callbacks to
        // onFieldChange with localFieldId 0; passing null drops any earlier registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 216 is the same vm id that setVariable checks, so listeners on this binding learn that
        // the model was replaced.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FigureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FigureViewModel Vm, int fieldId) {
        // Returning true for a handled field makes the base class schedule a rebind; unknown field
        // ids return false and set no bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // questionTextVisible
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // questionText
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // progressDisplayed
        else if (fieldId == 118) {
            synchronized(this) {
                    // Two views show this property, and each has its own bit, so executeBindings
                    // can test them independently.
                    mDirtyFlags |= 0x18L;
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
        String vmQuestionText = null;
        boolean vmIsQuestionTextVisible = false;
        boolean vmIsProgressDisplayed = false;
        boolean vmProgressDisplayed = false;
        // Read into a local once, so every getter below uses the same model reference.
        FigureViewModel vm = mVm;

        // Worked example: a progressDisplayed change leaves dirtyFlags at 0x18. 0x18 & 0x29 is 0x8
        // and 0x18 & 0x31 is 0x10, so both progress views refresh. 0x18 & 0x23 and 0x18 & 0x25 are
        // both 0, so the question views are left alone.
        if ((dirtyFlags & 0x3fL) != 0) {
            // When vm is null, the locals keep false and null, and those defaults are what the
            // views receive.
            if ((dirtyFlags & 0x29L) != 0 && vm != null) {
                vmProgressDisplayed = vm.isProgressDisplayed();
            }
            if ((dirtyFlags & 0x23L) != 0 && vm != null) {
                vmIsQuestionTextVisible = vm.isQuestionTextVisible();
            }
            if ((dirtyFlags & 0x25L) != 0 && vm != null) {
                vmQuestionText = vm.getQuestionText();
            }
            if ((dirtyFlags & 0x31L) != 0 && vm != null) {
                vmIsProgressDisplayed = vm.isProgressDisplayed();
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // mboundView1 follows questionTextVisible, while mboundView4 and progressBarContainer
            // both follow progressDisplayed under their separate bits.
            ViewAdapters.setVisible(this.mboundView1, vmIsQuestionTextVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewAdapters.setVisible(this.mboundView4, vmIsProgressDisplayed);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewAdapters.setVisible(this.progressBarContainer, vmProgressDisplayed);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.questionText, vmQuestionText);
        }
    }
}
