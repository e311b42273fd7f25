/*
 * Binds the new-quiz screen's views to a QuizViewModel and sends button clicks back to it. A
 * change arrives through setVm, invalidateAll or a whole-object change notice from the model. Each
 * sets a bit in mDirtyFlags and requests a rebind: bit 0x1 marks a model change and bit 0x2 a full
 * refresh. executeBindings later takes and clears those bits. It reads the score, the pass colour
 * and three flags from the model and writes them to the dial, the percentage text and three review
 * buttons. Only a full refresh also attaches the click listeners. Each of the five listeners
 * carries a source id, and _internalCallbackOnClick switches on that id to call the matching model
 * method.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class QuizNewQuizFragmentBindingImpl extends QuizNewQuizFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends views found by id to slots 8 to 12 of the bindings array. Slot 0 is the root, and
     * slots 1 to 7 hold the views the bindings write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.quiz_toolbar, 9);
        sViewsWithIds.put(R.id.quiz_title, 10);
        sViewsWithIds.put(R.id.score_layout, 11);
        sViewsWithIds.put(R.id.description_text, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // view listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * There is one listener per button, each created in the constructor with the source id its
     * clicks report. The numbers in the field names are not those ids; for example, mCallback14
     * carries id 1 and is attached to closeButton.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;
    // runtime values
    private long mDirtyFlags = -1L;

    /**
     * Resolves all 13 binding slots from root, then hands the array to the private constructor.
     */
    public QuizNewQuizFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each slot to its typed field through the superclass. The local field count of 1
     * covers the single tracked model, which sits in slot 0.
     */
    private QuizNewQuizFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the root and on each view the bindings write to, once mapping is
        // done.
        this.closeButton.setTag(null);
        this.correctQuestionsButton.setTag(null);
        this.incorrectQuestionButton.setTag(null);
        this.markedQuestionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retrySessionButton.setTag(null);
        this.scoreDial.setTag(null);
        this.scorePercent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 4);
        mCallback15 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 5);
        // Must come after every listener exists, because the rebind it queues is what attaches
        // them to the buttons.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing, and no work is lost. executeBindings tests
     * 0x3, so 0x2 alone makes it re-read the model as well as re-attach the listeners.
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
     * Any id other than the vm one returns false and changes nothing. A matching id casts the
     * value, so passing an object that is not a QuizViewModel throws ClassCastException.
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
     * Only a whole-object change marks the model dirty. A change reported for one property id
     * returns false, and the views keep their current values.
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

    /**
     * The flags are snapshotted and zeroed inside the lock. A change that arrives while the views
     * are being written then sets fresh bits and gets its own pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults shown when vm is null: all three buttons flagged false, score 0
        // shown as "0%", and colour 0.
        boolean vmQuizAnsweredCorrectly = false;
        boolean vmDoesQuizHaveMarked = false;
        int vmQuizScore = 0;
        java.lang.String vmQuizScoreGetQuizScoreInt = null;
        boolean vmQuizAnsweredIncorrectly = false;
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        int vmPassingGradeColor = 0;

        // Either bit triggers a read of the model. For example, flags of 0x1 skip the listener
        // block below but still run this block and the view updates.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.quizAnsweredCorrectly
                    vmQuizAnsweredCorrectly = vm.isQuizAnsweredCorrectly();
                    // read vm.doesQuizHaveMarked
                    vmDoesQuizHaveMarked = vm.doesQuizHaveMarked();
                    // read vm.quizScore
                    vmQuizScore = vm.getQuizScore();
                    // read vm.quizAnsweredIncorrectly
                    vmQuizAnsweredIncorrectly = vm.isQuizAnsweredIncorrectly();
                    // read vm.passingGradeColor()
                    vmPassingGradeColor = vm.passingGradeColor();
                }


                // read vm.quizScore + "%"
                vmQuizScoreGetQuizScoreInt = java.lang.String.valueOf(vmQuizScore) + "%";
        }
        // Listeners are attached only on a full refresh, since the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback14);
            this.correctQuestionsButton.setOnClickListener(mCallback15);
            this.incorrectQuestionButton.setOnClickListener(mCallback16);
            this.markedQuestionButton.setOnClickListener(mCallback17);
            this.retrySessionButton.setOnClickListener(mCallback18);
        }
        // Writes the values read above. For example, a quizScore of 85 sets the dial's progress to
        // 85 and the text to "85%".
        if ((dirtyFlags & 0x3L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.correctQuestionsButton, vmQuizAnsweredCorrectly);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.incorrectQuestionButton, vmQuizAnsweredIncorrectly);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.markedQuestionButton, vmDoesQuizHaveMarked);
            this.scoreDial.setProgress(vmQuizScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scorePercent, vmQuizScoreGetQuizScoreInt);
            // setProgressTintList exists only from API 21 onward, so on older devices the dial
            // keeps its default tint.
            if (getBuildSdkInt() >= 21) {

                this.scoreDial.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmPassingGradeColor));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from closeButton and grades the quiz. Ids 2 to 5 ask the model for a new quiz
        // from previous sessions, labelled with a string looked up through the clicked button's
        // resources. mVm is read at click time, so a click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.gradeQuiz();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // correctQuestionsButton.getResources().getString(R.string.correct_questions)
                java.lang.String correctQuestionsButtonGetResourcesGetStringRStringCorrectQuestions = null;
                // correctQuestionsButton.getResources()
                android.content.res.Resources correctQuestionsButtonGetResources = null;
                // correctQuestionsButton
                android.widget.Button correctQuestionsButton = this.correctQuestionsButton;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // read correctQuestionsButton.getResources()
                    correctQuestionsButtonGetResources = correctQuestionsButton.getResources();
                    // read correctQuestionsButton.getResources().getString(R.string.correct_questions)
                    correctQuestionsButtonGetResourcesGetStringRStringCorrectQuestions = correctQuestionsButtonGetResources.getString(R.string.correct_questions);

                    vm.newQuizFromPreviousSessions(correctQuestionsButtonGetResourcesGetStringRStringCorrectQuestions);
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // incorrectQuestionButton.getResources().getString(R.string.incorrect_questions)
                java.lang.String incorrectQuestionButtonGetResourcesGetStringRStringIncorrectQuestions = null;
                // incorrectQuestionButton.getResources()
                android.content.res.Resources incorrectQuestionButtonGetResources = null;
                // incorrectQuestionButton
                android.widget.Button incorrectQuestionButton = this.incorrectQuestionButton;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // read incorrectQuestionButton.getResources()
                    incorrectQuestionButtonGetResources = incorrectQuestionButton.getResources();
                    // read incorrectQuestionButton.getResources().getString(R.string.incorrect_questions)
                    incorrectQuestionButtonGetResourcesGetStringRStringIncorrectQuestions = incorrectQuestionButtonGetResources.getString(R.string.incorrect_questions);

                    vm.newQuizFromPreviousSessions(incorrectQuestionButtonGetResourcesGetStringRStringIncorrectQuestions);
                }
                break;
            }
            case 4: {
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // markedQuestionButton.getResources().getString(R.string.marked_questions)
                java.lang.String markedQuestionButtonGetResourcesGetStringRStringMarkedQuestions = null;
                // markedQuestionButton.getResources()
                android.content.res.Resources markedQuestionButtonGetResources = null;
                // markedQuestionButton
                android.widget.Button markedQuestionButton = this.markedQuestionButton;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // read markedQuestionButton.getResources()
                    markedQuestionButtonGetResources = markedQuestionButton.getResources();
                    // read markedQuestionButton.getResources().getString(R.string.marked_questions)
                    markedQuestionButtonGetResourcesGetStringRStringMarkedQuestions = markedQuestionButtonGetResources.getString(R.string.marked_questions);

                    vm.newQuizFromPreviousSessions(markedQuestionButtonGetResourcesGetStringRStringMarkedQuestions);
                }
                break;
            }
            // The retry button passes the current_session string as its label instead of a
            // question category.
            case 5: {
                // retrySessionButton.getResources()
                android.content.res.Resources retrySessionButtonGetResources = null;
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // retrySessionButton.getResources().getString(R.string.current_session)
                java.lang.String retrySessionButtonGetResourcesGetStringRStringCurrentSession = null;
                // retrySessionButton
                android.widget.Button retrySessionButton = this.retrySessionButton;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // read retrySessionButton.getResources()
                    retrySessionButtonGetResources = retrySessionButton.getResources();
                    // read retrySessionButton.getResources().getString(R.string.current_session)
                    retrySessionButtonGetResourcesGetStringRStringCurrentSession = retrySessionButtonGetResources.getString(R.string.current_session);

                    vm.newQuizFromPreviousSessions(retrySessionButtonGetResourcesGetStringRStringCurrentSession);
                }
                break;
            }
        }
    }
}
