/*
 * Implements the question drawer binding with a bit mask of pending changes. Bits are set when the
 * QuizViewModel is replaced or reports a property change. On the next rebind the model's question
 * list is pushed into the RecyclerView through RecyclerViewAdapters.setItems. setVm and
 * onFieldChange only mark bits and request a rebind, while executeBindings takes and clears the
 * mask under the object lock before reading the model. The constructor calls invalidateAll, so the
 * first pass always runs.
 */
package com.syvodex.pilottraining.ui.questiondrawer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.syvodex.pilottraining.ui.quiz.QuizViewModel;
import com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters;

import java.util.List;

public class QuestionDrawerFragmentBindingImpl extends QuestionDrawerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new model, 0x2 a change to property 124, and 0x4 a full refresh; starting at
     * -1 reports pending bindings before invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public QuestionDrawerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped with no includes or extra id views, giving bindings[0] the
        // NavigationView and bindings[1] the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuestionDrawerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which setVm uses for the view model.
        super(bindingComponent, root, 1
            , (NavigationView) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.navView.setTag(null);
        this.questions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x4 alone makes executeBindings refresh the
                // list, as every bit in 0x7 does.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 216 is accepted; any other id returns false so the caller knows this layout has
        // no such variable.
        if (216 == variableId) {
            setVm((QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable QuizViewModel Vm) {
        // Registers the new model in slot 0, replacing any earlier registration, so its property
        // changes reach onFieldChange.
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
            return onChangeVm((QuizViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(QuizViewModel Vm, int fieldId) {
        // fieldId 0 means the whole model changed and is handled like a new model (0x1); 124 sets
        // 0x2; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizViewModel vm = mVm;
        List vmQuestions = null;

        // All three bits lead to the same work, so a mask of 0x2 after a property change still
        // re-reads getQuestions and passes the list, or null when no model is set, to setItems.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read vm.questions
                    vmQuestions = ((vm != null) ? vm.getQuestions() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewAdapters.setItems(this.questions, vmQuestions);
        }
    }
}
