/*
 * Binds the new-session dialog: four session buttons and the toolbar's navigation click are wired
 * to a CourseViewModel, and button visibility follows the bound UserQuiz and view model. Setters
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Each button click goes through
 * an OnClickListener that carries a source id from 1 to 4. That listener calls
 * _internalCallbackOnClick, which calls a view model method with the current item. The view model
 * is observed as local field 0, so its change notifications mark it dirty again.
 */
package com.syvodex.pilottraining.ui.learninghistory;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public class NewSessionDialogFragmentBindingImpl extends NewSessionDialogFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slots 6 to 13 are found by id,
     * while slots 0 to 5 hold the root, toolbar and four buttons the constructor casts directly.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 6);
        sViewsWithIds.put(R.id.bottom_guideline, 7);
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.middle_guideline, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.desc, 12);
        sViewsWithIds.put(R.id.title2, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private Function0Impl mDismissListener;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mMarkedClickListener;
    /**
     * The four click listeners carry fixed source ids that _internalCallbackOnClick switches on:
     * current is 1, correct 2, incorrect 3 and marked 4.
     */
    @NonNull
    private final android.view.View.OnClickListener mCorrectClickListener;
    @NonNull
    private final android.view.View.OnClickListener mIncorrectClickListener;
    @NonNull
    private final android.view.View.OnClickListener mCurrentClickListener;

    public NewSessionDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots, 0 to 13, because 13 is the highest slot used in sViewsWithIds
        // and the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewSessionDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 observable object matches the single registration made in setVm with
        // updateRegistration(0, ...) and the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Once the views are in the bindings array, their lookup tags are no longer needed and are
        // cleared.
        this.correctSessionButton.setTag(null);
        this.currentSessionButton.setTag(null);
        this.incorrectSessionButton.setTag(null);
        this.markedSessionButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mMarkedClickListener = new OnClickListener(this, 4);
        mCorrectClickListener = new OnClickListener(this, 2);
        mIncorrectClickListener = new OnClickListener(this, 3);
        mCurrentClickListener = new OnClickListener(this, 1);
        // Schedules the first full pass so the listeners get attached and both variables' views
        // are set even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough for a full refresh because each section of
                // executeBindings tests a mask that contains it (0x6, 0x5 and 0x4). This also
                // discards the all-ones initial value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidation until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 74 and 216 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (74 == variableId) {
            setItem((com.syvodex.pilottraining.data.model.UserQuiz) variable);
        }
        else if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.course.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The quiz is not registered for observation, so only another setItem call marks bit 0x2 and
     * refreshes the correct and incorrect buttons.
     */
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserQuiz Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        // Schedules a later executeBindings pass instead of updating views here, so several setter
        // calls collapse into one pass.
        super.requestRebind();
    }
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
        // Drops observation of the previous view model and observes the new one as local field 0,
        // so its notifications arrive in onFieldChange.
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
    private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
        // Only a notification with fieldId 0 marks the vm bit; any other property id returns false
        // and triggers no rebind.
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
        // Taking and zeroing the flags under the lock means bits set by a setter during this pass
        // land in a fresh value and are handled in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasIncorrectAnswers = false;
        com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        int vmShowMarkedButtonViewGONEViewVISIBLE = 0;
        boolean vmShowMarkedButton = false;
        boolean itemHasCorrectAnswers = false;
        com.syvodex.pilottraining.ui.learninghistory.NewSessionDialogFragmentBindingImpl.Function0Impl vmDismissListener = null;

        // Bit 0x2 (item) or 0x4 (full refresh) is set. With a null item, both answer flags stay
        // false when they reach the visibility adapters.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.hasIncorrectAnswers
                    itemHasIncorrectAnswers = item.hasIncorrectAnswers();
                    // read item.hasCorrectAnswers
                    itemHasCorrectAnswers = item.hasCorrectAnswers();
                }
        }
        // Bit 0x1 (vm) or 0x4 is set. With a null vm, vmShowMarkedButton stays false and
        // vmDismissListener stays null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (vm != null) {
                    // read vm.showMarkedButton
                    vmShowMarkedButton = vm.showMarkedButton();
                    // read vm::onNewSessionDismissClicked
                    vmDismissListener = (((mDismissListener == null) ? (mDismissListener = new Function0Impl()) : mDismissListener).setValue(vm));
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (vmShowMarkedButton) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read vm.showMarkedButton ? View.VISIBLE : View.GONE
                vmShowMarkedButtonViewGONEViewVISIBLE = ((vmShowMarkedButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full refresh because they never change; they read mVm
        // and mItem when clicked, not when attached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.correctSessionButton.setOnClickListener(mCorrectClickListener);
            this.currentSessionButton.setOnClickListener(mCurrentClickListener);
            this.incorrectSessionButton.setOnClickListener(mIncorrectClickListener);
            this.markedSessionButton.setOnClickListener(mMarkedClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The correct and incorrect buttons depend only on the item, so they are updated only
            // when bit 0x2 or 0x4 is set.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.correctSessionButton, itemHasCorrectAnswers);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.incorrectSessionButton, itemHasIncorrectAnswers);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.markedSessionButton.setVisibility(vmShowMarkedButtonViewGONEViewVISIBLE);
            // Receives null when vm is null, otherwise the shared Function0Impl bound to the
            // current vm.
            com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.toolbar, vmDismissListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
                // vm::onCurrentSessionSelected
                vmJavaLangObjectNull = (vm != null);
                if (vmJavaLangObjectNull) {


                    vm.onCurrentSessionSelected(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
                // vm::onCorrectQuestionsSelected
                vmJavaLangObjectNull = (vm != null);
                if (vmJavaLangObjectNull) {


                    vm.onCorrectQuestionsSelected(item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
                // vm::onIncorrectQuestionsSelected
                vmJavaLangObjectNull = (vm != null);
                if (vmJavaLangObjectNull) {


                    vm.onIncorrectQuestionsSelected(item);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
                // vm::onMarkedQuestionsSelected
                vmJavaLangObjectNull = (vm != null);
                if (vmJavaLangObjectNull) {


                    vm.onMarkedQuestionsSelected(item);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.syvodex.pilottraining.ui.course.CourseViewModel value;
        public com.syvodex.pilottraining.ui.learninghistory.NewSessionDialogFragmentBindingImpl.Function0Impl setValue(com.syvodex.pilottraining.ui.course.CourseViewModel value) {
            this.value = value;
            // Returning null for a null view model gives the adapter null instead of an object
            // whose invoke would dereference null.
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // executeBindings calls setValue only with a non-null view model, so value is set
            // whenever the toolbar holds this object.
            this.value.onNewSessionDismissClicked();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.showMarkedButton ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.showMarkedButton ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
