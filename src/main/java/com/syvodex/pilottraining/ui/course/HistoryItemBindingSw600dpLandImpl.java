/*
 * Binds one quiz history row from a UserQuiz item and a CourseViewModel. setItem, setVm and
 * setVariable store the value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and reads only the values they cover. It then writes the texts,
 * visibilities, progress and tint to the row's views. Changes the view model reports through
 * observer slot 0 mark it dirty in the same way, and both click listeners end in the view model's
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

public class HistoryItemBindingSw600dpLandImpl extends HistoryItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the six guideline ids, which get no values bound, to slots 13 to 18 of the 19-slot
     * array that mapBindings fills; slots 0 to 12 hold the root and the bound views.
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
    private final View.OnClickListener mCallback144;
    /**
     * Each listener carries a source id, 1 or 2, that _internalCallbackOnClick switches on; they
     * are built once and attached only when bit 0x4 is set.
     */
    private final View.OnClickListener mCallback145;

    public HistoryItemBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns the views in their slots; the
        // private constructor then casts each slot to the type its base field expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HistoryItemBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor; the 1 is the count of observable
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
        // Clears the tags of the bound views and the root, which mapBindings used to find them.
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback144 = new OnClickListener(this, 1);
        mCallback145 = new OnClickListener(this, 2);
        // Bit 0x4 falls inside every mask executeBindings tests, so the first pass writes all
        // views and attaches the listeners even before setItem or setVm runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, since 0x4 alone already passes the 0x4, 0x6
                // and 0x7 checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a view model change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 74 and 216 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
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
            // Bit 0x2 falls under both the 0x6 and 0x7 checks, so a new item refreshes the row
            // views and also the source label and tint, which the view model computes from the
            // item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setVm(CourseViewModel Vm) {
        // Moves the observer in slot 0 from the old view model to the new one before storing it,
        // so its later changes reach onFieldChange.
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
        // Slot 0 is the only registered slot, the one setVm fills; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((CourseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
        // Only field id 0 marks the view model dirty; a change reported for any other field
        // returns false and causes no rebind.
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
            // Takes and clears the flags in one locked step, so a setter that runs during the pass
            // sets fresh bits and schedules another pass instead of being lost.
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
                // With a null item every read keeps its default, so the row shows the unscored
                // state: score views gone, in-progress label, indicator and resume button visible,
                // and progress max and value 0.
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
            // Runs when either vm or item is dirty, since both calls take the item; with a null vm
            // the label stays null and the grade stays 0, so the tint is built from colour value
            // 0.
            if (vm != null) {
                // read vm.getFormattedSourceLabel(item)
                vmFormattedSourceLabel = vm.getFormattedSourceLabel(item);
                // read vm.passingGrade(item)
                vmPassingGrade = vm.passingGrade(item);
            }
        }

        // When the score is displayed, for example 15 of 20, the correct text, history button,
        // question count label and progress bar (max 20, progress 15) are visible and the
        // in-progress label, orange indicator and resume button are gone; otherwise the reverse.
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
            // score takes the raw boolean through ViewAdapters.setVisible rather than one of the
            // visibility constants computed above.
            ViewAdapters.setVisible(this.score, itemIsScoreDisplayed);
            this.textFlashcardMode.setVisibility(itemFlashcardModeVisibility);
        }
        // Listeners are attached only on a full invalidate, because they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageButtonLearningHistory.setOnClickListener(mCallback145);
            this.resumeButton.setOnClickListener(mCallback144);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setProgressTintList exists only from API 21, so older devices keep the bar's default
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
        // Source 1 is the resume button and 2 the history image button; both pass the current
        // item, which may be null, to onQuizHistoryAction, and nothing happens while no view model
        // is set.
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
