/*
 * Binds a CourseViewModel to a layout with a toolbar, a quiz-history RecyclerView and a
 * progress-bar container. Setting the model, or a change notification from it, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views they select: 0x1 marks a new model, 0x2 the history list, 0x4 the loading state
 * and 0x8 a full refresh. The toolbar's navigation click goes through a reusable Function0Impl
 * that calls the model's dismiss handler.
 */
package com.syvodex.pilottraining.ui.course;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class LearningHistoryFragmentBindingImpl extends LearningHistoryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists views that carry no bindings, placed in slots 4 to 9 of the bindings array; slots
        // 0 to 3 hold the root, toolbar, list and progress container, as the constructor's casts
        // show.
        sViewsWithIds.put(R.id.top_guideline, 4);
        sViewsWithIds.put(R.id.bottom_guideline, 5);
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.middle_guideline, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first toolbar bind, then re-pointed to the current model on each later one.
     */
    @Nullable
    private com.syvodex.pilottraining.ui.course.LearningHistoryFragmentBindingImpl.Function0Impl mDismissClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public LearningHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LearningHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 is the model registered in setVm and
        // routed through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.history.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarContainer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Makes the first pass refresh every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough, since it matches every view mask (0x9, 0xb and
                // 0xd).
                mDirtyFlags = 0x8L;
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
        // 216 is the only id this layout accepts; any other id returns false so the caller knows
        // nothing was applied.
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.course.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in every view mask, so a new model rebinds the toolbar, the list and the
            // progress container.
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
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        // Id 0 is treated like a new model; 126 and 77 set only the bits read for the list (0x2)
        // and the loading state (0x4); other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLoadingVisibilityBooleanVisibilityGone = 0;
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        java.util.List<com.syvodex.pilottraining.data.model.UserQuiz> vmQuizHistory = null;
        boolean vmLoading = false;
        com.syvodex.pilottraining.ui.course.LearningHistoryFragmentBindingImpl.Function0Impl vmViewModelOnLearningHistoryDismissClickedAndroidViewViewOnClickListener = null;

        // For example, a 126 notification sets 0x2, which matches only the 0xb mask, so only
        // getQuizHistory is read and only the list is updated.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0x9L) != 0) {

                        // With no model the listener stays null, and that null is what the toolbar
                        // adapter receives.
                        if (vm != null) {
                            // read vm::onLearningHistoryDismissClicked
                            vmViewModelOnLearningHistoryDismissClickedAndroidViewViewOnClickListener = (((mDismissClickListener == null) ? (mDismissClickListener = new com.syvodex.pilottraining.ui.course.LearningHistoryFragmentBindingImpl.Function0Impl()) : mDismissClickListener).setValue(vm));
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.loading
                            vmLoading = vm.isLoading();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read vm.loading ? View.VISIBLE : View.GONE
                    vmLoadingVisibilityBooleanVisibilityGone = ((vmLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (vm != null) {
                            // read vm.quizHistory
                            vmQuizHistory = vm.getQuizHistory();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setItems(this.history, vmQuizHistory);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBarContainer.setVisibility(vmLoadingVisibilityBooleanVisibilityGone);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.toolbar, (kotlin.jvm.functions.Function0<kotlin.Unit>) vmViewModelOnLearningHistoryDismissClickedAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.syvodex.pilottraining.ui.course.CourseViewModel value;
        public Function0Impl setValue(com.syvodex.pilottraining.ui.course.CourseViewModel value) {
            this.value = value;
            // Returning null for a null model binds no handler; otherwise the same instance comes
            // back, so one object serves every rebind.
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
        value.onLearningHistoryDismissClicked();
        return null;
        }
    }
}
