/*
 * Connects the study-session views to a CourseViewModel. It finds the views once, wires six card
 * clicks to view-model actions and keeps four lock icons in step with the model's premium access.
 * Changes arrive either through setVm or through the model's property callbacks (onFieldChange,
 * then onChangeVm). Each change sets bits in mDirtyFlags while holding the binding's lock and asks
 * for a rebind. executeBindings later takes and clears those bits and does only the work they
 * select. Each click listener carries a source id, and _internalCallbackOnClick maps that id to a
 * model method.
 */
package com.syvodex.pilottraining.ui.categories;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class StudySessionBindingImpl extends StudySessionBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so there is no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 11 through 25 of the bindings array, for views found by id. Slots 0
     * through 10 are filled from views located by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.start_guideline, 12);
        sViewsWithIds.put(R.id.end_guideline, 13);
        sViewsWithIds.put(R.id.specific_categories_title, 14);
        sViewsWithIds.put(R.id.specific_categories_desc, 15);
        sViewsWithIds.put(R.id.random_questions_title, 16);
        sViewsWithIds.put(R.id.random_questions_desc, 17);
        sViewsWithIds.put(R.id.smart_study_title, 18);
        sViewsWithIds.put(R.id.smart_study_desc, 19);
        sViewsWithIds.put(R.id.marked_questions_title, 20);
        sViewsWithIds.put(R.id.marked_questions_desc, 21);
        sViewsWithIds.put(R.id.incorrect_questions_title, 22);
        sViewsWithIds.put(R.id.incorrect_questions_desc, 23);
        sViewsWithIds.put(R.id.flashcard_mode_title, 24);
        sViewsWithIds.put(R.id.flashcard_mode_desc, 25);
    }
    @Nullable
    private final android.view.View.OnClickListener mSmartStudyCallback;
    @Nullable
    private final android.view.View.OnClickListener mSpecificCategoriesCallback;
    @Nullable
    private final android.view.View.OnClickListener mIncorrectQuestionsCallback;
    @Nullable
    private final android.view.View.OnClickListener mRandomQuestionsCallback;
    @Nullable
    private final android.view.View.OnClickListener mFlashcardModeCallback;
    @Nullable
    private final android.view.View.OnClickListener mMarkedQuestionsCallback;

    /**
     * The 26 is the size of the bindings array and matches slots 0 through 25 used below.
     */
    public StudySessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parameter order of the StudySessionBinding constructor. A wrong
     * slot index would either throw ClassCastException or put one view into another's field, for
     * example a title TextView where a description belongs.
     */
    private StudySessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Clears the tags that were used to find slots 0 through 10 once mapping is done.
        this.flashcardMode.setTag(null);
        this.incorrectQuestions.setTag(null);
        this.lockBookmarked.setTag(null);
        this.lockFlashcard.setTag(null);
        this.lockIncorrect.setTag(null);
        this.lockSmartstudy.setTag(null);
        this.markedQuestions.setTag(null);
        this.randomQuestions.setTag(null);
        this.rootLayout.setTag(null);
        this.smartStudy.setTag(null);
        this.specifcCategories.setTag(null);
        // Stores this binding as the root's tag so that DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        // listeners
        mSmartStudyCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        // Each listener is built with this binding and a source id, which are the ids
        // _internalCallbackOnClick switches on. The ids are 1 for specific categories, 2 for
        // random, 3 for smart study, 4 for marked, 5 for incorrect and 6 for flashcard.
        mSpecificCategoriesCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mIncorrectQuestionsCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 5);
        mRandomQuestionsCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mFlashcardModeCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 6);
        mMarkedQuestionsCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 4);
        // Leaves only 0x8 set, so the first executeBindings both installs the click listeners and
        // computes the lock visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x8 alone passes every mask in
                // executeBindings, so any bits it replaces are still covered.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the 0x8 left by invalidateAll before the first
            // pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the id 216 is handled. Any other id returns false so the caller knows the variable
        // does not belong to this layout, while an object of the wrong type for 216 fails at the
        // cast.
        boolean variableSet = true;
        // 216: vm
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.course.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
        // Registers the new model in observable slot 0, the one slot counted in the constructor,
        // so its property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // ORs in 0x1 so any bits already pending are kept; 0x1 passes the 0xb mask and makes
            // the locks be recomputed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its vm variable changed; this is separate
        // from observing the model.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other slot returns false and triggers no
                // rebind.
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        // A change reported with id 0 sets the same bit as replacing the model, so everything that
        // depends on the vm is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other property return false and leave the views as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared while holding the lock, so a change that arrives during
        // this pass sets fresh bits and is handled in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so that every step in this pass sees the same object even if
        // setVm runs in the meantime.
        com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;
        boolean lockVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1 | 0x2 | 0x8: a new model, an observed property change, or a full
            // invalidate. For example, when a null vm is bound on the first pass (0x8),
            // lockVisible stays false, becomes true after negation, and all four locks are shown.
            if ((dirtyFlags & 0xbL) != 0) {

                if (Vm != null) {
                    // read Vm.premiumFeatureAccessible
                    lockVisible = Vm.isPremiumFeatureAccessible();
                }
                // locks are shown while premium features are not accessible
                lockVisible = !lockVisible;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (Vm != null) {
                    // read Vm.course
                    Vm.getCourse();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are installed only on a 0x8 pass. setVm does not need to reinstall them
            // because each click reads mVm when it happens.
            this.flashcardMode.setOnClickListener(mFlashcardModeCallback);
            this.incorrectQuestions.setOnClickListener(mIncorrectQuestionsCallback);
            this.markedQuestions.setOnClickListener(mMarkedQuestionsCallback);
            this.randomQuestions.setOnClickListener(mRandomQuestionsCallback);
            this.smartStudy.setOnClickListener(mSmartStudyCallback);
            this.specifcCategories.setOnClickListener(mSpecificCategoriesCallback);
        }
        // This uses the same mask as the computation above, so the default false value of
        // lockVisible is never written to the views without having been computed first.
        if ((dirtyFlags & 0xbL) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.lockBookmarked, lockVisible);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.lockFlashcard, lockVisible);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.lockIncorrect, lockVisible);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.lockSmartstudy, lockVisible);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown source id falls through every case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Vm
                com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;
                // Vm != null
                boolean hasVm = false;



                // With no model bound, the click is silently ignored.
                hasVm = (Vm) != (null);
                if (hasVm) {




                    Vm.onSpecificCategorySelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Vm
                com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;
                // Vm != null
                boolean hasVm = false;



                hasVm = (Vm) != (null);
                if (hasVm) {




                    // Source id 2 belongs to the randomQuestions card.
                    Vm.onRandomQuestionsSelected();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Vm
                com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;
                // Vm != null
                boolean hasVm = false;



                hasVm = (Vm) != (null);
                if (hasVm) {




                    // Source id 3 belongs to the smartStudy card.
                    Vm.onSmartStudySelected();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Vm
                com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;
                // Vm != null
                boolean hasVm = false;



                hasVm = (Vm) != (null);
                if (hasVm) {




                    // Source id 4 belongs to the markedQuestions card, so tapping the marked card
                    // calls onBookmarkedSelected.
                    Vm.onBookmarkedSelected();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Vm
                com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;
                // Vm != null
                boolean hasVm = false;



                hasVm = (Vm) != (null);
                if (hasVm) {




                    // Source id 5 belongs to the incorrectQuestions card.
                    Vm.onIncorrectSelected();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Vm
                com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;
                // Vm != null
                boolean hasVm = false;



                hasVm = (Vm) != (null);
                if (hasVm) {




                    // Source id 6 belongs to the flashcardMode card.
                    Vm.onStartFlashcardClicked();
                }
                break;
            }
        }
    }

    // dirty flag: 0x1 vm, 0x2 vm.premiumFeatureAccessible or vm.course, 0x8 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
