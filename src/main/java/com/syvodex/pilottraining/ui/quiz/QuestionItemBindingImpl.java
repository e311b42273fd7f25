/*
 * Binds one row of the question list to the quiz view model, the row's question and its position,
 * using the same dirty-bit scheme: setters and property callbacks set bits, and executeBindings
 * refreshes only the matching views. A single observer slot (0) watches the quiz view model. A
 * click on the row or on its bookmark box goes through one of two callback objects, with source
 * ids 1 and 2, to onQuestionSelect or onBookmarkClick with the row's position. The row is
 * highlighted when the view model's position equals the row's position.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;

public class QuestionItemBindingImpl extends QuestionItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The guidelines and divider carry no expressions, so they are found by id and placed in
        // slots 6 to 8 of the 9-slot bindings array.
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback177;
    @Nullable
    private final android.view.View.OnClickListener mCallback176;

    public QuestionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 is passed because only the quiz view model is observed; the item and
        // position are plain fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.checkPosition.setTag(null);
        this.questionItem.setTag(null);
        this.questionPosition.setTag(null);
        this.selectedIndicator.setTag(null);
        this.selectionHighlighter.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback177 = new OnClickListener(this, 2);
        mCallback176 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask tested in executeBindings, so this value forces a
                // full refresh.
                mDirtyFlags = 0x100L;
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
        // Here id 216 maps to a QuizViewModel, while in the question fragment binding the same id
        // takes a QuestionViewModel. A null Integer for id 111 throws NullPointerException when it
        // is unboxed.
        if (74 == variableId) {
            setItem((com.syvodex.pilottraining.data.model.UserQuizQuestion) variable);
        }
        else if (111 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserQuizQuestion Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 drives the text, bookmark and answered-state views (mask 0x102) and the
            // question-state drawable (mask 0x163).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 drives the position label (mask 0x104) and the current-row highlight (mask
            // 0x10d).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm) {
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
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm, int fieldId) {
        // Field id 0 counts as replacing vm. Id 111 sets 0x8, which only reruns the highlight. Id
        // 127 sets 0x70, which reruns read-only (0x10) and the drawable (0x20, 0x40). Ids 114 and
        // 129 set 0x50, which reruns read-only and the drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x70L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x50L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x50L;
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
        boolean itemHasSelectedAnswer = false;
        com.syvodex.pilottraining.data.model.UserQuizQuestion item = mItem;
        int position = mPosition;
        java.lang.String positionText = null;
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        boolean selectedIndicatorReadOnly = false;
        boolean checkPositionReadOnly = false;
        boolean isCurrentPosition = false;
        com.syvodex.pilottraining.data.model.QuizMode quizMode = null;
        com.syvodex.pilottraining.data.model.QuizAnswer itemSelectedAnswer = null;
        java.lang.String itemText = null;
        boolean itemBookmarked = false;

        // Every bit of 0x102 is in 0x163, so this block runs exactly when the item changed or on a
        // full refresh. A vm-only change leaves the item locals at their defaults, but the views
        // that use them only update under 0x102.
        if ((dirtyFlags & 0x163L) != 0 && (dirtyFlags & 0x102L) != 0) {
            if (item != null) {
                // read item.selectedAnswer
                itemSelectedAnswer = item.getSelectedAnswer();
                // read item.text
                itemText = item.getText();
                // read item.bookmarked
                itemBookmarked = item.getBookmarked();
            }
            // A question counts as answered when it has a non-null selected answer; this controls
            // whether checkPosition is visible.
            itemHasSelectedAnswer = itemSelectedAnswer != null;
        }
        if ((dirtyFlags & 0x10dL) != 0 && (dirtyFlags & 0x104L) != 0) {

                Object[] formatArgs = new Object[1];

                // Positions start at 0 but the label counts from 1: position 4 is formatted into
                // question_format as 5.
                formatArgs[0] = position + 1;

                // read @string/question_format with position + 1
                positionText = questionPosition.getResources().getString(R.string.question_format, formatArgs);
        }
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Read-only is reread when vm is replaced (0x1), when a read-only-related property
            // changes (0x10), or on a full refresh.
            if (((dirtyFlags & 0x111L) != 0) && vm != null) {
                // read vm.isReadOnly()
                selectedIndicatorReadOnly = vm.isReadOnly();
            }
            // The quiz mode and read-only flag are read together because the drawable adapter
            // needs both, along with the item, to choose the question's icon.
            if (((dirtyFlags & 0x163L) != 0) && vm != null) {
                // read vm.quizMode
                quizMode = vm.getQuizMode();
                // read vm.readOnly
                checkPositionReadOnly = vm.isReadOnly();
            }
            if (((dirtyFlags & 0x181L) != 0) && vm != null) {
                // read vm.presentationMode
                vm.getPresentationMode();
            }
            if (((dirtyFlags & 0x10dL) != 0)) {
                // read vm.position == position
                isCurrentPosition = (vm != null ? vm.getPosition() : 0) == position;
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.checkPosition, itemHasSelectedAnswer);
            // The indicator's checked state mirrors the bookmark flag, not the selected answer.
            this.selectedIndicator.setChecked(itemBookmarked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemText);
        }
        if ((dirtyFlags & 0x163L) != 0) {

            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setDrawableQuestion(this.checkPosition, quizMode, checkPositionReadOnly, item);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The callback objects are fixed, so the listeners are attached only on a full
            // refresh.
            this.questionItem.setOnClickListener(mCallback176);
            this.selectedIndicator.setOnClickListener(mCallback177);
        }
        if ((dirtyFlags & 0x10dL) != 0) {

            // The same boolean drives both the layout's selection styling and the highlighter's
            // visibility, so the two always agree.
            com.syvodex.pilottraining.util.databinding.ConstraintLayoutAdapters.showCurrentSelection(this.questionItem, isCurrentPosition);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.selectionHighlighter, isCurrentPosition);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionPosition, positionText);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The read-only state is applied only to the bookmark box; row selection stays
            // clickable.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setReadOnly(this.selectedIndicator, selectedIndicatorReadOnly);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the action, and each case reads vm and mPosition at click time.
        switch(sourceId) {
            case 2: {
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                int position = mPosition;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                // With no view model bound, the click does nothing.
                if (vmJavaLangObjectNull) {


                    vm.onBookmarkClick(position);
                }
                break;
            }
            case 1: {
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                int position = mPosition;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The row's own position is passed, so the view model knows which question was
                    // chosen.
                    vm.onQuestionSelect(position);
                }
                break;
            }
        }
    }

    /**
     * Replaced with 0x100 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
