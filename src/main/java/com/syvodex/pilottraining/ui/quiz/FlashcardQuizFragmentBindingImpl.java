/*
 * Keeps the flashcard quiz screen in step with its QuizViewModel by observing the model and
 * recording which properties changed as bits in mDirtyFlags. setVm registers the model and marks
 * it dirty, and onChangeVm maps each reported field id to the bits of the views that depend on it.
 * executeBindings snapshots and clears the flags, calls only the getters those bits select, then
 * writes the results into the views. Clicks on five views pass through numbered OnClickListener
 * objects into _internalCallbackOnClick, which forwards them to the model, and the toolbar
 * navigation click goes through Function0Impl. Flag access is guarded by synchronized(this).
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

/**
 * Implementing Listener lets each numbered click listener call back into this object with its
 * source id.
 */
public class FlashcardQuizFragmentBindingImpl extends FlashcardQuizFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 12 to 19; those views are only exposed as fields and
     * are never updated by executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quiz_app_bar, 12);
        sViewsWithIds.put(R.id.popup_anchor, 13);
        sViewsWithIds.put(R.id.score_view, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.correct_score_label, 16);
        sViewsWithIds.put(R.id.incorrect_score_label, 17);
        sViewsWithIds.put(R.id.pager, 18);
        sViewsWithIds.put(R.id.bottom_bar, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.syvodex.pilottraining.ui.quiz.FlashcardQuizFragmentBindingImpl.Function0Impl mVmOnQuestionsClickKotlinJvmFunctionsFunction0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback154;
    /**
     * The five listeners are fixed at construction: 151 carries source id 1 (close), 152 id 2
     * (correct card), 153 id 3 (incorrect card), 154 id 4 (previous) and 155 id 5 (next).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback155;
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;

    /**
     * Bit 0x2000 means a full rebind and bit 0x1 means the model object itself. Bits 0x2 to 0x1000
     * each stand for one model property read in executeBindings. The initial -1L sets every bit,
     * until invalidateAll in the constructor replaces it.
     */
    private long mDirtyFlags = -1L;
    public FlashcardQuizFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the length of the bindings array, covering slots 0 to 19 read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FlashcardQuizFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the view model is observed, hence the field count of 1. Slots are cast in the
        // parent's parameter order; for example, bottomBar comes from slot 19 and quizToolbar from
        // slot 1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.view.View) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Clears the tag of every view that executeBindings or a click listener touches;
        // setRootTag then stores this binding on the root view.
        this.closeButton.setTag(null);
        this.correctScore.setTag(null);
        this.correctScoreCard.setTag(null);
        this.flashcardLocation.setTag(null);
        this.incorrectScore.setTag(null);
        this.incorrectScoreCard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.quizNextButton.setTag(null);
        this.quizPreviousButton.setTag(null);
        this.quizTitle.setTag(null);
        this.quizToolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback154 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 4);
        // Each listener holds this binding and a source id from 1 to 5, which
        // _internalCallbackOnClick switches on.
        mCallback152 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mCallback155 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 5);
        mCallback153 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mCallback151 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and requests the first pass, which is also the pass that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x2000, so no other bit is needed.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means work is pending; executeBindings resets the flags to 0
            // when it takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 is accepted; any other id leaves this binding unchanged and returns
        // false.
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm) {
        // Puts this model in local field slot 0, replacing any earlier registration there. Its
        // property-change notices then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new model refreshes all model-driven
            // views. It does not reattach click listeners, because that needs 0x2000.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        // Only schedules the rebind; the views change on the next executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 marks the model as a whole dirty, which passes every property
                    // mask.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    // Ids 145 and 125 both set 0x2, and 0x2 drives only the quizTitle text.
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
        else if (fieldId == 124) {
            synchronized(this) {
                    // 0x17c is 0x4|0x8|0x10|0x20|0x40|0x100, so both score cards' enabled states
                    // and counts, the progress bar and the location text all refresh together.
                    mDirtyFlags |= 0x17cL;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    // 0x7c is the same set as 0x17c but without the location bit 0x100.
                    mDirtyFlags |= 0x7cL;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    // 0x380 is 0x80|0x100|0x200, which covers the previous button, the location
                    // text and the next button.
                    mDirtyFlags |= 0x380L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unknown field id leaves the flags untouched, and the false result tells the caller
        // the change doesn't affect this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change reported while the
            // views update sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCorrectQuestionsCountGetCorrectQuestionsCounttoString = null;
        // The model is read once per pass. If it is null, every local below keeps its default:
        // false, 0 or null.
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        int vmCorrectQuestionsCount = 0;
        java.lang.String vmGetLocation = null;
        java.lang.String vmIncorrectQuestionsCountGetIncorrectQuestionsCounttoString = null;
        com.syvodex.pilottraining.ui.quiz.FlashcardQuizFragmentBindingImpl.Function0Impl vmOnQuestionsClickKotlinJvmFunctionsFunction0 = null;
        boolean vmNextEnabled = false;
        boolean vmCorrectQuestionsEnabled = false;
        int vmPercentageComplete = 0;
        boolean vmPreviousEnabled = false;
        boolean vmIncorrectQuestionsEnabled = false;
        java.lang.String vmQuizHeader = null;
        int vmIncorrectQuestionsCount = 0;

        // 0x3fff covers every bit from 0x1 to 0x2000, so with no bits set no getter is called.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each mask combines one property bit with 0x1 and 0x2000. For example, field id 25
            // sets 0x4, and 0x4 & 0x2005 is nonzero, so only correctQuestionsEnabled is reread and
            // applied.
            if (((dirtyFlags & 0x2005L) != 0)) {
                if (vm != null) {
                    // read vm.correctQuestionsEnabled
                    vmCorrectQuestionsEnabled = vm.isCorrectQuestionsEnabled();
                }
            }
            if (((dirtyFlags & 0x2041L) != 0)) {
                if (vm != null) {
                    // read vm.percentageComplete
                    vmPercentageComplete = vm.getPercentageComplete();
                }
            }
            if (((dirtyFlags & 0x2011L) != 0)) {
                if (vm != null) {
                    // read vm.incorrectQuestionsEnabled
                    vmIncorrectQuestionsEnabled = vm.isIncorrectQuestionsEnabled();
                }
            }
            // With a null model the count stays 0, so String.valueOf gives the text "0" rather
            // than an empty string.
            if (((dirtyFlags & 0x2021L) != 0)) {


                if (vm != null) {
                    // read vm.incorrectQuestionsCount
                    vmIncorrectQuestionsCount = vm.getIncorrectQuestionsCount();
                }


                // read String.valueOf(vm.incorrectQuestionsCount)
                vmIncorrectQuestionsCountGetIncorrectQuestionsCounttoString = java.lang.String.valueOf(vmIncorrectQuestionsCount);
            }
            if (((dirtyFlags & 0x2101L) != 0)) {
                if (vm != null) {
                    // read vm.location
                    vmGetLocation = vm.getLocation();
                }
            }
            if (((dirtyFlags & 0x2801L) != 0)) {
                if (vm != null) {
                    // read vm.questions
                    vm.getQuestions();
                }
            }
            if (((dirtyFlags & 0x2009L) != 0)) {


                if (vm != null) {
                    // read vm.correctQuestionsCount
                    vmCorrectQuestionsCount = vm.getCorrectQuestionsCount();
                }


                // read String.valueOf(vm.correctQuestionsCount)
                vmCorrectQuestionsCountGetCorrectQuestionsCounttoString = java.lang.String.valueOf(vmCorrectQuestionsCount);
            }
            if (((dirtyFlags & 0x2003L) != 0)) {
                if (vm != null) {
                    // read vm.quizHeader
                    vmQuizHeader = vm.getQuizHeader();
                }
            }
            if (((dirtyFlags & 0x2001L) != 0)) {
                // A single Function0Impl is created once and reused, and setValue points it at the
                // current model. A toolbar listener that is already attached therefore forwards to
                // whichever model was bound last.
                if (vm != null) {
                    // read vm::onQuestionsClick
                    vmOnQuestionsClickKotlinJvmFunctionsFunction0 = (((mVmOnQuestionsClickKotlinJvmFunctionsFunction0 == null) ? (mVmOnQuestionsClickKotlinJvmFunctionsFunction0 = new com.syvodex.pilottraining.ui.quiz.FlashcardQuizFragmentBindingImpl.Function0Impl()) : mVmOnQuestionsClickKotlinJvmFunctionsFunction0).setValue(vm));
                }
            }
            if (((dirtyFlags & 0x2081L) != 0)) {
                if (vm != null) {
                    // read vm.previousEnabled
                    vmPreviousEnabled = vm.isPreviousEnabled();
                }
            }
            if (((dirtyFlags & 0x2201L) != 0)) {
                if (vm != null) {
                    // read vm.nextEnabled
                    vmNextEnabled = vm.isNextEnabled();
                }
            }
            if (((dirtyFlags & 0x3001L) != 0)) {
                if (vm != null) {
                    // read vm.position
                    vm.getPosition();
                }
            }
            if (((dirtyFlags & 0x2401L) != 0)) {
                if (vm != null) {
                    // read vm.sessionType
                    vm.getSessionType();
                }
            }
        }
        // Listeners are attached only when 0x2000 is set, by invalidateAll; they read mVm when
        // clicked, so they keep working after the model changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.closeButton.setOnClickListener(mCallback151);
            this.correctScoreCard.setOnClickListener(mCallback152);
            this.incorrectScoreCard.setOnClickListener(mCallback153);
            this.quizNextButton.setOnClickListener(mCallback155);
            this.quizPreviousButton.setOnClickListener(mCallback154);
        }
        // Each write below uses the same mask as the read that produced its value, so a view is
        // only touched when its value was just recomputed.
        if ((dirtyFlags & 0x2009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correctScore, vmCorrectQuestionsCountGetCorrectQuestionsCounttoString);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            this.correctScoreCard.setEnabled(vmCorrectQuestionsEnabled);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashcardLocation, vmGetLocation);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incorrectScore, vmIncorrectQuestionsCountGetIncorrectQuestionsCounttoString);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            this.incorrectScoreCard.setEnabled(vmIncorrectQuestionsEnabled);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            this.progressBar.setProgress(vmPercentageComplete);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            // The enabled state of the previous and next buttons goes through
            // GlideViewAdapters.setAlphaEnabled, while the score cards use setEnabled.
            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setAlphaEnabled(this.quizNextButton, vmNextEnabled);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setAlphaEnabled(this.quizPreviousButton, vmPreviousEnabled);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizTitle, vmQuizHeader);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            // If the model is null the local stays null, and that null is what the adapter
            // receives.
            com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.quizToolbar, vmOnQuestionsClickKotlinJvmFunctionsFunction0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener that got the click: 1 close, 2 correct card, 3
        // incorrect card, 4 previous, 5 next.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // mVm is read at click time, and a click arriving with no model does nothing.
                if (vmJavaLangObjectNull) {




                    vm.showDismissMenu();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // correctScoreCard.getResources().getString(R.string.correct_questions)
                java.lang.String vmCorrectScoreCardGetResourcesGetStringRcorrectQuestions = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // read correctScoreCard.getResources().getString(R.string.correct_questions)
                    vmCorrectScoreCardGetResourcesGetStringRcorrectQuestions = correctScoreCard.getResources().getString(R.string.correct_questions);

                    // The label passed to saveAndStartNew is looked up from
                    // R.string.correct_questions through the card's resources at click time.
                    vm.saveAndStartNew(vmCorrectScoreCardGetResourcesGetStringRcorrectQuestions);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // incorrectScoreCard.getResources().getString(R.string.incorrect_questions)
                java.lang.String vmIncorrectScoreCardGetResourcesGetStringRincorrectQuestions = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // read incorrectScoreCard.getResources().getString(R.string.incorrect_questions)
                    vmIncorrectScoreCardGetResourcesGetStringRincorrectQuestions = incorrectScoreCard.getResources().getString(R.string.incorrect_questions);

                    // Same as the correct card, but the label comes from
                    // R.string.incorrect_questions.
                    vm.saveAndStartNew(vmIncorrectScoreCardGetResourcesGetStringRincorrectQuestions);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Previous and next clicks take no arguments; any position change is left to
                    // the model.
                    vm.onPreviousClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onNextClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The model that a toolbar navigation click forwards to; it changes only through setValue.
         */
        private com.syvodex.pilottraining.ui.quiz.QuizViewModel value;
        public com.syvodex.pilottraining.ui.quiz.FlashcardQuizFragmentBindingImpl.Function0Impl setValue(com.syvodex.pilottraining.ui.quiz.QuizViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller gets no function in that case.
            // executeBindings only calls this with a non-null model.
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // Calls onQuestionsClick on the stored model and returns null as the Unit result.
            this.value.onQuestionsClick();
            return null;
        }
    }

}
