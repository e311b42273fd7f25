/*
 * Binds a quiz results layout to a QuizViewModel. The dial progress, the percentage text, the dial
 * tint and the visibility of the review-incorrect button come from the view model, and four
 * buttons call back into it. setVm and change notifications from the registered model mark bits in
 * mDirtyFlags. executeBindings clears those bits under the lock and applies only the blocks they
 * select. The click listeners are installed once and look up mVm when clicked, so they keep
 * working after the model is replaced.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;

public class QuizResultsFragmentBindingSw600dpPortImpl extends QuizResultsFragmentBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts to pass to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids place four views in slots 7 to 10 of the bindings array; the remaining slots are
     * found through layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.quiz_toolbar, 8);
        sViewsWithIds.put(R.id.quiz_title, 9);
        sViewsWithIds.put(R.id.score_layout, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback72;
    /**
     * The field suffixes do not match the source ids: mCallback72 carries id 1 and mCallback75
     * carries id 4.
     */
    private final android.view.View.OnClickListener mCallback73;

    public QuizResultsFragmentBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 11-element view array (indices 0 to 10) that the private constructor casts
        // and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuizResultsFragmentBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 declares a single observed field, which setVm registers as field 0. The cast
        // order must match the parent constructor's parameters.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[7]
            , (Button) bindings[1]
            , (Button) bindings[6]
            , (TextView) bindings[9]
            , (Toolbar) bindings[8]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ProgressBar) bindings[2]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[3]
            );
        // The tags are needed only while mapBindings finds the views, so they are reset to null
        // here.
        this.closeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newStudySessionButton.setTag(null);
        this.reviewAllQuestions.setTag(null);
        this.reviewIncorrectQuestionButton.setTag(null);
        this.scoreDial.setTag(null);
        this.scorePercent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 3);
        mCallback75 = new OnClickListener(this, 4);
        mCallback72 = new OnClickListener(this, 1);
        mCallback73 = new OnClickListener(this, 2);
        // Overwrites the all-ones starting flags, so the first executeBindings sets listeners and
        // values together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 without OR. The 0x3 mask in executeBindings still catches it, since 0x2
                // & 0x3 = 2, so the values are reloaded too.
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
        // 216 is the id setVm announces for vm. Other ids return false without changing anything,
        // and a value of the wrong type for 216 throws ClassCastException.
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
        // Field 0 is where notifications from this model are routed to onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Sets just the value bit, so the following pass leaves the listeners untouched.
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
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm, int fieldId) {
        // Field id 0 is the only notification that dirties vm. Any other property id returns
        // false, and these views are not refreshed for it.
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
        // Copying and zeroing under the lock keeps a bit set concurrently by setVm from being
        // lost; it causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when vm is null, giving progress 0, colour 0, a hidden-state flag
        // of false and the text "0%".
        java.lang.String vmGetQuizScoreJavaLangObjectNullJavaLangStringNull = null;
        int vmGetQuizScore = 0;
        int vmPassingGradeColor = 0;
        boolean vmIsQuizAnsweredIncorrectlyBooleanFalse = false;
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once; a score of 40 yields dial progress 40 and the text
                // "40%".
                if (vm != null) {
                    // read Vm.isQuizAnsweredIncorrectly()
                    vmIsQuizAnsweredIncorrectlyBooleanFalse = vm.isQuizAnsweredIncorrectly();
                    // read Vm.passingGradeColor()
                    vmPassingGradeColor = vm.passingGradeColor();
                    // read Vm.getQuizScore()
                    vmGetQuizScore = vm.getQuizScore();
                }


                // read Vm.getQuizScore() + "%"
                vmGetQuizScoreJavaLangObjectNullJavaLangStringNull = (vmGetQuizScore) + ("%");
        }
        // Only invalidateAll sets 0x2, so the listeners are wired once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            // Close sends id 1 to promptToGoBack, review-all id 2, review-incorrect id 3, and
            // new-study-session id 4 to quizNewQuiz.
            this.closeButton.setOnClickListener(mCallback72);
            this.newStudySessionButton.setOnClickListener(mCallback75);
            this.reviewAllQuestions.setOnClickListener(mCallback73);
            this.reviewIncorrectQuestionButton.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapters.setVisible(this.reviewIncorrectQuestionButton, vmIsQuizAnsweredIncorrectlyBooleanFalse);
            this.scoreDial.setProgress(vmGetQuizScore);
            TextViewBindingAdapter.setText(this.scorePercent, vmGetQuizScoreJavaLangObjectNullJavaLangStringNull);
            // The tint call is skipped below API 21, where setProgressTintList does not exist;
            // progress and text are still applied.
            if(getBuildSdkInt() >= 21) {
                this.scoreDial.setProgressTintList(Converters.convertColorToColorStateList(vmPassingGradeColor));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the id each OnClickListener was built with. A click is ignored when no
        // model is set, and an unknown id falls through.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                if (vm != null) {
                    vm.promptToGoBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                if (vm != null) {
                    vm.reviewAllQuestions();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                if (vm != null) {
                    vm.reviewIncorrectQuestions();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                if (vm != null) {
                    vm.quizNewQuiz();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
