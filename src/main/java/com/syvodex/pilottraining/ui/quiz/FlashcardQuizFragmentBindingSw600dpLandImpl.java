/*
 * Binds a QuizViewModel to the views of a flashcard quiz layout, showing scores, location, header,
 * progress and next/previous state, and sends clicks back to the view model. The constructor looks
 * up the views, clears their binding tags, creates five click listeners and marks everything
 * dirty. When the view model reports a change, onChangeVm sets bits in mDirtyFlags. A later
 * executeBindings pass takes and clears those bits, reads only the properties whose masks match
 * and pushes the values into the views. Clicks arrive at _internalCallbackOnClick, which picks the
 * view-model action by the listener's source id, while the toolbar navigation goes through
 * Function0Impl.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each click listener made in the constructor calls back into this object with its own source id,
 * so a single switch in _internalCallbackOnClick serves all five clickable views.
 */
public class FlashcardQuizFragmentBindingSw600dpLandImpl extends FlashcardQuizFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts whose bindings need wiring.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no bound expression to slots 12 to 19 of the bindings
        // array. Slots 0 to 11 are the views located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.quiz_app_bar, 12);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.popup_anchor, 13);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.score_view, 14);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.linearLayout, 15);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.correct_score_label, 16);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.incorrect_score_label, 17);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.pager, 18);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.bottom_bar, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private Function0Impl mVmOnQuestionsClickKotlinJvmFunctionsFunction0;
    /**
     * Field suffixes and source ids differ: mCallback139 to mCallback143 carry ids 1 to 5 in that
     * order, as set in the constructor.
     */
    private final android.view.View.OnClickListener mCallback142;
    private final android.view.View.OnClickListener mCallback140;
    private final android.view.View.OnClickListener mCallback139;
    private final android.view.View.OnClickListener mCallback143;
    private final android.view.View.OnClickListener mCallback141;

    public FlashcardQuizFragmentBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 covers slots 0 to 19, one per view this binding exposes, with the root
        // layout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FlashcardQuizFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields, and the only one is the view
        // model at local field id 0. Each cast must match the view type at that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.view.View) bindings[13]
            , (android.widget.ProgressBar) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Views found through their binding tags get those tags cleared, so each of them ends up
        // with a null tag once setup is done.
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback142 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 4);
        mCallback140 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mCallback139 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback143 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 5);
        mCallback141 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        // Sets only bit 0x2000, the full-refresh bit. It is part of every mask in executeBindings,
        // so the first pass reads every property and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of or-ing is enough, because 0x2000 alone already selects every
            // update block.
            mDirtyFlags = 0x2000L;
        }
        // Schedules a later executeBindings pass instead of updating the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 216 is the only variable id this binding accepts, and it is the same id setVm notifies
        // with. Any other id returns false, which tells the caller the variable does not belong to
        // this layout.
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
        // Registering at local field 0 routes property changes of the new view model into
        // onFieldChange with localFieldId 0, replacing the registration held for the previous one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask except the listener-only 0x2000 check. A new view model
            // therefore rereads every property but does not re-attach click listeners, which need
            // no update because they read mVm at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. Changes from any other source return false and mark
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated BR ids of the view model's bindable properties
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm, int fieldId) {
        // Bits map to view updates: 0x2 title, 0x4 correct card enabled, 0x8 correct count, 0x10
        // incorrect card enabled, 0x20 incorrect count, 0x40 location, 0x80 progress, 0x100
        // previous, 0x200 next. Field id 0 is treated like a new view model through bit 0x1, which
        // refreshes all of them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 125) {
            // Field ids 125 and 145 both set bit 0x2, which refreshes only the quiz title.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    // 0xfc sets bits 0x4 through 0x80: both cards' enabled state and counts, the
                    // location and the progress bar. For example, 0xfc & 0x2009 gives 0x8, so the
                    // correct count is reread.
                    mDirtyFlags |= 0xfcL;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    // 0xbc is 0xfc without 0x40, so it refreshes the same views except the
                    // location.
                    mDirtyFlags |= 0xbcL;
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
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    // 0x340 is 0x40 + 0x100 + 0x200, which refreshes the location and both
                    // navigation buttons.
                    mDirtyFlags |= 0x340L;
            }
            return true;
        }
        else if (fieldId == 115) {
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
        // Unknown field ids leave the flags unchanged and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock the setters use means a change that
        // lands during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when vm is null: texts null, booleans false and numbers 0.
        java.lang.String vmCorrectQuestionsCountToString = null;
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        boolean vmCorrectQuestionsEnabled = false;
        java.lang.String vmQuizHeader = null;
        Function0Impl vmOnQuestionsClickKotlinJvmFunctionsFunction0 = null;
        java.lang.String vmLocation = null;
        boolean vmIncorrectQuestionsEnabled = false;
        int vmPercentageComplete = 0;
        boolean vmNextEnabled = false;
        boolean vmPreviousEnabled = false;
        java.lang.String vmIncorrectQuestionsCountToString = null;
        int vmIncorrectQuestionsCount = 0;
        int vmCorrectQuestionsCount = 0;

        // 0x3fff covers all fourteen bits in use, from 0x1 to 0x2000. If none is set, every read
        // is skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x2005L) != 0) {

                    if (vm != null) {
                        // read vm.correctQuestionsEnabled
                        vmCorrectQuestionsEnabled = vm.isCorrectQuestionsEnabled();
                    }
            }
            if ((dirtyFlags & 0x2081L) != 0) {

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
            // The count becomes text outside the null check, so with no view model the incorrect
            // score shows "0", not an empty text.
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (vm != null) {
                        // read vm.incorrectQuestionsCount
                        vmIncorrectQuestionsCount = vm.getIncorrectQuestionsCount();
                    }
                    // read Integer.toString(vm.incorrectQuestionsCount)
                    vmIncorrectQuestionsCountToString = java.lang.String.valueOf(vmIncorrectQuestionsCount);
            }
            if ((dirtyFlags & 0x2041L) != 0) {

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
            // As with the incorrect count, String.valueOf(0) runs when vm is null, so the correct
            // score shows "0".
            if ((dirtyFlags & 0x2009L) != 0) {

                    if (vm != null) {
                        // read vm.correctQuestionsCount
                        vmCorrectQuestionsCount = vm.getCorrectQuestionsCount();
                    }
                    // read Integer.toString(vm.correctQuestionsCount)
                    vmCorrectQuestionsCountToString = java.lang.String.valueOf(vmCorrectQuestionsCount);
            }
            if ((dirtyFlags & 0x2003L) != 0) {

                    if (vm != null) {
                        // read vm.quizHeader
                        vmQuizHeader = vm.getQuizHeader();
                    }
            }
            if ((dirtyFlags & 0x2001L) != 0) {

                    // One Function0Impl is reused across passes, with only its view model swapped.
                    // Because setValue returns null for a null vm, the toolbar would then receive
                    // no callback object.
                    if (vm != null) {
                        // read vm::onQuestionsClick
                        vmOnQuestionsClickKotlinJvmFunctionsFunction0 = (((mVmOnQuestionsClickKotlinJvmFunctionsFunction0 == null) ? (mVmOnQuestionsClickKotlinJvmFunctionsFunction0 = new Function0Impl()) : mVmOnQuestionsClickKotlinJvmFunctionsFunction0).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {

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
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            this.closeButton.setOnClickListener(mCallback139);
            // This block runs only when bit 0x2000 is set, that is after construction or another
            // invalidateAll. Since the listeners look up mVm when clicked, they stay valid across
            // setVm calls.
            this.correctScoreCard.setOnClickListener(mCallback140);
            this.incorrectScoreCard.setOnClickListener(mCallback141);
            this.quizNextButton.setOnClickListener(mCallback143);
            this.quizPreviousButton.setOnClickListener(mCallback142);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correctScore, vmCorrectQuestionsCountToString);
        }
        // Unlike the navigation buttons below, the score cards are truly enabled or disabled, so a
        // disabled card receives no clicks.
        if ((dirtyFlags & 0x2005L) != 0) {
            // api target 1

            this.correctScoreCard.setEnabled(vmCorrectQuestionsEnabled);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashcardLocation, vmLocation);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incorrectScore, vmIncorrectQuestionsCountToString);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            // api target 1

            this.incorrectScoreCard.setEnabled(vmIncorrectQuestionsEnabled);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            // api target 1

            this.progressBar.setProgress(vmPercentageComplete);
        }
        // The next and previous buttons get their flags through setAlphaEnabled instead of
        // setEnabled.
        if ((dirtyFlags & 0x2201L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setAlphaEnabled(this.quizNextButton, vmNextEnabled);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setAlphaEnabled(this.quizPreviousButton, vmPreviousEnabled);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizTitle, vmQuizHeader);
        }
        // Reached only through bit 0x1 or 0x2000, because the method reference can change only
        // when the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x2001L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.quizToolbar, vmOnQuestionsClickKotlinJvmFunctionsFunction0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 close button, 2 correct score card, 3 incorrect score card, 4 previous
        // button, 5 next button, matching the listeners attached in executeBindings. Each case
        // first copies mVm to a local, so a concurrent setVm cannot make it null between the check
        // and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // With no view model attached, any click is ignored.
                    vm.showDismissMenu();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                // The label is read from the card's resources at click time, so it reflects the
                // resources in effect when the user taps.
                if (vmJavaLangObjectNull) {



                    // read correctScoreCard.getResources().getString(R.string.correct_questions)
                    vm.saveAndStartNew(correctScoreCard.getResources().getString(com.syvodex.pilottraining.R.string.correct_questions));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Same flow as case 2, but it passes the incorrect_questions string taken from the
                // incorrect score card's resources.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // read incorrectScoreCard.getResources().getString(R.string.incorrect_questions)
                    vm.saveAndStartNew(incorrectScoreCard.getResources().getString(com.syvodex.pilottraining.R.string.incorrect_questions));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Reached from the previous button, whose listener is mCallback142.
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



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Reached from the next button, whose listener is mCallback143.
                    vm.onNextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // Adapts vm::onQuestionsClick to a Kotlin function for the toolbar navigation listener
    public static class Function0Impl implements Function0<Unit> {
        /**
         * The view model whose onQuestionsClick runs. Each binding pass that reads the method
         * reference replaces it through setValue.
         */
        private com.syvodex.pilottraining.ui.quiz.QuizViewModel value;

        public Function0Impl setValue(com.syvodex.pilottraining.ui.quiz.QuizViewModel value) {
            this.value = value;
            // For a null view model, returning null lets executeBindings hand null straight to the
            // toolbar adapter instead of a wrapper with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            // Calls the view model stored by the most recent setValue. executeBindings calls
            // setValue only with a non-null view model.
            this.value.onQuestionsClick();
            return null;
        }
    }
}
