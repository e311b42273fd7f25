/*
 * Binds one quiz-history row: it pushes fields of a UserQuiz and results from a CourseViewModel
 * into the row's views, and routes four button clicks back to the view model. Setters record what
 * changed as bits in mDirtyFlags (0x1 vm, 0x2 item, 0x4 listeners) and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views that depend on
 * them. Click listeners are created once in the constructor, attached on the first full pass, and
 * read the current mVm and mItem at click time. Changes announced by an observed view model reach
 * the flags through onFieldChange.
 */
package com.syvodex.pilottraining.ui.course;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

/**
 * Implements the Listener interface so that all four click listeners call back into
 * _internalCallbackOnClick with their own source id.
 */
public class HistoryItemDetailBindingImpl extends HistoryItemDetailBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Maps the ids of the five guidelines, which carry no binding expressions, to array slots
        // 16 to 20 so mapBindings still finds them; slots 0 to 15 hold the root and the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 16);
        sViewsWithIds.put(R.id.bottom_guideline, 17);
        sViewsWithIds.put(R.id.start_guideline, 18);
        sViewsWithIds.put(R.id.end_guideline, 19);
        sViewsWithIds.put(R.id.middle_guideline, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * One listener per clickable view, each keyed by a source id: 1 review, 2 delete, 3 see
     * categories, 4 start new session, matching the cases in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback66;
    // dirty flag bits: 0x1 vm, 0x2 item, 0x4 all listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HistoryItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all 21 views of the layout in one walk of the hierarchy and hands the resulting
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HistoryItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because vm is the only observed variable; each array
        // index must match the slot the view was mapped to, for example completedOn at 4 and the
        // top guideline at 16.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            );
        // Clears each bound view's tag after mapping, leaving the tags free for other use.
        this.completedOn.setTag(null);
        this.correct.setTag(null);
        this.deleteImageButton.setTag(null);
        this.extraButtons.setTag(null);
        this.inProgressLabel.setTag(null);
        this.labelDate.setTag(null);
        this.labelQuestionCount.setTag(null);
        this.learningHistoryProgress.setTag(null);
        // The root ConstraintLayout in slot 0 has no public field and is kept only here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orangeIndicator.setTag(null);
        this.reviewButton.setTag(null);
        this.score.setTag(null);
        this.seeCategoriesButton.setTag(null);
        this.startNewSessionButton.setTag(null);
        this.textFlashcardMode.setTag(null);
        this.textStudySessionType.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // listeners
        mCallback67 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mCallback68 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 4);
        mCallback65 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // Requests the first full pass; the listeners are built just above, so they exist before
        // the pass that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough for a full refresh: 0x4 passes the 0x6 and 0x7 tests in
                // executeBindings as well as its own, so text, visibility, listeners and tint are
                // all rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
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
        // Routes the layout's variable id to the typed setter; any other id returns false to say
        // this layout has no such variable, and a value of the wrong type throws
        // ClassCastException.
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

    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserQuiz Item) {
        // Unlike setVm, this setter registers no observation, so changes inside the same UserQuiz
        // appear only after setItem is called again or the binding is invalidated.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces that item, id 74 as in setVariable, changed to anything observing this
        // binding.
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
        // Registers vm as observed field 0 before storing it, so changes it announces arrive in
        // onFieldChange with localFieldId 0; registering a new value replaces the previous
        // registration.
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
        // Only local field 0, the view model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        // Only fieldId 0 sets bit 0x1, so the next pass recomputes the tint and source label; any
        // other fieldId returns false and leaves the flags alone.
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
            // Takes and clears the flags in one locked step: a setter that runs after this point
            // sets fresh bits and requests another pass rather than having its change wiped by
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once so the whole pass works from one consistent pair even if a
        // setter runs meanwhile.
        com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        int passingGrade = 0;
        java.lang.String reviewButtonText = null;
        boolean itemIsScoreDisplayed = false;
        boolean itemIsNotScoreDisplayed = false;
        boolean itemCanCreateNewStudySession = false;
        boolean itemIsFlashcardMode = false;
        boolean itemShowSeeCategories = false;
        java.lang.String currentTimeFormatted = null;
        java.lang.String currentScoreFormatted = null;
        java.lang.String currentQuestionTitle = null;
        java.lang.String currentFormattedSourceLabel = null;
        int labelQuestionCount = 0;
        int labelDate = 0;
        java.lang.Integer currentCorrectQuestions = null;
        int currentCorrectQuestionCount = 0;
        int currentTotalQuestionCount = 0;
        int viewExtraButtonsVisibility = 0;
        int viewInProgressLabelVisibility = 0;
        int viewStartNewSessionVisibility = 0;
        int viewTextFlashcardModeVisibility = 0;
        int viewSeeCategoriesVisibility = 0;

        // With only bit 0x1 set (a vm change), the item block is skipped and the item-derived
        // locals keep their defaults; they are applied only under the 0x6 test below, so they
        // never overwrite the views.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    // With a null item every flag stays false and every count 0, which hides the
                    // score container and progress bar and shows the in-progress label, orange
                    // indicator and resume text.
                    if (item != null) {
                        // read item.scoreDisplayed
                        itemIsScoreDisplayed = item.isScoreDisplayed();
                        // read item.canCreateNewStudySession
                        itemCanCreateNewStudySession = item.canCreateNewStudySession();
                        // read item.isFlashcardMode()
                        itemIsFlashcardMode = item.isFlashcardMode();
                        // read item.correctQuestions
                        currentCorrectQuestions = item.getCorrectQuestions();
                        // read item.formattedTime
                        currentTimeFormatted = item.getFormattedTime();
                        // read item.formattedTimeLabelResId
                        labelDate = item.getFormattedTimeLabelResId();
                        // read item.formattedScore
                        currentScoreFormatted = item.getFormattedScore();
                        // read item.showSeeCategories
                        itemShowSeeCategories = item.showSeeCategories();
                        // read item.formattedQuestionsLabelResId
                        labelQuestionCount = item.getFormattedQuestionsLabelResId();
                        // read item.totalQuestions
                        currentTotalQuestionCount = item.getTotalQuestions();
                        // read item.getFormattedQuestions()
                        currentQuestionTitle = item.getFormattedQuestions();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemIsScoreDisplayed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemCanCreateNewStudySession) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemIsFlashcardMode) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemShowSeeCategories) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read !itemIsScoreDisplayed
                    itemIsNotScoreDisplayed = !itemIsScoreDisplayed;
                    // read itemIsScoreDisplayed ? View.VISIBLE : View.GONE
                    viewExtraButtonsVisibility = ((itemIsScoreDisplayed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read itemCanCreateNewStudySession ? View.VISIBLE : View.GONE
                    viewStartNewSessionVisibility = ((itemCanCreateNewStudySession) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read itemIsFlashcardMode ? View.VISIBLE : View.GONE
                    viewTextFlashcardModeVisibility = ((itemIsFlashcardMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewDataBinding.safeUnbox(item.correctQuestions)
                    currentCorrectQuestionCount = ViewDataBinding.safeUnbox(currentCorrectQuestions);
                    // read itemShowSeeCategories ? View.VISIBLE : View.INVISIBLE
                    viewSeeCategoriesVisibility = ((itemShowSeeCategories) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemIsNotScoreDisplayed) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read itemIsNotScoreDisplayed ? View.VISIBLE : View.GONE
                    viewInProgressLabelVisibility = ((itemIsNotScoreDisplayed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read itemIsNotScoreDisplayed ? @string/resume : @string/review
                    reviewButtonText = itemIsNotScoreDisplayed ? this.reviewButton.getResources().getString(com.syvodex.pilottraining.R.string.resume) : this.reviewButton.getResources().getString(com.syvodex.pilottraining.R.string.review);
            }

                // The view-model values are recomputed whenever vm or item changes, because both
                // calls take item, which may be null here; with no vm, passingGrade stays 0 and
                // the source label stays null.
                if (vm != null) {
                    // read vm.passingGrade(item)
                    passingGrade = vm.passingGrade(item);
                    // read vm.getFormattedSourceLabel(item)
                    currentFormattedSourceLabel = vm.getFormattedSourceLabel(item);
                }
        }
        // Item-driven views are written only when item changed or after invalidateAll. Example: an
        // item whose isScoreDisplayed is true shows extraButtons, the progress bar and the score,
        // hides the in-progress label and orange indicator, and labels the button with the review
        // string; false flips each of these and uses the resume string.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedOn, currentTimeFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correct, currentQuestionTitle);
            this.extraButtons.setVisibility(viewExtraButtonsVisibility);
            this.inProgressLabel.setVisibility(viewInProgressLabelVisibility);
            this.labelDate.setText(labelDate);
            this.labelQuestionCount.setText(labelQuestionCount);
            // Max is set before progress so the progress value is measured against the new total;
            // with 20 total and 15 correct the bar shows 15 of 20, and a null correct count
            // unboxes to 0.
            this.learningHistoryProgress.setMax(currentTotalQuestionCount);
            this.learningHistoryProgress.setProgress(currentCorrectQuestionCount);
            // The progress bar shares the extra buttons' visibility, so it shows only for quizzes
            // whose score is displayed.
            this.learningHistoryProgress.setVisibility(viewExtraButtonsVisibility);
            // The orange indicator follows the in-progress label, so for any item exactly one of
            // the score group and the in-progress group is visible.
            this.orangeIndicator.setVisibility(viewInProgressLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewButton, reviewButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, currentScoreFormatted);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.score, itemIsScoreDisplayed);
            // See categories uses INVISIBLE rather than GONE, so unlike the other toggled views
            // the button keeps its space in the layout when hidden.
            this.seeCategoriesButton.setVisibility(viewSeeCategoriesVisibility);
            this.startNewSessionButton.setVisibility(viewStartNewSessionVisibility);
            this.textFlashcardMode.setVisibility(viewTextFlashcardModeVisibility);
        }
        // Listeners are attached only on the full pass after invalidateAll; later item or vm
        // changes need no reattachment because each callback reads mItem and mVm when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteImageButton.setOnClickListener(mCallback66);
            this.reviewButton.setOnClickListener(mCallback65);
            this.seeCategoriesButton.setOnClickListener(mCallback67);
            this.startNewSessionButton.setOnClickListener(mCallback68);
        }
        // The tint and source label depend on both vm and item, so they refresh when any of the
        // three bits is set.
        if ((dirtyFlags & 0x7L) != 0) {
            // progress tint needs API 21
            if (getBuildSdkInt() >= 21) {
                // passingGrade is treated as a color and wrapped into a ColorStateList; below API
                // 21 the tint is skipped and the bar keeps its default color.
                this.learningHistoryProgress.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(passingGrade));
            }
            // The study session type text is set to the label returned by
            // vm.getFormattedSourceLabel(item), or to null when vm is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStudySessionType, currentFormattedSourceLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each listener in the constructor. Every case copies
        // mItem and mVm into locals first, does nothing if vm is null, and passes item on even
        // when it is null.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Source 3 is the see-categories button.
                    vm.onSeeCategoriesSelected(item);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Source 4 is the start-new-session button.
                    vm.onNewSessionSelected(item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Source 1 is the review button, whose label reads resume or review depending
                    // on the item.
                    vm.onQuizHistoryAction(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Source 2 is the delete image button.
                    vm.onDeleteHistoryAction(item);
                }
                break;
            }
        }
    }

}
