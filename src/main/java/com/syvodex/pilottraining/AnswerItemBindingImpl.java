/*
 * Keeps the answer row's views in step with a QuizAnswer, a QuestionViewModel and a QuizViewModel
 * by marking dirty bits and rebinding only what changed. Setters and observable callbacks from the
 * two view models OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads only the values whose masks match, and pushes them
 * through the project's binding adapters. The item itself is not observed, so edits inside a
 * QuizAnswer show only after setItem or invalidateAll. Row clicks go to the question view model,
 * and reference taps go through a listener that forwards to the quiz view model.
 */
package com.syvodex.pilottraining;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnswerItemBindingImpl extends AnswerItemBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views with no bound expressions to fixed slots 6 to 10 of the
        // bindings array; slots 0 to 5 hold the bound views, which are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_box_guideline, 6);
        sViewsWithIds.put(R.id.start_text_guideline, 7);
        sViewsWithIds.put(R.id.start_subtext_guideline, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private com.syvodex.pilottraining.AnswerItemBindingImpl.QuizAnswerReferenceClickListenerImpl mQvmReferenceClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bits for pending work: 0x1 means qvm was replaced or changed, 0x2 means vm was replaced or
     * changed, and 0x4 means item was replaced. 0x8 through 0x80 mark single vm property changes,
     * and 0x200 forces a full refresh. The field starts with every bit set, but the constructor's
     * invalidateAll narrows it to 0x200 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AnswerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each view index from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AnswerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 watches qvm and slot 1 watches vm, matching
        // the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed to locate these views in mapBindings, so they are cleared once
        // the views are stored.
        this.correctAnswerText.setTag(null);
        this.correctBox.setTag(null);
        this.explanation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.references.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 appears in every mask checked in executeBindings, so this single bit
                // refreshes every view and attaches the root click listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit set after the last executeBindings
            // started.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout does not declare leaves all state untouched and reports false.
        if (128 == variableId) {
            setQvm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) variable);
        }
        else if (74 == variableId) {
            setItem((com.syvodex.pilottraining.data.model.QuizAnswer) variable);
        }
        else if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.quiz.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable com.syvodex.pilottraining.ui.quiz.QuizViewModel Qvm) {
        // Moves the observer from any previous qvm to the new one in slot 0 before storing it, so
        // property changes from a replaced model no longer mark this binding dirty.
        updateRegistration(0, Qvm);
        this.mQvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.QuizAnswer Item) {
        // There is no updateRegistration here: item is not observed, and only replacing it marks
        // bit 0x4.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.quiz.QuestionViewModel Vm) {
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    /**
     * Dispatches by observable slot. Returning true tells the base class that the change affects
     * this binding and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQvm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
            case 1 :
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQvm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Qvm, int fieldId) {
        // fieldId 0 means the whole qvm reported a change, so it is marked like a replacement.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuestionViewModel Vm, int fieldId) {
        // Maps each vm property id to the bits its dependent views check. Example: fieldId 140
        // sets 0xe0, which hits masks 0x23e, 0x242 and 0x282, so the correct-answer state,
        // explanation visibility and reference visibility are all recomputed. fieldId 3 or 146
        // sets 0xc0, which skips the 0x23e group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0xe0L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0xc0L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0xc0L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock in one step. A change that arrives while
        // the views are being updated sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemExplanation = null;
        boolean itemCorrect = false;
        com.syvodex.pilottraining.ui.quiz.QuizViewModel qvm = mQvm;
        com.syvodex.pilottraining.AnswerItemBindingImpl.QuizAnswerReferenceClickListenerImpl qvmReferenceOnQuizAnswerReferenceSelectedAndroidxDatabindingAdaptersTextViewAdaptersQuizAnswerReferenceClickListener = null;
        com.syvodex.pilottraining.data.model.QuizAnswer item = mItem;
        java.lang.String itemUuid = null;
        java.util.List<com.syvodex.pilottraining.data.model.QuizAnswerReference> itemReferences = null;
        java.lang.String itemText = null;
        boolean answerTextBolded = false;
        boolean answerSelected = false;
        com.syvodex.pilottraining.ui.quiz.QuestionViewModel vm = mVm;
        boolean showReferences = false;
        boolean readOnly = false;
        com.syvodex.pilottraining.data.model.QuizMode quizMode = null;
        com.syvodex.pilottraining.data.model.QuizAnswer selectedAnswer = null;
        boolean showExplanation = false;

        // Example: setItem alone sets 0x4, which matches 0x205, 0x204, 0x23e, 0x206 and 0x3fe.
        // Text, explanation text, references, correct-answer views and bold state update, while
        // explanation and reference visibility (0x242 and 0x282) keep their values.
        if ((dirtyFlags & 0x205L) != 0) {

                if (qvm != null) {
                    // read qvm::onQuizAnswerReferenceSelected(com.syvodex.pilottraining.data.model.QuizAnswerReference)
                    if (mQvmReferenceClickListener == null) {
                        mQvmReferenceClickListener = new QuizAnswerReferenceClickListenerImpl();
                    }
                    qvmReferenceOnQuizAnswerReferenceSelectedAndroidxDatabindingAdaptersTextViewAdaptersQuizAnswerReferenceClickListener = mQvmReferenceClickListener.setValue(qvm);
                }
        }
        if ((dirtyFlags & 0x205L) != 0) {

                if (item != null) {
                    // read item.references
                    itemReferences = item.getReferences();
                }
        }
        if ((dirtyFlags & 0x204L) != 0) {

                if (item != null) {
                    // read item.explanation
                    itemExplanation = item.getExplanation();
                    // read item.text
                    itemText = item.getText();
                }
        }
        // When item or vm is null, the locals keep their defaults of false and null, and the
        // adapters below still run with those values.
        if ((dirtyFlags & 0x23eL) != 0) {

                if (item != null) {
                    // read item.correct
                    itemCorrect = item.isCorrect();
                    // read item.uuid
                    itemUuid = item.getUuid();
                }
        }
        if ((dirtyFlags & 0x3feL) != 0) {

                // getAnswerTextBolded takes the item, so it is read again when either vm (0x2) or
                // item (0x4) changes.
                if ((dirtyFlags & 0x206L) != 0 && vm != null) {
                    // read vm.answerTextBolded
                    answerTextBolded = vm.getAnswerTextBolded(item);
                }
                if ((dirtyFlags & 0x282L) != 0 && vm != null) {
                    // read vm.showReferences
                    showReferences = vm.isShowReferences();
                }
                if ((dirtyFlags & 0x23eL) != 0 && vm != null) {
                    // read vm.readOnly
                    readOnly = vm.isReadOnly();
                    // read vm.quizMode
                    quizMode = vm.getQuizMode();
                    // read vm.selectedAnswer
                    selectedAnswer = vm.getSelectedAnswer();
                }
                if ((dirtyFlags & 0x242L) != 0 && vm != null) {
                    // read vm.showExplanation
                    showExplanation = vm.isShowExplanation();
                }
                if ((dirtyFlags & 0x302L) != 0 && vm != null) {
                    // read vm.answerSelected
                    answerSelected = vm.isAnswerSelected();
                }
        }
        if ((dirtyFlags & 0x23eL) != 0) {

            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setCorrectAnswerVisibility(this.correctAnswerText, quizMode, readOnly, selectedAnswer, itemCorrect);
            com.syvodex.pilottraining.util.databinding.ConstraintLayoutAdapters.setCorrectAnswerVisibility(this.correctBox, quizMode, readOnly, selectedAnswer, itemCorrect);
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setDrawableAnswer(this.text, quizMode, readOnly, itemUuid, selectedAnswer, itemCorrect);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanation, itemExplanation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemText);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.explanation, showExplanation);
        }
        // The listener is set only on a full refresh because mCallback never changes after
        // construction.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.references, showReferences);
        }
        // The references container and its click listener share mask 0x205, so changing qvm or
        // item rebuilds the reference list with the current listener.
        if ((dirtyFlags & 0x205L) != 0) {

            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setAnswerReferences(this.references, itemReferences, qvmReferenceOnQuizAnswerReferenceSelectedAndroidxDatabindingAdaptersTextViewAdaptersQuizAnswerReferenceClickListener);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setBold(this.text, answerTextBolded);
        }
    }
    public static class QuizAnswerReferenceClickListenerImpl implements com.syvodex.pilottraining.util.databinding.TextViewAdapters.QuizAnswerReferenceClickListener {
        private com.syvodex.pilottraining.ui.quiz.QuizViewModel value;
        public QuizAnswerReferenceClickListenerImpl setValue(com.syvodex.pilottraining.ui.quiz.QuizViewModel value) {
            this.value = value;
            // Returning null instead of this lets the caller pass no listener when there is no
            // view model, while the instance is kept for later reuse.
            return value == null ? null : this;
        }
        @Override
        public void onQuizAnswerReferenceSelected(com.syvodex.pilottraining.data.model.QuizAnswerReference eventArg0) {
            // value is read at click time, so the tap goes to whichever qvm the most recent
            // setValue stored.
            this.value.onQuizAnswerReferenceSelected(eventArg0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.syvodex.pilottraining.ui.quiz.QuestionViewModel vm = mVm;
        // item
        com.syvodex.pilottraining.data.model.QuizAnswer item = mItem;

        if (vm != null) {
            // item may be null here and is passed as it stands. When vm is null, the click does
            // nothing.
            vm.onAnswerClick(item);
        }
    }
}
