/*
 * Implements the flashcard binding with a bit mask of pending updates, two observed models in
 * slots 0 and 1, and click listeners that forward to the FlashcardViewModel. Setters and
 * onFieldChange only set bits and request a rebind. executeBindings swaps the mask to zero under
 * the lock, reads just the model values whose bits are set, then writes only the affected views.
 * The quiz model controls whether the correct/incorrect row shows. The flashcard model sets the
 * card background, each button's enabled state and the id text.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;

public class FlashcardFragmentBindingImpl extends FlashcardFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guidelines have ids but no bound values, so they take fixed slots 6 and 7, after the
        // root at 0 and the bound views at 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Both listeners are built once in the constructor with source ids 2 and 1, which
     * _internalCallbackOnClick uses to tell the buttons apart.
     */
    private final View.OnClickListener mCallback104;
    private final View.OnClickListener mCallback103;

    /**
     * Bits set here: 0x1 new qvm, 0x2 new vm, 0x4 qvm property 135 or 114, 0x10 vm property 141,
     * 0x20 vm 26, 0x40 vm 70, 0x100 full refresh; the initial -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    public FlashcardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FlashcardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for qvm and 1 for vm, matching the onFieldChange switch.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[3]
            , (Guideline) bindings[7]
            , (FrameLayout) bindings[1]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[2]
            , (Guideline) bindings[6]
            );
        this.correctIncorrectView.setTag(null);
        this.flashcard.setTag(null);
        this.markCorrectButton.setTag(null);
        this.markIncorrectButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionIdNumber.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so they exist when the first rebind attaches them.
        mCallback104 = new OnClickListener(this, 2);
        mCallback103 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x100 still forces a full pass, because every mask tested in
                // executeBindings includes that bit.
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
        // Id 128 routes to setQvm and 216 to setVm; other ids return false.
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
        updateRegistration(0, Qvm);
        this.mQvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable FlashcardViewModel Vm) {
        // Registered in slot 1, so vm property changes reach onChangeVm.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizViewModel qvm = mQvm;
        FlashcardViewModel vm = mVm;
        boolean qvmIsReviewing = false;
        boolean showCorrectIncorrectButtons = false;
        boolean isCorrectSelected = false;
        boolean vmIsIncorrectSelected = false;
        Drawable vmSelectedAnswerBackground = null;
        String vmShortUUID = null;

        if ((dirtyFlags & 0x10dL) != 0) {
            // For example, after qvm reports property 114 the mask is 0x4, and 0x4 & 0x105 is
            // nonzero, so isReviewing is read again and the row visibility is reapplied below.
            if ((dirtyFlags & 0x105L) != 0) {
                if (qvm != null) {
                    // With no qvm the flag stays false, so the buttons are shown.
                    qvmIsReviewing = qvm.isReviewing();
                }
                // the correct/incorrect buttons are hidden while reviewing
                showCorrectIncorrectButtons = !qvmIsReviewing;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (qvm != null) {
                    qvm.getPresentationMode();
                }
            }
        }
        if ((dirtyFlags & 0x1f2L) != 0) {
            if ((dirtyFlags & 0x122L) != 0) {
                if (vm != null) {
                    // With a null vm every value keeps its default: both buttons enabled, a null
                    // background and null id text.
                    isCorrectSelected = vm.isCorrectSelected();
                }
            }
            // For example, after vm reports property 141 the mask is 0x10, which matches 0x112 but
            // not 0x122, so only the background is read again and applied.
            if ((dirtyFlags & 0x112L) != 0) {
                if (vm != null) {
                    vmSelectedAnswerBackground = vm.getSelectedAnswerBackground();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (vm != null) {
                    vm.getSelectedAnswer();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (vm != null) {
                    vmIsIncorrectSelected = vm.isIncorrectSelected();
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (vm != null) {
                    vmShortUUID = vm.getShortUUID();
                }
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            ViewAdapters.setVisible(this.correctIncorrectView, showCorrectIncorrectButtons);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            ViewBindingAdapter.setBackground(this.flashcard, vmSelectedAnswerBackground);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // Each button is disabled while the vm reports its own answer as the selected one.
            this.markCorrectButton.setEnabled(!isCorrectSelected);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Attached only on a full refresh; the listeners read mVm at click time, so a new vm
            // needs no re-attachment.
            this.markCorrectButton.setOnClickListener(mCallback103);
            this.markIncorrectButton.setOnClickListener(mCallback104);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.markIncorrectButton.setEnabled(!vmIsIncorrectSelected);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.questionIdNumber, vmShortUUID);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 is the correct button and 2 the incorrect one; a click while no vm is set does
        // nothing.
        switch(sourceId) {
            case 2: {
                FlashcardViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onIncorrectClick();
                }
                break;
            }
            case 1: {
                FlashcardViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onCorrectClick();
                }
                break;
            }
        }
    }
}
