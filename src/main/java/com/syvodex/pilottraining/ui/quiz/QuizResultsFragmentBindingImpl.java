/*
 * Binds the quiz results screen to a QuizViewModel. It shows the score on a dial and as a
 * percentage, tints the dial with the model's pass colour, and drives the review-incorrect
 * button's visibility from isQuizAnsweredIncorrectly. It also turns clicks on four buttons into
 * model calls. Dirty tracking uses two bits: setVm or a whole-object change notice from the model
 * sets 0x1, and invalidateAll sets 0x2. executeBindings consumes both and attaches the listeners
 * only when 0x2 is set.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class QuizResultsFragmentBindingImpl extends QuizResultsFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends views found by id to slots 7 to 10. Slot 0 is the root, and slots 1 to 6 hold the
     * views the bindings touch.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.quiz_toolbar, 8);
        sViewsWithIds.put(R.id.quiz_title, 9);
        sViewsWithIds.put(R.id.score_layout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // view listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * The click listeners carry source ids that differ from their field numbers: mCallback39 is id
     * 1 for close, mCallback40 is id 2 for review all, mCallback41 is id 3 for review incorrect,
     * and mCallback42 is id 4 for a new study session.
     */
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;
    // runtime values
    private long mDirtyFlags = -1L;

    /**
     * Resolves 11 binding slots from root before handing them to the private constructor.
     */
    public QuizResultsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the slots to the typed fields, with one tracked observable in slot 0, then clears the
     * mapped views' tags.
     */
    private QuizResultsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newStudySessionButton.setTag(null);
        this.reviewAllQuestions.setTag(null);
        this.reviewIncorrectQuestionButton.setTag(null);
        this.scoreDial.setTag(null);
        this.scorePercent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // Called last so that the first queued pass sees every listener already built.
        invalidateAll();
    }

    /**
     * Setting 0x2 alone is enough for a full pass, because executeBindings also reads the model
     * whenever any bit in 0x3 is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for any id except the vm one. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 216 is the id of the "vm" variable
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable QuizViewModel Vm) {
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
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks the model dirty. A single property change
     * returns false and leaves the views as they are.
     */
    private boolean onChangeVm(QuizViewModel Vm, int fieldId) {
        // 0 means all properties changed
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
        // With no model, the button is flagged false, the dial shows 0, the text reads "0%" and
        // the colour is 0.
        boolean vmQuizAnsweredIncorrectly = false;
        int vmQuizScore = 0;
        java.lang.String vmQuizScoreGetQuizScoreInt = null;
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        int vmPassingGradeColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.quizAnsweredIncorrectly
                    vmQuizAnsweredIncorrectly = vm.isQuizAnsweredIncorrectly();
                    // read vm.passingGradeColor()
                    vmPassingGradeColor = vm.passingGradeColor();
                    // read vm.quizScore
                    vmQuizScore = vm.getQuizScore();
                }


                // read vm.quizScore + "%"
                vmQuizScoreGetQuizScoreInt = java.lang.String.valueOf(vmQuizScore) + "%";
        }
        // Listeners are set only on a full refresh, because the listener objects are fixed at
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback39);
            this.newStudySessionButton.setOnClickListener(mCallback42);
            this.reviewAllQuestions.setOnClickListener(mCallback40);
            this.reviewIncorrectQuestionButton.setOnClickListener(mCallback41);
        }
        // For example, a quizScore of 72 sets the dial to 72 and the label to "72%".
        if ((dirtyFlags & 0x3L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.reviewIncorrectQuestionButton, vmQuizAnsweredIncorrectly);
            this.scoreDial.setProgress(vmQuizScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scorePercent, vmQuizScoreGetQuizScoreInt);
            // The tint call needs API 21 or later, so older devices keep the default dial tint.
            if (getBuildSdkInt() >= 21) {

                this.scoreDial.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmPassingGradeColor));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps the source id to a model call: 1 goes back, 2 reviews all questions, 3 reviews
        // incorrect ones, and 4 starts a new quiz. mVm is read when the click happens, so clicks
        // are ignored while no model is set.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // read vm.promptToGoBack()
                    vm.promptToGoBack();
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




                    // read vm.reviewAllQuestions()
                    vm.reviewAllQuestions();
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




                    // read vm.reviewIncorrectQuestions()
                    vm.reviewIncorrectQuestions();
                }
                break;
            }
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // read vm.quizNewQuiz()
                    vm.quizNewQuiz();
                }
                break;
            }
        }
    }
}
