/*
 * Fills one category row from a UserCategory and its UserQuiz, using a dirty-bit mask to limit
 * which text views a rebind touches. Each setter sets its bit and requests a rebind, and
 * executeBindings later consumes the mask, derives the title, ratio, score and color, and writes
 * them to the views. Nothing is registered for change notifications, so the row refreshes only
 * when a variable is reassigned or invalidateAll is called.
 */
package com.syvodex.pilottraining.ui.learninghistory;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

/**
 * Bit 0x1 marks the category, 0x2 the quiz, and 0x4 a full refresh.
 */
public class LearningHistoryCategoryFragmentItemBindingImpl extends LearningHistoryCategoryFragmentItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three guidelines take slots 4 to 6, after the root at slot 0 and the three text
        // views at slots 1 to 3.
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.middle_guideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the 7 views of the row into an array for the private constructor.
     */
    public LearningHistoryCategoryFragmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a local field count of 0 because neither variable is observed.
     */
    private LearningHistoryCategoryFragmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Clears the tags that were used to find these views, then stores the root
        // ConstraintLayout.
        this.categoryPercent.setTag(null);
        this.categoryScore.setTag(null);
        this.categoryTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The full-refresh bit satisfies both masks in executeBindings, so every view is written on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Id 74 selects the category and 204 the quiz; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setItem((com.syvodex.pilottraining.data.model.UserCategory) variable);
        }
        else if (204 == variableId) {
            setUserQuiz((com.syvodex.pilottraining.data.model.UserQuiz) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which updates both the title and the score views.
     */
    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserCategory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2, so changing the quiz alone recomputes the score views but leaves the
     * title unchanged.
     */
    @Override
    public void setUserQuiz(@Nullable com.syvodex.pilottraining.data.model.UserQuiz UserQuiz) {
        this.mUserQuiz = UserQuiz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the mask under the lock, so a setter called during the pass triggers
     * another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodex.pilottraining.data.model.UserCategory item = mItem;
        com.syvodex.pilottraining.data.model.UserQuiz userQuiz = mUserQuiz;

        java.lang.String itemTitle = null;
        int itemPassingGradeUserQuizContextInt0 = 0;
        java.lang.String itemFormattedRatioUserQuiz = null;
        java.lang.String itemGetFormattedScoreUserQuiz = null;

        // Mask 0x5 means the category changed or a full refresh is due; the title depends on the
        // category alone.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }

        // Mask 0x7 means any bit is set, because the ratio, score and color read both the category
        // and the quiz; the quiz may be null while the category is set.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.formattedRatio(userQuiz)
                    itemFormattedRatioUserQuiz = item.formattedRatio(userQuiz);
                    // read item.getFormattedScore(userQuiz)
                    itemGetFormattedScoreUserQuiz = item.getFormattedScore(userQuiz);
                    // read item.passingGrade(userQuiz, getRoot().getContext())
                    itemPassingGradeUserQuizContextInt0 = item.passingGrade(userQuiz, getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null category these writes apply null text and color 0, since the locals keep
            // their defaults.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryPercent, itemGetFormattedScoreUserQuiz);
            // The value passingGrade computes, using the root view's context, is applied directly
            // as the text color.
            this.categoryPercent.setTextColor(itemPassingGradeUserQuizContextInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryScore, itemFormattedRatioUserQuiz);
        }
        // When only the quiz changed, the mask is 0x2 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
