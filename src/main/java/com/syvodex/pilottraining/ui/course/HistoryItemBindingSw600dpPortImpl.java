/*
 * Binds one quiz history row from a UserQuiz item and a CourseViewModel. setItem, setVm and
 * setVariable each store the value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and reads only the values they cover. It then writes the texts,
 * visibilities, progress and tint to the row's views. Changes the view model reports on observer
 * slot 0 mark it dirty the same way, and both click listeners end in the view model's
 * onQuizHistoryAction with the current item.
 */
package com.syvodex.pilottraining.ui.course;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserQuiz;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;

public class HistoryItemBindingSw600dpPortImpl extends HistoryItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the six guideline ids, which get no bound values, to slots 13 to 18 of the 19-slot
     * array mapBindings fills; slots 0 to 12 hold the root and the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 13);
        sViewsWithIds.put(R.id.bottom_guideline, 14);
        sViewsWithIds.put(R.id.start_guideline, 15);
        sViewsWithIds.put(R.id.end_guideline, 16);
        sViewsWithIds.put(R.id.middle_guideline, 17);
        sViewsWithIds.put(R.id.twothirds_guideline, 18);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback62;
    /**
     * mCallback61 carries source id 1 and mCallback62 source id 2, the values
     * _internalCallbackOnClick switches on; both are built once and attached only when bit 0x4 is
     * set.
     */
    private final View.OnClickListener mCallback61;

    public HistoryItemBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns the views by slot; the private
        // constructor casts each slot to the type its base field expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HistoryItemBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor; the 1 is the number of observable
        // slots, used only by the view model in slot 0, and the null leaves that base field
        // without a view.
        super(bindingComponent, root, 1
            , (Guideline) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (Guideline) bindings[16]
            , (ImageButton) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[8]
            , null
            , (Guideline) bindings[17]
            , (ImageView) bindings[9]
            , (Button) bindings[11]
            , (TextView) bindings[7]
            , (Guideline) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Guideline) bindings[13]
            , (Guideline) bindings[18]
            );
        // Clears the tags of the bound views and the root, which mapBindings relied on to find
        // them.
        this.completedOn.setTag(null);
        this.correct.setTag(null);
        this.imageButtonLearningHistory.setTag(null);
        this.inProgressLabel.setTag(null);
        this.labelDate.setTag(null);
        this.labelQuestionCount.setTag(null);
        this.learningHistoryCircleProgress1.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orangeIndicator.setTag(null);
        this.resumeButton.setTag(null);
        this.score.setTag(null);
        this.textFlashcardMode.setTag(null);
        this.textStudySessionType.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback62 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 1);
        // Because 0x4 passes every mask executeBindings tests, the first pass writes all views and
        // attaches both listeners even before setItem or setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x4 alone already satisfies the 0x4, 0x6 and 0x7
                // checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending, including one set by a view model change not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 74 and 216 match the ids the setters pass to notifyPropertyChanged; any other id returns
        // false and leaves the binding unchanged.
        if (74 == variableId) {
            setItem((UserQuiz) variable);
        }
        else if (216 == variableId) {
            setVm((CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(UserQuiz Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 passes both the 0x6 and 0x7 checks, so a new item refreshes the row views
            // and also the source label and tint, which the view model derives from the item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setVm(CourseViewModel Vm) {
        // Moves the observer in slot 0 from the old view model to the new one before storing it,
        // so later changes from it reach onFieldChange.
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
        // Only slot 0, filled by setVm, is registered; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((CourseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
        // Only field id 0 marks the view model dirty; changes for other fields return false and
        // trigger no rebind.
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
            // Reading and clearing the flags in one locked step means a setter running mid-pass
            // sets new bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemFormattedTime = null;
        String itemFormattedScore = null;
        boolean itemIsFlashcardMode = false;
        String vmFormattedSourceLabel = null;
        int vmPassingGrade = 0;
        Integer itemCorrectQuestions = null;
        int correctQuestions = 0;
        int itemScoreDisplayedVisibility = 0;
        int itemScoreHiddenVisibility = 0;
        int itemFlashcardModeVisibility = 0;
        int itemFormattedTimeLabelResId = 0;
        CourseViewModel vm = mVm;
        boolean itemIsScoreDisplayed = false;
        int itemFormattedQuestionsLabelResId = 0;
        String itemFormattedQuestions = null;
        UserQuiz item = mItem;
        int totalQuestions = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // A null item leaves all reads at their defaults, giving the unscored state: score
                // views gone, in-progress label, indicator and resume button shown, progress max
                // and value 0.
                if (item != null) {
                    // read item.scoreDisplayed
                    itemIsScoreDisplayed = item.isScoreDisplayed();
                    // read item.isFlashcardMode()
                    itemIsFlashcardMode = item.isFlashcardMode();
                    // read item.formattedQuestionsLabelResId
                    itemFormattedQuestionsLabelResId = item.getFormattedQuestionsLabelResId();
                    // read item.correctQuestions
                    itemCorrectQuestions = item.getCorrectQuestions();
                    // read item.totalQuestions
                    totalQuestions = item.getTotalQuestions();
                    // read item.formattedQuestions
                    itemFormattedQuestions = item.getFormattedQuestions();
                    // read item.formattedTime
                    itemFormattedTime = item.getFormattedTime();
                    // read item.formattedTimeLabelResId
                    itemFormattedTimeLabelResId = item.getFormattedTimeLabelResId();
                    // read item.formattedScore
                    itemFormattedScore = item.getFormattedScore();
                }
                if(itemIsScoreDisplayed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(itemIsFlashcardMode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read item.scoreDisplayed ? View.VISIBLE : View.GONE
                itemScoreDisplayedVisibility = ((itemIsScoreDisplayed) ? (View.VISIBLE) : (View.GONE));
                // read !item.scoreDisplayed
                boolean itemScoreDisplayedNot = !itemIsScoreDisplayed;
                // read item.isFlashcardMode() ? View.VISIBLE : View.GONE
                itemFlashcardModeVisibility = ((itemIsFlashcardMode) ? (View.VISIBLE) : (View.GONE));
                // correctQuestions may be null; unbox to 0 in that case
                correctQuestions = ViewDataBinding.safeUnbox(itemCorrectQuestions);
                if(itemScoreDisplayedNot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read !item.scoreDisplayed ? View.VISIBLE : View.GONE
                itemScoreHiddenVisibility = ((itemScoreDisplayedNot) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs for a dirty vm or item, since both calls take the item; a null vm leaves the
            // label null and the grade 0, so the tint comes from colour value 0.
            if (vm != null) {
                // read vm.getFormattedSourceLabel(item)
                vmFormattedSourceLabel = vm.getFormattedSourceLabel(item);
                // read vm.passingGrade(item)
                vmPassingGrade = vm.passingGrade(item);
            }
        }

        // With the score displayed, say 15 of 20, the correct text, history button, question count
        // label and progress bar (max 20, progress 15) show while the in-progress label, orange
        // indicator and resume button are gone; when it is not displayed the groups swap.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.completedOn, itemFormattedTime);
            TextViewBindingAdapter.setText(this.correct, itemFormattedQuestions);
            this.correct.setVisibility(itemScoreDisplayedVisibility);
            this.imageButtonLearningHistory.setVisibility(itemScoreDisplayedVisibility);
            this.inProgressLabel.setVisibility(itemScoreHiddenVisibility);
            this.labelDate.setText(itemFormattedTimeLabelResId);
            this.labelQuestionCount.setText(itemFormattedQuestionsLabelResId);
            this.labelQuestionCount.setVisibility(itemScoreDisplayedVisibility);
            this.learningHistoryCircleProgress1.setMax(totalQuestions);
            this.learningHistoryCircleProgress1.setProgress(correctQuestions);
            this.learningHistoryCircleProgress1.setVisibility(itemScoreDisplayedVisibility);
            this.orangeIndicator.setVisibility(itemScoreHiddenVisibility);
            this.resumeButton.setVisibility(itemScoreHiddenVisibility);
            TextViewBindingAdapter.setText(this.score, itemFormattedScore);
            // score is shown or hidden through ViewAdapters.setVisible with the raw boolean rather
            // than a computed visibility constant.
            ViewAdapters.setVisible(this.score, itemIsScoreDisplayed);
            this.textFlashcardMode.setVisibility(itemFlashcardModeVisibility);
        }
        // Listeners are set only on a full invalidate, as they are fixed at construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageButtonLearningHistory.setOnClickListener(mCallback62);
            this.resumeButton.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setProgressTintList was added in API 21, so older devices keep the bar's default
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.learningHistoryCircleProgress1.setProgressTintList(Converters.convertColorToColorStateList(vmPassingGrade));
            }
            TextViewBindingAdapter.setText(this.textStudySessionType, vmFormattedSourceLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 comes from the resume button and 2 from the history image button; both hand the
        // current item, possibly null, to onQuizHistoryAction, and a click does nothing while no
        // view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                UserQuiz item = mItem;
                // vm
                CourseViewModel vm = mVm;
                if (vm != null) {
                    vm.onQuizHistoryAction(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                UserQuiz item = mItem;
                // vm
                CourseViewModel vm = mVm;
                if (vm != null) {
                    vm.onQuizHistoryAction(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
