/*
 * Wires the two mode panels to a CourseViewModel: a tap on questionMode calls
 * onQuestionModeSelected, and a tap on flashcardMode calls onFlashcardModeSelected. No view
 * content depends on the model. executeBindings attaches the listeners only while bit 0x2, which
 * invalidateAll sets, is pending, as it is on the first pass after construction. setVm and the
 * model's change notifications set bit 0x1 and schedule a rebind, but that pass changes nothing,
 * because the listeners look up mVm only when tapped.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;

public class NewStudySessionChooseModeBindingImpl extends NewStudySessionChooseModeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id, stored in slots 3 to 11 of the bindings array. Slots 0 to 2,
        // the root and the two panels, are filled by mapBindings from the layout.
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.page_description_text, 5);
        sViewsWithIds.put(R.id.question_mode_icon, 6);
        sViewsWithIds.put(R.id.question_mode_title, 7);
        sViewsWithIds.put(R.id.question_mode_desc, 8);
        sViewsWithIds.put(R.id.flashcard_mode_icon, 9);
        sViewsWithIds.put(R.id.flashcard_mode_title, 10);
        sViewsWithIds.put(R.id.flashcard_mode_desc, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public NewStudySessionChooseModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the eleven views the base class stores plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NewStudySessionChooseModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its view was mapped into. Slot 0, the root, is stored
        // below rather than passed up.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.flashcardMode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionMode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs; 0x2 is the only bit that executeBindings acts on.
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
        // 216 is the id used for vm both here and in notifyPropertyChanged. Any other id leaves
        // the binding unchanged and returns false.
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
        // Moves the change listener from the old model to Vm in observable slot 0.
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
    /**
     * Only field id 0, meaning the whole model changed, marks the binding dirty. Any other
     * property change is ignored and returns false.
     */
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;

        // Worked case: after setVm, mDirtyFlags is 0x1, and 0x1 & 0x2 is 0, so the listeners are
        // not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.flashcardMode.setOnClickListener(mCallback47);
            this.questionMode.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // mVm is read once into a local, so a setVm between the null check and the call cannot
            // pass null. With no model, the tap is dropped.
            switch(sourceId) {
                case 1: {
                    // localize variables for thread safety
                    // vm
                    com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;



                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {


                        vm.onQuestionModeSelected();
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    // vm
                    com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;



                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {


                        vm.onFlashcardModeSelected();
                    }
                    break;
                }
            }
    }
}
