/*
 * Binds one quiz-history row: it shows a UserQuiz's time, question count, score and progress, and
 * forwards clicks on two buttons to the CourseViewModel. The setters record a variable, set a
 * dirty bit and request a rebind. On the next frame, executeBindings reads only the bits that are
 * set and pushes the matching values into the views. Vm is registered as an observed field, so its
 * change notifications set the vm bit through onFieldChange. Two click listeners carry ids 1 and 2
 * and route to _internalCallbackOnClick, which reads the current vm and item at click time.
 */
package com.syvodex.pilottraining.ui.course;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

/**
 * Implements the callback Listener interface so that both click listeners can share one dispatch
 * method keyed by source id.
 */
public class HistoryItemBindingImpl extends HistoryItemBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound expressions (guidelines and the divider line) to
     * fixed slots 13 to 19 in the bindings array, since those views are not located through
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 13);
        sViewsWithIds.put(R.id.bottom_guideline, 14);
        sViewsWithIds.put(R.id.start_guideline, 15);
        sViewsWithIds.put(R.id.end_guideline, 16);
        sViewsWithIds.put(R.id.middle_guideline, 17);
        sViewsWithIds.put(R.id.twothirds_guideline, 18);
        sViewsWithIds.put(R.id.line, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public HistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 20-slot array: slot 0 is the root
        // ConstraintLayout, slots 1 to 12 hold tagged bound views, and slots 13 to 19 hold the
        // id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observed-field count, matching the single registration slot 0 used
        // for vm in setVm. The array indices must line up with the superclass parameter order, or
        // views would be cast to the wrong fields.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            );
        // Tags were needed only to find views during mapBindings, so they are cleared to leave
        // each view's tag free for other use.
        this.completedOn.setTag(null);
        this.correct.setTag(null);
        this.imageButtonLearningHistory.setTag(null);
        this.inProgressLabel.setTag(null);
        this.labelDate.setTag(null);
        this.labelQuestionCount.setTag(null);
        this.learningHistoryCircleProgress1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orangeIndicator.setTag(null);
        this.resumeButton.setTag(null);
        this.score.setTag(null);
        this.textFlashcardMode.setTag(null);
        this.textStudySessionType.setTag(null);
        // Stores this binding on the root view so that a later bind() on the same view can
        // retrieve it.
        setRootTag(root);
        // listeners
        mCallback45 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on; 1 is
        // set on resumeButton and 2 on imageButtonLearningHistory.
        mCallback44 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings fills every view and installs
        // the listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in. Every block in executeBindings tests a mask that
     * includes 0x4, so this single bit forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that the setters use, so a just-set variable is reported
     * as pending.
     */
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
     * Generic setter used by data binding: 74 and 216 are the same ids that setItem and setVm pass
     * to notifyPropertyChanged. Any other id is rejected by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
     * Item is not registered as an observable, so later mutations inside the same UserQuiz are not
     * seen until setItem or invalidateAll is called again.
     */
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserQuiz Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Registering vm in slot 0 first means onFieldChange hears its notifications. Passing null
     * detaches any previous listener.
     */
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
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
    /**
     * Only fieldId 0 marks vm dirty, and then only through the 0x1 bit. Other property ids return
     * false and cause no rebind.
     */
    private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting the flags and clearing them under the lock means a setter that runs during
        // binding sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmFormattedSourceLabelVmItem = null;
        int itemCorrectQuestionsUnboxed = 0;
        boolean scoreDisplayed = false;
        com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
        int vmPassingGrade = 0;
        java.lang.String itemFormattedTime = null;
        java.lang.String itemFormattedScore = null;
        int itemTotalQuestions = 0;
        java.lang.String itemFormattedQuestions = null;
        java.lang.Integer itemCorrectQuestions = null;
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        boolean itemFlashcardMode = false;
        boolean notScoreDisplayed = false;
        int itemFormattedQuestionsLabelResId = 0;
        int itemFormattedTimeLabelResId = 0;

        // The inner 0x6 test limits item reads to item changes or the initial bind. A vm-only
        // change (0x1) leaves the item-derived locals at their defaults, but those locals are also
        // only applied under 0x6, so the item views are not touched.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null item every local keeps its default: false, 0 or null.
                // notScoreDisplayed then becomes true, so the in-progress label, orange indicator
                // and resume button show while the score views hide.
                if (item != null) {
                    // read item.scoreDisplayed
                    scoreDisplayed = item.isScoreDisplayed();
                    // read item.flashcardMode
                    itemFlashcardMode = item.isFlashcardMode();
                    // read item.formattedQuestionsLabelResId
                    itemFormattedQuestionsLabelResId = item.getFormattedQuestionsLabelResId();
                    // read item.correctQuestions
                    itemCorrectQuestions = item.getCorrectQuestions();
                    // read item.totalQuestions
                    itemTotalQuestions = item.getTotalQuestions();
                    // read item.formattedQuestions
                    itemFormattedQuestions = item.getFormattedQuestions();
                    // read item.formattedTime
                    itemFormattedTime = item.getFormattedTime();
                    // read item.formattedTimeLabelResId
                    itemFormattedTimeLabelResId = item.getFormattedTimeLabelResId();
                    // read item.formattedScore
                    itemFormattedScore = item.getFormattedScore();
                }

                // read !item.scoreDisplayed
                notScoreDisplayed = !scoreDisplayed;
                // read ViewDataBinding.safeUnbox(item.correctQuestions)
                itemCorrectQuestionsUnboxed = ViewDataBinding.safeUnbox(itemCorrectQuestions);
            }
        }

        // Recomputed whenever vm or item changes, because both vm calls take the item as an
        // argument. A null vm leaves the passing-grade colour at 0 and the source label null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.getFormattedSourceLabel(item)
                    vmFormattedSourceLabelVmItem = vm.getFormattedSourceLabel(item);
                    // read vm.passingGrade(item)
                    vmPassingGrade = vm.passingGrade(item);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedOn, itemFormattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correct, itemFormattedQuestions);
            // scoreDisplayed and its negation split the row into two mutually exclusive sets of
            // views: the finished-score views and the in-progress views.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.correct, scoreDisplayed);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.imageButtonLearningHistory, scoreDisplayed);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.inProgressLabel, notScoreDisplayed);
            this.labelDate.setText(itemFormattedTimeLabelResId);
            this.labelQuestionCount.setText(itemFormattedQuestionsLabelResId);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.labelQuestionCount, scoreDisplayed);
            // Max is set before progress so that the value is judged against the new range; for
            // example, 7 correct out of 10 gives max 10 and progress 7.
            this.learningHistoryCircleProgress1.setMax(itemTotalQuestions);
            this.learningHistoryCircleProgress1.setProgress(itemCorrectQuestionsUnboxed);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.learningHistoryCircleProgress1, scoreDisplayed);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.orangeIndicator, notScoreDisplayed);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.resumeButton, notScoreDisplayed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, itemFormattedScore);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.score, scoreDisplayed);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.textFlashcardMode, itemFlashcardMode);
        }
        // Listeners are attached only when the 0x4 bit is set, which invalidateAll sets. Item or
        // vm changes do not reattach them, because the callbacks read mVm and mItem at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageButtonLearningHistory.setOnClickListener(mCallback45);
            this.resumeButton.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setProgressTintList exists only from API level 21, so on older builds the progress
            // keeps its default tint.
            if(getBuildSdkInt() >= 21) {
                this.learningHistoryCircleProgress1.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmPassingGrade));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStudySessionType, vmFormattedSourceLabelVmItem);
        }
    }

    /**
     * Both source ids do the same thing. The current vm and item are read when the click happens,
     * so a click that arrives after a rebind acts on the latest values.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // item
                com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
                // vm != null
                boolean vmNotNull = false;



                // A click with no vm bound is dropped. Item is passed through even if it is null.
                vmNotNull = (vm) != (null);
                if (vmNotNull) {




                    vm.onQuizHistoryAction(item);
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmNotNull = false;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // item
                com.syvodex.pilottraining.data.model.UserQuiz item = mItem;



                // Same guard as case 1, so a click on imageButtonLearningHistory with no vm bound
                // is ignored.
                vmNotNull = (vm) != (null);
                if (vmNotNull) {




                    vm.onQuizHistoryAction(item);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L vm, 0x2L item, 0x4L initial binding of click listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
