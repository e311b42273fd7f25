/*
 * Fills the learning-history categories screen from a UserQuiz and a CourseViewModel by tracking
 * which inputs changed in a bit mask and rewriting only the views that depend on them. The setters
 * and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later reads
 * and clears the mask under the object lock. It then computes values from whichever inputs are
 * marked and pushes them to views through framework and app adapters. The view model is registered
 * for change notifications, so a full-property change from it also triggers a rebind; the quiz is
 * not observed, so only reassigning it refreshes the screen.
 */
package com.syvodex.pilottraining.ui.learninghistory;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters;

import kotlin.Unit;

/**
 * Bit 0x1 marks the view model, 0x2 the quiz item, and 0x4 a full refresh; the masks in
 * executeBindings combine these so each view group updates only when one of its inputs is marked.
 */
public class LearningHistoryCategoriesDialogFragmentBindingImpl extends LearningHistoryCategoriesDialogFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no expressions to fixed slots 11 to 18 of the
        // bindings array; slots 0 to 10 hold the views found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 11);
        sViewsWithIds.put(R.id.bottom_guideline, 12);
        sViewsWithIds.put(R.id.start_guideline, 13);
        sViewsWithIds.put(R.id.end_guideline, 14);
        sViewsWithIds.put(R.id.middle_guideline, 15);
        sViewsWithIds.put(R.id.category_header, 16);
        sViewsWithIds.put(R.id.middle_guideline_title, 17);
        sViewsWithIds.put(R.id.correct_label, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private LearningHistoryCategoriesDialogFragmentBindingImpl.Function0Impl mDismissClickListener;

    /**
     * mapBindings fills a 19-slot array with every view this class needs, which the private
     * constructor then splits among the superclass fields.
     */
    public LearningHistoryCategoriesDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because the view model is the one observed object; slot 0
     * is the root LinearLayout, which is kept here rather than in the superclass.
     */
    private LearningHistoryCategoriesDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        // Clears the tags that mapBindings used to locate each bound view, so the views' tags are
        // free again after setup.
        this.categories.setTag(null);
        this.categoryHeaderTitle.setTag(null);
        this.completedOn.setTag(null);
        this.correct.setTag(null);
        this.divider.setTag(null);
        this.labelDate.setTag(null);
        this.labelQuestionCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.score.setTag(null);
        this.text.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, whatever the mask held
        // before.
        invalidateAll();
    }

    /**
     * Replaces the mask with only the full-refresh bit, which satisfies every mask in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, meaning a rebind has been requested but
     * executeBindings has not yet consumed it.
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
     * Routes a generic variable id to its typed setter, using 74 for the quiz item and 216 for the
     * view model; any other id returns false so the caller knows this layout has no such variable.
     * A value of the wrong type fails the cast.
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
     * The reference is stored, but changes made inside the same UserQuiz object will not reach the
     * views unless this setter is called again.
     */
    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserQuiz Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
        // Attaches the new model to observable slot 0 in place of the previous one, so later
        // notifications arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered slot; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which stands for every property, sets the view-model bit; a change to one
     * named property returns false and causes no rebind.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it snapshots and clears the mask, computes values from the current
     * item and view model, and then applies them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter called during this pass sets fresh
        // bits, and those are handled in a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodex.pilottraining.data.model.UserQuiz item = mItem;
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;

        java.lang.String vmFormattedSourceLabelItem = null;
        java.util.List<com.syvodex.pilottraining.data.model.UserCategory> itemDisplayedCategories = null;
        int vmPassingGradeItemInt0 = 0;
        int itemFormattedQuestionsLabelResId = 0;
        boolean categoriesIsEmpty = false;
        int itemCategoriesSize = 0;
        boolean itemDisplayedCategoriesEmptyN = false;
        java.util.List<com.syvodex.pilottraining.data.model.UserCategory> itemCategories = null;
        java.lang.String stringFormatCategoryHeaderTitleResourcesGetStringR_stringNumber_of_categoriesItemCategoriesSize = null;
        java.lang.String itemFormattedTime = null;
        int itemFormattedTimeLabelResId = 0;
        java.lang.String itemFormattedScore = null;
        java.lang.String itemFormattedQuestions = null;
        com.syvodex.pilottraining.ui.learninghistory.LearningHistoryCategoriesDialogFragmentBindingImpl.Function0Impl vmVmOnSeeCategoriesDismissClickedAndroidxDatabindingViewDataBindingComponentJavaLangObject = null;

        // Mask 0x6 means the item changed or a full refresh is due; with a null item the lists
        // stay null and the label ids stay 0, but the header text is still formatted, with a count
        // of 0.
        if ((dirtyFlags & 0x6L) != 0) {

                // The null guard leaves every item-derived local at its default, and those
                // defaults are still applied to the views below.
                if (item != null) {
                    // read item.displayedCategories
                    itemDisplayedCategories = item.getDisplayedCategories();
                    // read item.formattedTimeLabelResId
                    itemFormattedTimeLabelResId = item.getFormattedTimeLabelResId();
                    // read item.formattedScore
                    itemFormattedScore = item.getFormattedScore();
                    // read item.formattedQuestionsLabelResId
                    itemFormattedQuestionsLabelResId = item.getFormattedQuestionsLabelResId();
                    // read item.formattedTime
                    itemFormattedTime = item.getFormattedTime();
                    // read item.categories
                    itemCategories = item.getCategories();
                    // read item.formattedQuestions
                    itemFormattedQuestions = item.getFormattedQuestions();
                }


                // read item.displayedCategories.empty
                categoriesIsEmpty = (itemDisplayedCategories) != (null) ? itemDisplayedCategories.isEmpty() : false;
                // read item.categories.size()
                itemCategoriesSize = ((itemCategories) != null) ? itemCategories.size() : 0;
                // read !item.displayedCategories.empty
                itemDisplayedCategoriesEmptyN = !categoriesIsEmpty;
                // read categoryHeaderTitle.resources.getString(R.string.number_of_categories, item.categories.size())
                stringFormatCategoryHeaderTitleResourcesGetStringR_stringNumber_of_categoriesItemCategoriesSize = java.lang.String.format(categoryHeaderTitle.getResources().getString(R.string.number_of_categories), itemCategoriesSize);
        }
        // Mask 0x5 means the view model changed or a full refresh is due; the dismiss listener
        // depends on the view model alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A single listener object is created once and reused, and setValue only swaps the
                // view model it calls; with a null view model the local stays null.
                if (vm != null) {
                    // read vm::onSeeCategoriesDismissClicked
                    vmVmOnSeeCategoriesDismissClickedAndroidxDatabindingViewDataBindingComponentJavaLangObject = ((mDismissClickListener == null) ? (mDismissClickListener = new com.syvodex.pilottraining.ui.learninghistory.LearningHistoryCategoriesDialogFragmentBindingImpl.Function0Impl()) : mDismissClickListener).setValue(vm);
                }
        }

        // Mask 0x7 covers any change, because the source label and the passing grade each take
        // both the view model and the item.
        if ((dirtyFlags & 0x7L) != 0) {

                // getFormattedSourceLabel and passingGrade may receive a null item here when only
                // the view model is set.
                if (vm != null) {
                    // read vm.getFormattedSourceLabel(item)
                    vmFormattedSourceLabelItem = vm.getFormattedSourceLabel(item);
                    // read vm.passingGrade(item)
                    vmPassingGradeItemInt0 = vm.passingGrade(item);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The category list receives item.categories, not displayedCategories, which is used
            // only for the divider check.
            RecyclerViewAdapters.setItems(this.categories, itemCategories);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryHeaderTitle, stringFormatCategoryHeaderTitleResourcesGetStringR_stringNumber_of_categoriesItemCategoriesSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedOn, itemFormattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correct, itemFormattedQuestions);
            // A null displayedCategories counts as not empty, so the divider shows; for example an
            // empty list gives categoriesIsEmpty true, and setVisible then receives false.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.divider, itemDisplayedCategoriesEmptyN);
            // These overloads take string resource ids, so they resolve text from resources rather
            // than using a string value.
            this.labelDate.setText(itemFormattedTimeLabelResId);
            this.labelQuestionCount.setText(itemFormattedQuestionsLabelResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, itemFormattedScore);
        }
        // When the view model is null, the color stays 0 and the text null, and both are still
        // written.
        if ((dirtyFlags & 0x7L) != 0) {

            // The int that passingGrade returns is used directly as the text color.
            this.score.setTextColor(vmPassingGradeItemInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, vmFormattedSourceLabelItem);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives null when the view model is null, since the local is then never assigned.
            com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.toolbar, vmVmOnSeeCategoriesDismissClickedAndroidxDatabindingViewDataBindingComponentJavaLangObject);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<Unit>{
        /**
         * View model that the dismiss action forwards to; setValue replaces it on each binding
         * pass.
         */
        private com.syvodex.pilottraining.ui.course.CourseViewModel value;
        /**
         * Returns null for a null model, so callers pass no listener instead of one that would
         * fail when invoked.
         */
        public Function0Impl setValue(com.syvodex.pilottraining.ui.course.CourseViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards the navigation click to onSeeCategoriesDismissClicked on the view model that
         * was last set.
         */
        @Override
        public Unit invoke() {
            this.value.onSeeCategoriesDismissClicked();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
