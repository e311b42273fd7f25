/*
 * Drives the seek bar and the selected-count text of the question quantity layout from a
 * CourseViewModel. Changes arrive through setVm or through the model's property callbacks routed
 * by onFieldChange, and each sets a bit in mDirtyFlags. executeBindings then takes the bits under
 * the lock, fetches maxQuestions, pickerValue and pickerValueInt only as their masks require, and
 * applies setMax, setProgress and setText. A null vm leaves every value at its default.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class NewStudySessionQuestionQuantityFragmentBindingSw600dpLandImpl extends NewStudySessionQuestionQuantityFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids have no bound expressions; they map to slots 3, 4 and 5, which the super call
        // hands on as guidelines and a text view.
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewStudySessionQuestionQuantityFragmentBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size. Slots 0 to 2 hold the root, the selected text and the seek
        // bar, and slots 3 to 5 hold the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewStudySessionQuestionQuantityFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects; only the vm, in registration slot 0, is watched.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newQuestionQuantitySeekBar.setTag(null);
        this.questionsSelected.setTag(null);
        setRootTag(root);
        // The first rebind runs with flag 0x8, which every view mask includes.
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
        // Any id other than 216 is rejected with false, so a wrong id leaves mVm as it was.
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
        // Watches the new model under local field 0; its property changes then arrive in
        // onFieldChange.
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
        // Field 0 means all fields changed; the vm flag 0x1 is in every mask, so all three reads
        // and writes repeat.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    // Field 109 maps to pickerValue; bit 0x2 is tested only by mask 0xb, so only
                    // setText follows.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    // Field 86 maps to maxQuestions; bit 0x4 is tested only by mask 0xd, leaving
                    // progress and text alone.
                    mDirtyFlags |= 0x4L;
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
            // Clearing while holding the lock keeps a change made during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        int vmMaxQuestions = 0;
        java.lang.String vmPickerValue = null;
        int vmPickerValueInt = 0;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.getMaxQuestions()
                    vmMaxQuestions = vm.getMaxQuestions();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.getPickerValue()
                    vmPickerValue = vm.getPickerValue();
                }
            }
            // Example: after a pickerValue change the flags are 0x2, and 0x2 & 0x9 is 0, so
            // pickerValueInt is not re-read and the progress stays as set.
            if ((dirtyFlags & 0x9L) != 0) {
                if (vm != null) {
                    // read vm.pickerValueInt()
                    vmPickerValueInt = vm.pickerValueInt();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setMax runs before setProgress, so on a new vm or full refresh a progress above the
            // old maximum is not clamped to it.
            this.newQuestionQuantitySeekBar.setMax(vmMaxQuestions);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.newQuestionQuantitySeekBar, vmPickerValueInt);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null vm leaves vmPickerValue null, so null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionsSelected, vmPickerValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.pickerValue
        flag 2 (0x4L): vm.maxQuestions
        flag 3 (0x8L): null
    flag mapping end*/
}
