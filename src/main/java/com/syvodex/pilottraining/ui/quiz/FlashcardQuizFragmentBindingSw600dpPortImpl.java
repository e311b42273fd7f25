/*
 * Binds a QuizViewModel to a flashcard quiz layout. It pushes the model's header, score counts,
 * location, progress and button states into the views, and routes five view clicks and the toolbar
 * navigation click back to the model. Pending changes are kept as bits in mDirtyFlags: setVm and
 * onChangeVm set bits, and executeBindings takes and clears them, then reads and writes only what
 * those bits cover. Bit 0x2000 means a full rebind; invalidateAll sets it, and only that pass
 * attaches the click listeners. The view model is observed through local field slot 0, so its
 * property notifications reach onFieldChange.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.util.databinding.GlideViewAdapters;

/**
 * Implements OnClickListener.Listener so each of the five OnClickListener objects made in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class FlashcardQuizFragmentBindingSw600dpPortImpl extends FlashcardQuizFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 12 through 19 of the 20-slot array filled by mapBindings. The private
     * constructor casts those slots to typed views; for example, R.id.pager lands in slot 18 and
     * becomes the ViewPager argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
    private FlashcardQuizFragmentBindingSw600dpPortImpl.Function0Impl mVmOnQuestionsClickKotlinJvmFunctionsFunction0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each callback wraps this binding with a source id from 1 to 5. The id, not the field name,
     * picks the branch in _internalCallbackOnClick; for example, mCallback82 carries id 4, the
     * previous button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 20-element array, which the private constructor
     * splits into typed view fields.
     */
    public FlashcardQuizFragmentBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FlashcardQuizFragmentBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is used by
        // updateRegistration and onFieldChange.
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
        // Clears the tag on each view this binding writes to. bindings[0] is the root
        // ConstraintLayout, kept as mboundView0.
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
        mCallback79 = new OnClickListener(this, 1);
        // The listeners must exist before invalidateAll, because the full-rebind pass it schedules
        // is the one that attaches them to the views.
        mCallback82 = new OnClickListener(this, 4);
        mCallback80 = new OnClickListener(this, 2);
        mCallback83 = new OnClickListener(this, 5);
        mCallback81 = new OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2000 and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings includes 0x2000. This single bit refreshes every view and
                // reattaches the listeners.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change bit is waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 216 is the only id this binding accepts; any other id returns false and
        // changes nothing.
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
        // Puts Vm in observed slot 0, so its property changes call onFieldChange with localFieldId
        // 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every model-dependent mask, so a new model refreshes all of its
            // bound views. It does not reattach the click listeners, which need 0x2000.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 216 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one in use; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the view model into dirty bits, returning true only for ids the
     * layout depends on. Id 0 marks the whole model changed (0x1); the other ids mark narrower
     * bits. For example, id 25 sets 0x4, which executeBindings tests in mask 0x2005 to re-read
     * isCorrectQuestionsEnabled and update the correct-score card.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Ids 125 and 145 both set 0x2, so either one refreshes only the quiz title from
        // getQuizHeader.
        if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 0x17c is 0x4|0x8|0x10|0x20|0x40|0x100, so id 124 refreshes both score cards, both
        // counts, the progress bar and the location text.
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x17cL;
            }
            return true;
        }
        // 0x7c covers the same bits as id 124 except 0x100, so the location text is left alone.
        if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x7cL;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 0x380 is 0x80|0x100|0x200, which refreshes the previous-button state, the location text
        // and the next-button state together.
        if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x380L;
            }
            return true;
        }
        if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown property ids set no bits and return false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while views are
            // being written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass works from one model even if setVm runs meanwhile.
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        // These defaults are what the views receive when vm is null: false for enabled states, 0
        // for progress and null for the title and location texts.
        java.lang.String vmCorrectQuestionsCountVmCorrectQuestionsCountString = null;
        java.lang.String vmLocation = null;
        boolean vmCorrectQuestionsEnabled = false;
        java.lang.String vmQuizHeader = null;
        com.syvodex.pilottraining.ui.quiz.FlashcardQuizFragmentBindingSw600dpPortImpl.Function0Impl vmOnQuestionsClickKotlinJvmFunctionsFunction0 = null;
        boolean vmPreviousEnabled = false;
        boolean vmNextEnabled = false;
        java.lang.String vmIncorrectQuestionsCountVmIncorrectQuestionsCountString = null;
        boolean vmIncorrectQuestionsEnabled = false;
        int vmPercentageComplete = 0;

        // 0x3fff is the union of all fourteen bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x3fffL) != 0) {

            if ((dirtyFlags & 0x2005L) != 0) {
                if (vm != null) {
                    // read vm.correctQuestionsEnabled
                    vmCorrectQuestionsEnabled = vm.isCorrectQuestionsEnabled();
                }
            }
            // Progress is re-read on bit 0x40, which ids 124 and 106 set, or on a model or full
            // change.
            if ((dirtyFlags & 0x2041L) != 0) {
                if (vm != null) {
                    // read vm.percentageComplete
                    vmPercentageComplete = vm.getPercentageComplete();
                }
            }
            if ((dirtyFlags & 0x2011L) != 0) {
                if (vm != null) {
                    // read vm.incorrectQuestionsEnabled
                    vmIncorrectQuestionsEnabled = vm.isIncorrectQuestionsEnabled();
                }
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                // read String.valueOf(vm.incorrectQuestionsCount), "0" without a view model
                vmIncorrectQuestionsCountVmIncorrectQuestionsCountString = java.lang.String.valueOf(vm != null ? vm.getIncorrectQuestionsCount() : 0);
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                if (vm != null) {
                    // read vm.location
                    vmLocation = vm.getLocation();
                }
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                if (vm != null) {
                    // read vm.questions
                    vm.getQuestions();
                }
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                // read String.valueOf(vm.correctQuestionsCount), "0" without a view model
                vmCorrectQuestionsCountVmCorrectQuestionsCountString = java.lang.String.valueOf(vm != null ? vm.getCorrectQuestionsCount() : 0);
            }
            if ((dirtyFlags & 0x2003L) != 0) {
                if (vm != null) {
                    // read vm.quizHeader
                    vmQuizHeader = vm.getQuizHeader();
                }
            }
            // One Function0Impl is created on first need and then reused on later passes; setValue
            // swaps in the current model and returns that same instance.
            if ((dirtyFlags & 0x2001L) != 0) {
                if (vm != null) {
                    // read (vm::onQuestionsClick)
                    vmOnQuestionsClickKotlinJvmFunctionsFunction0 = (((mVmOnQuestionsClickKotlinJvmFunctionsFunction0 == null) ? (mVmOnQuestionsClickKotlinJvmFunctionsFunction0 = new com.syvodex.pilottraining.ui.quiz.FlashcardQuizFragmentBindingSw600dpPortImpl.Function0Impl()) : mVmOnQuestionsClickKotlinJvmFunctionsFunction0).setValue(vm));
                }
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                if (vm != null) {
                    // read vm.previousEnabled
                    vmPreviousEnabled = vm.isPreviousEnabled();
                }
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                if (vm != null) {
                    // read vm.nextEnabled
                    vmNextEnabled = vm.isNextEnabled();
                }
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                if (vm != null) {
                    // read vm.position
                    vm.getPosition();
                }
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                if (vm != null) {
                    // read vm.sessionType
                    vm.getSessionType();
                }
            }
        }
        // Listeners are attached only on a full rebind. They read mVm at click time, so a model
        // change alone does not need to reattach them.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.closeButton.setOnClickListener(mCallback79);
            this.correctScoreCard.setOnClickListener(mCallback80);
            this.incorrectScoreCard.setOnClickListener(mCallback81);
            this.quizNextButton.setOnClickListener(mCallback83);
            this.quizPreviousButton.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correctScore, vmCorrectQuestionsCountVmCorrectQuestionsCountString);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            this.correctScoreCard.setEnabled(vmCorrectQuestionsEnabled);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashcardLocation, vmLocation);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incorrectScore, vmIncorrectQuestionsCountVmIncorrectQuestionsCountString);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            this.incorrectScoreCard.setEnabled(vmIncorrectQuestionsEnabled);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            this.progressBar.setProgress(vmPercentageComplete);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            // The next and previous buttons get their enabled flags through
            // GlideViewAdapters.setAlphaEnabled; with no model, both receive false.
            GlideViewAdapters.setAlphaEnabled(this.quizNextButton, vmNextEnabled);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            GlideViewAdapters.setAlphaEnabled(this.quizPreviousButton, vmPreviousEnabled);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizTitle, vmQuizHeader);
        }
        // When vm is null the local stays null, so the toolbar adapter is handed null as its
        // navigation handler.
        if ((dirtyFlags & 0x2001L) != 0) {

            com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.quizToolbar, vmOnQuestionsClickKotlinJvmFunctionsFunction0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 close button, 2 correct-score card, 3
        // incorrect-score card, 4 previous, 5 next. Each branch reads mVm once and ignores the
        // click when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The close button only asks the model to show its dismiss menu.
                    vm.showDismissMenu();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onPreviousClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // The label passed to saveAndStartNew is read from the card's own resources:
                    // R.string.correct_questions here, and R.string.incorrect_questions in case 3.
                    java.lang.String correctScoreCardResourcesGetStringRString = correctScoreCard.getResources().getString(R.string.correct_questions);

                    vm.saveAndStartNew(correctScoreCardResourcesGetStringRString);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onNextClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    java.lang.String incorrectScoreCardResourcesGetStringRString = incorrectScoreCard.getResources().getString(R.string.incorrect_questions);

                    vm.saveAndStartNew(incorrectScoreCardResourcesGetStringRString);
                }
                break;
            }
        }
    }
    // Listener Impl
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * Holds the model whose onQuestionsClick runs when the toolbar's navigation function is
         * invoked; it is replaced on each binding pass that has a model.
         */
        private com.syvodex.pilottraining.ui.quiz.QuizViewModel value;
        public FlashcardQuizFragmentBindingSw600dpPortImpl.Function0Impl setValue(com.syvodex.pilottraining.ui.quiz.QuizViewModel value) {
            this.value = value;
            // Returns null for a null model, so the result can be passed on directly as no
            // handler. executeBindings calls this only with a non-null model.
            return ((value) == (null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() 		{ this.value.onQuestionsClick();return null; }
    }
}
