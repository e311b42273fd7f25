/*
 * Links three parts of the question-search layout to a CourseViewModel: the subtitle text, the
 * result list and the visibility of a container for the no-results case. setVm and property
 * callbacks set bits in mDirtyFlags under the instance lock. executeBindings takes and clears the
 * bits, reads only the getters whose mask matches, and applies the values through binding
 * adapters. The constructor ends with invalidateAll, so the first pass writes all three targets.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

import java.util.List;

public class NewStudySessionQuestionSearchBindingImpl extends NewStudySessionQuestionSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 (root, subtitle, list, no-results container) are written by this class;
        // slots 4 to 12 only carry ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 4);
        sViewsWithIds.put(R.id.bottom_guideline, 5);
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.select_search_questions_title, 9);
        sViewsWithIds.put(R.id.editTextSearchTerm, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
        sViewsWithIds.put(R.id.textView2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public NewStudySessionQuestionSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot indexes run from 0 to 12, which gives an array size of 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NewStudySessionQuestionSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the model. The casts follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        // Clears the view tag that mapBindings used to find the no-results container.
        this.mboundView3.setTag(null);
        this.questionSearchItems.setTag(null);
        this.selectSearchQuestionsSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment sets only flag 4 (0x10). Every mask in executeBindings includes 0x10,
                // so all targets refresh.
                mDirtyFlags = 0x10L;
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
        // 216 is the model's variable id; any other id returns false.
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
        // Moves the change listener from the previous model to Vm at slot 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 appears in every read mask, so a new model refreshes the subtitle, the list
            // and the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot.
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        // Field id 0 means every property changed. 121 maps to questionSearchHeader (0x2), 138 to
        // searchQuestionsList (0x4) and 150 to showNoSearchResults (0x8). Returning true schedules
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during the pass set
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null vm the list and header stay null and the visibility flag is false.
        List vmSearchQuestionsList = null;
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        java.lang.String vmQuestionSearchHeader = null;
        boolean vmShowNoSearchResults = false;
        // Mask 0x1f covers all five flags, so any set bit enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x15 covers model, list and full refresh. Example: fieldId 150 sets 0x8, and
            // only 0x19 matches 0x8, so only the container's visibility is updated.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.getSearchQuestionsList()
                        vmSearchQuestionsList = vm.getSearchQuestionsList();
                    }
            }
            // Mask 0x13 covers model, header and full refresh.
            if ((dirtyFlags & 0x13L) != 0) {


                if (vm != null) {
                    // read vm.getQuestionSearchHeader()
                    vmQuestionSearchHeader = vm.getQuestionSearchHeader();
                }
            }
            // Mask 0x19 covers model, showNoSearchResults and full refresh.
            if ((dirtyFlags & 0x19L) != 0) {


                if (vm != null) {
                    // read vm.getShowNoSearchResults()
                    vmShowNoSearchResults = vm.getShowNoSearchResults();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView3, vmShowNoSearchResults);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setItems(this.questionSearchItems, vmSearchQuestionsList);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectSearchQuestionsSubTitle, vmQuestionSearchHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.questionSearchHeader
        flag 2 (0x4L): vm.searchQuestionsList
        flag 3 (0x8L): vm.showNoSearchResults
        flag 4 (0x10L): null
    flag mapping end*/
}
