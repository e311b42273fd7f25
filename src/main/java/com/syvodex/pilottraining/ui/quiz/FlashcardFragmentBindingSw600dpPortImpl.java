/*
 * Binds a flashcard screen to a QuizViewModel and a FlashcardViewModel. The quiz model's reviewing
 * flag hides or shows the correct/incorrect panel. The flashcard model drives the card background,
 * whether each mark button is enabled, and the question ID text. Change notices and setters only
 * record dirty bits and request a rebind; executeBindings consumes those bits in one locked swap
 * and applies just the affected views. Button clicks are routed through _internalCallbackOnClick
 * to the FlashcardViewModel set at that moment.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;

public class FlashcardFragmentBindingSw600dpPortImpl extends FlashcardFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 and 7 are the start and end guidelines, found by ID because no expression binds
     * them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
    }
    /**
     * Root view from slot 0, held only so its tag can be cleared after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener with source id 2, wired to the mark-incorrect button on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback168;
    /**
     * Listener with source id 1, wired to the mark-correct button.
     */
    @Nullable
    private final View.OnClickListener mCallback167;

    public FlashcardFragmentBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: 0 root, 1 flashcard frame, 2 question ID, 3 correct/incorrect
        // panel, 4 mark-correct, 5 mark-incorrect, 6 and 7 guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FlashcardFragmentBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed objects: local field 0 is qvm and local field 1 is vm.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Clears the tags that mapBindings relied on to locate these views.
        this.correctIncorrectView.setTag(null);
        this.flashcard.setTag(null);
        this.markCorrectButton.setTag(null);
        this.markIncorrectButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionIdNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new OnClickListener(this, 2);
        mCallback167 = new OnClickListener(this, 1);
        // Runs after everything is wired, so the first binding pass covers every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x100. Every mask in executeBindings includes that
                // bit, so the next pass redoes all reads and writes.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (128 == variableId) {
                setQvm((QuizViewModel) variable);
            }
            else if (216 == variableId) {
                setVm((FlashcardViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable QuizViewModel Qvm) {
        // Stops observing the previous quiz model and observes this one under field 0 before
        // storing it.
        updateRegistration(0, Qvm);
        this.mQvm = Qvm;
        synchronized(this) {
            // Bit 0x1 matches 0x105 and 0x109, so both quiz values are read again on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable FlashcardViewModel Vm) {
        // Observes the flashcard model under field 1. Bit 0x2 sits in every vm mask, so all of its
        // views refresh.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQvm((QuizViewModel) object, fieldId);
            case 1 :
                return onChangeVm((FlashcardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQvm(QuizViewModel Qvm, int fieldId) {
        // Field 0 marks the whole quiz model. Fields 135 and 114 both set 0x4, which appears only
        // in the reviewing mask, so only the panel visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(FlashcardViewModel Vm, int fieldId) {
        // Field 0 marks the whole flashcard model. 141 maps to the background (0x10), 26 to
        // mark-correct enabled (0x20), and 70 to mark-incorrect enabled (0x40). 140 raises all
        // three at once (0x70).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x70L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and zeroes them while locked, so bits set by a
            // concurrent change survive for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Null models leave these defaults: panel visible, both buttons enabled, no background,
        // empty question ID.
        java.lang.String vmShortUUID = null;
        boolean vmCorrectSelected = false;
        android.graphics.drawable.Drawable vmSelectedAnswerBackground = null;
        com.syvodex.pilottraining.ui.quiz.QuizViewModel qvm = mQvm;
        boolean vmIncorrectSelected = false;
        boolean qvmReviewing = false;
        com.syvodex.pilottraining.ui.quiz.FlashcardViewModel vm = mVm;
        boolean vmCorrectSelectedMarkCorrectButtonEnabled = false;
        boolean qvmNotReviewing = false;
        boolean vmIncorrectSelectedMarkIncorrectButtonEnabled = false;

        if ((dirtyFlags & 0x10dL) != 0) {
                if ((dirtyFlags & 0x105L) != 0) {
                    if (qvm != null) {
                        // read qvm.reviewing
                        qvmReviewing = qvm.isReviewing();
                    }
                    qvmNotReviewing = !qvmReviewing;
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (qvm != null) {
                        // read qvm.presentationMode
                        qvm.getPresentationMode();
                    }
                }
        }

        // Worked case: field 70 sets 0x40. That matches 0x1f2 and then only 0x142, so
        // isIncorrectSelected is read and just markIncorrectButton's enabled state changes.
        if ((dirtyFlags & 0x1f2L) != 0) {
                if ((dirtyFlags & 0x122L) != 0) {
                    if (vm != null) {
                        // read vm.correctSelected
                        vmCorrectSelected = vm.isCorrectSelected();
                    }
                    // The mark-correct button is enabled only while correctSelected is false.
                    vmCorrectSelectedMarkCorrectButtonEnabled = !vmCorrectSelected;
                }
                if ((dirtyFlags & 0x112L) != 0) {
                    if (vm != null) {
                        // read vm.selectedAnswerBackground
                        vmSelectedAnswerBackground = vm.getSelectedAnswerBackground();
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (vm != null) {
                        // read vm.selectedAnswer
                        vm.getSelectedAnswer();
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (vm != null) {
                        // read vm.incorrectSelected
                        vmIncorrectSelected = vm.isIncorrectSelected();
                    }
                    // The mark-incorrect button is enabled only while incorrectSelected is false.
                    vmIncorrectSelectedMarkIncorrectButtonEnabled = !vmIncorrectSelected;
                }
                if ((dirtyFlags & 0x102L) != 0) {
                    if (vm != null) {
                        // read vm.shortUUID
                        vmShortUUID = vm.getShortUUID();
                    }
                }
        }

        // The apply phase mirrors the read masks above, so each view is written only when a bit it
        // depends on changed.
        if ((dirtyFlags & 0x105L) != 0) {
            ViewAdapters.setVisible(this.correctIncorrectView, qvmNotReviewing);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.flashcard, vmSelectedAnswerBackground);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            this.markCorrectButton.setEnabled(vmCorrectSelectedMarkCorrectButtonEnabled);
        }
        // Only a full rebind sets listeners, because the same two listener objects are reused for
        // the binding's lifetime.
        if ((dirtyFlags & 0x100L) != 0) {
            this.markCorrectButton.setOnClickListener(mCallback167);
            this.markIncorrectButton.setOnClickListener(mCallback168);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.markIncorrectButton.setEnabled(vmIncorrectSelectedMarkIncorrectButtonEnabled);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Writes the short UUID into the question ID view, or null when no flashcard model is
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionIdNumber, vmShortUUID);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // If mVm is null when a button is clicked, the click is dropped without effect.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean vmJavaLangObjectNull = false;
                com.syvodex.pilottraining.ui.quiz.FlashcardViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onIncorrectClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean vmJavaLangObjectNull = false;
                com.syvodex.pilottraining.ui.quiz.FlashcardViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onCorrectClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
