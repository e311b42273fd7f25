/*
 * Connects a QuizViewModel to the views of the quiz screen: the quiz title, short id, location,
 * progress, timer, navigation buttons, close button and toolbar action. The model is the single
 * observed field. Its property ids pass through onChangeVm, which marks bits in mDirtyFlags.
 * executeBindings then takes those bits under a lock, reads just the getters whose masks they hit
 * and writes the results to the views. 0x8000 forces every view to refresh and 0x1 does the same
 * for a newly set model. Button clicks are routed by id through _internalCallbackOnClick to the
 * model bound when the click happens.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.util.databinding.GlideViewAdapters;
import com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters;

import kotlin.Unit;

public class QuizFragmentBindingSw600dpPortImpl extends QuizFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds id-to-slot pairs for the four views placed at indexes 10 to 13 of the mapped array;
     * indexes 1 to 9 are the other bound views and 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These three listeners are fixed for the binding's life, carrying ids 1 (close), 3 (next) and
     * 2 (previous), and need no rebuilding when the model changes.
     */
    private final android.view.View.OnClickListener mCloseClickCallback;
    private final android.view.View.OnClickListener mNextClickCallback;
    private final android.view.View.OnClickListener mPreviousClickCallback;
    /**
     * Made on the first pass that sees a non-null model and kept for later passes.
     */
    private Function0Impl mVmOnQuestionsClickKotlinJvmFunctionsFunction0;
    /**
     * Every bit stays set until invalidateAll, at the end of the constructor, narrows the value to
     * 0x8000.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quiz_app_bar, 10);
        sViewsWithIds.put(R.id.popup_anchor, 11);
        sViewsWithIds.put(R.id.pager, 12);
        sViewsWithIds.put(R.id.bottom_bar, 13);
    }

    public QuizFragmentBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 14 slots: the root, nine bound views and four views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private QuizFragmentBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 counts the observable local fields; only field 0, the model, is ever registered. The
        // nulls leave those superclass view fields empty, and a slot holding a different view type
        // fails its cast.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (androidx.viewpager.widget.ViewPager) bindings[12]
                , (android.view.View) bindings[11]
                , (android.widget.ProgressBar) bindings[6]
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , null
                , null
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[7]
                , null
                , null
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                );
        // Tags are reset after mapping so no view keeps a leftover tag value.
        this.closeButton.setTag(null);
        this.flashcardLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.quizIdNumber.setTag(null);
        this.quizNextButton.setTag(null);
        this.quizPreviousButton.setTag(null);
        this.quizTimer.setTag(null);
        this.quizTitle.setTag(null);
        this.quizToolbar.setTag(null);
        // Records this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        mCloseClickCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mNextClickCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mPreviousClickCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // Must follow the listener setup, since the 0x8000 bit it sets is what attaches those
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites any earlier bits with 0x8000, which every mask contains, so the next pass
        // refreshes everything and reattaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same monitor that guards every write of the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 216 is accepted; any other id returns false, and a value of the wrong type
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm) {
        // Makes the new model the observed field 0 in place of any earlier one, so its property
        // changes come back through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Every read mask includes 0x1, so setting a model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Announces the vm change to this binding's own observers, then schedules a rebind.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is ever registered; other slots return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the model reports to the bits of the views that use it; true asks for
     * a rebind and unknown ids give false. Id 0 means every property changed and sets 0x1, which
     * all masks test.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 145) {
            // Both 145 and 125 set 0x2, read only by the title mask 0x8003.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 185) {
            // 0x4 reaches only the timer text through mask 0x8005.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 179) {
            // 0x8 is shared by four ids and used only for timer visibility through mask 0x8009.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 111) {
            // 0x1d0 sets 0x10, 0x40, 0x80 and 0x100. Traced: the masks 0x8011, 0x8041, 0x8081 and
            // 0x8101 each match, refreshing the id number, previous button, location and next
            // button, while 0x8021 gives 0, so progress is not re-read.
            synchronized(this) {
                    mDirtyFlags |= 0x1d0L;
            }
            return true;
        }
        else if (fieldId == 106) {
            // 0x20 is read only by the progress mask 0x8021.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 124) {
            // 0xa0 combines 0x80 and 0x20, refreshing the location text and the progress bar.
            synchronized(this) {
                    mDirtyFlags |= 0xa0L;
            }
            return true;
        }
        else if (fieldId == 115) {
            // 0x40 is used only by the previous button.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // 0x80 is used only by the location text.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 98) {
            // 0x100 is used only by the next button.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change made during this pass
        // sets new bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the whole pass on one model object even if setVm runs concurrently.
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        // When vm is null these defaults reach the views: the reads are skipped but the view
        // writes still happen for the set bits.
        boolean vmIsNextEnabled = false;
        java.lang.String vmGetQuizHeader = null;
        java.lang.String vmGetTestTimeRemainingText = null;
        int vmGetPercentageComplete = 0;
        java.lang.String vmGetShortUUID = null;
        boolean vmIsPreviousEnabled = false;
        int vmGetPosition = 0;
        java.lang.String vmGetLocation = null;
        boolean vmIsShowQuizTimer = false;
        Function0Impl vmQuestionsOnQu = null;

        // All tested bits fall inside 0xffff, so this block is skipped only when no flag is set.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Rebinding the cached Function0Impl keeps the toolbar's listener object stable across
            // model changes.
            if ((dirtyFlags & 0x8001L) != 0) {
                if (vm != null) {
                    // read vm::onQuestionsClick
                    if (mVmOnQuestionsClickKotlinJvmFunctionsFunction0 == null) {
                        mVmOnQuestionsClickKotlinJvmFunctionsFunction0 = new Function0Impl();
                    }
                    vmQuestionsOnQu = mVmOnQuestionsClickKotlinJvmFunctionsFunction0.setValue(vm);
                }
            }
            // 0x1000 is never set by onChangeVm, so this read happens only with 0x8000 or 0x1; the
            // same is true of 0x800, 0x2000, 0x4000, 0x400 and 0x200.
            if ((dirtyFlags & 0x9001L) != 0) {
                if (vm != null) {
                    // read vm.getQuizMode
                    vm.getQuizMode();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (vm != null) {
                    // read vm.isTestMode
                    vm.isTestMode();
                }
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                if (vm != null) {
                    // read vm.getPresentationMode
                    vm.getPresentationMode();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (vm != null) {
                    // read vm.getPercentageComplete
                    vmGetPercentageComplete = vm.getPercentageComplete();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                if (vm != null) {
                    // read vm.getLocation
                    vmGetLocation = vm.getLocation();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                if (vm != null) {
                    // read vm.getQuestions
                    vm.getQuestions();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                if (vm != null) {
                    // read vm.isShowQuizTimer
                    vmIsShowQuizTimer = vm.isShowQuizTimer();
                }
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                if (vm != null) {
                    // read vm.getTestTimeRemainingText
                    vmGetTestTimeRemainingText = vm.getTestTimeRemainingText();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (vm != null) {
                    // read vm.getMillisUntilFinished
                    vm.getMillisUntilFinished();
                }
            }
            if ((dirtyFlags & 0x8003L) != 0) {
                if (vm != null) {
                    // read vm.getQuizHeader
                    vmGetQuizHeader = vm.getQuizHeader();
                }
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (vm != null) {
                    // read vm.isNextEnabled
                    vmIsNextEnabled = vm.isNextEnabled();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (vm != null) {
                    // read vm.isPreviousEnabled
                    vmIsPreviousEnabled = vm.isPreviousEnabled();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                if (vm != null) {
                    // read vm.getSessionType
                    vm.getSessionType();
                }
            }
            // The short id is looked up for the position just read, so both refresh together under
            // 0x10.
            if ((dirtyFlags & 0x8011L) != 0) {
                if (vm != null) {
                    // read vm.position
                    vmGetPosition = vm.getPosition();
                    // read vm.getShortUUID(vm.position)
                    vmGetShortUUID = vm.getShortUUID(vmGetPosition);
                }
            }
        }
        // Because each listener looks up mVm when clicked, it does not depend on the model and is
        // attached only on a full rebind.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.closeButton.setOnClickListener(mCloseClickCallback);
            this.quizNextButton.setOnClickListener(mNextClickCallback);
            this.quizPreviousButton.setOnClickListener(mPreviousClickCallback);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashcardLocation, vmGetLocation);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            this.progressBar.setProgress(vmGetPercentageComplete);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizIdNumber, vmGetShortUUID);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            GlideViewAdapters.setAlphaEnabled((Button) this.quizNextButton, vmIsNextEnabled);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            GlideViewAdapters.setAlphaEnabled((Button) this.quizPreviousButton, vmIsPreviousEnabled);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizTimer, vmGetTestTimeRemainingText);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // Visibility has its own bit, 0x8, separate from the text's 0x4, so the two refresh
            // independently.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.quizTimer, vmIsShowQuizTimer);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizTitle, vmGetQuizHeader);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            // With no model, vmQuestionsOnQu is null and the toolbar receives no navigation
            // action.
            ToolbarViewAdapters.setNavigationOnClickListener(this.quizToolbar, vmQuestionsOnQu);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<Unit> {
        private com.syvodex.pilottraining.ui.quiz.QuizViewModel value;
        /**
         * A null model yields a null result, so no action is handed to the toolbar.
         */
        public Function0Impl setValue(com.syvodex.pilottraining.ui.quiz.QuizViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public Unit invoke() {
            // Forwards to the model stored by the last setValue and returns null in place of Unit.
            value.onQuestionsClick();
            return null;
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by listener id (1 close, 3 next, 2 previous), using the model bound at click
        // time; with no model bound the click does nothing.
        switch(sourceId) {
            case 1: {
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showDismissMenu();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onNextClick();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onPreviousClick();
                }
                break;
            }
        }
    }
}
