/*
 * Binds the flashcard question layout to a QuizViewModel, which controls the bookmark checkbox,
 * and to a FlashcardQuestionViewModel, which controls the card text, explanation, references,
 * figures and face visibility. Setter calls and model property changes set bits in a shared dirty
 * mask under the object lock, then ask for a rebind. executeBindings swaps the mask out, reads
 * only the getters tied to set bits, and pushes each value into its view through the text and view
 * adapters. Bookmark and flip clicks return through _internalCallbackOnClick to the model's
 * handler.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;

public class FlashcardQuestionFragmentBindingSw600dpPortImpl extends FlashcardQuestionFragmentBinding implements OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The card view and cleaner table are matched by id to slots 7 and 8; the other slots come
        // from view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flashcard_card_view, 7);
        sViewsWithIds.put(R.id.cleaner_table, 8);
    }
    /**
     * Root ConstraintLayout from slot 0; only its tag is cleared, and no value is bound to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mFlipCallback;
    /**
     * Uses source id 1, while the flip callback uses id 2; a pass attaches both only when 0x10000
     * is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mBookmarkCallback;

    public FlashcardQuestionFragmentBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FlashcardQuestionFragmentBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sets aside the two observable slots that setQvm and setVm register as 0 and 1. A
        // view of the wrong type in any slot makes its cast throw.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Drops the tags mapBindings relied on to assign slots.
        this.bookmarked.setTag(null);
        this.explanation.setTag(null);
        this.figures.setTag(null);
        this.flashcardText.setTag(null);
        this.flipFlashcard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.references.setTag(null);
        setRootTag(root);
        // listeners
        mFlipCallback = new OnClickListener(this, 2);
        // 1 and 2 are the sourceIds handled in _internalCallbackOnClick.
        mBookmarkCallback = new OnClickListener(this, 1);
        // Called last so that the listeners exist before the first pass tries to attach them.
        invalidateAll();
    }

    /**
     * Overwrites the mask with only 0x10000, a bit every test in executeBindings includes, so a
     * full reread and rewrite follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has cleared every dirty bit.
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
     * Returns false for an id it does not handle. Id 111 is unboxed, so passing null for it throws
     * NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (128 == variableId) {
                setQvm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) variable);
            }
            else if (74 == variableId) {
                setItem((com.syvodex.pilottraining.data.model.UserQuizQuestion) variable);
            }
            else if (111 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (216 == variableId) {
                setVm((com.syvodex.pilottraining.ui.quiz.FlashcardQuestionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Slot 0 is moved to the new model's listener, and bit 0x1 makes the next pass refresh every
     * view that QuizViewModel drives.
     */
    @Override
    public void setQvm(@Nullable com.syvodex.pilottraining.ui.quiz.QuizViewModel Qvm) {
        updateRegistration(0, Qvm);
        this.mQvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    /**
     * These store only: neither marks anything dirty, and no binding expression reads them.
     */
    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserQuizQuestion Item) {
        this.mItem = Item;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    /**
     * Slot 1 and bit 0x2 do for FlashcardQuestionViewModel what setQvm does for QuizViewModel.
     */
    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.quiz.FlashcardQuestionViewModel Vm) {
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    /**
     * Chooses the handler by registration slot; a true result lets the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQvm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
            case 1 :
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.FlashcardQuestionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Ids 10 and 111 map to 0x10 (bookmark state), and 129, 114 and 127 map to 0x20 (read-only);
     * field 0 maps to 0x1. Unknown ids return false.
     */
    private boolean onChangeQvm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Qvm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each id other than 0 sets one bit, and that bit refreshes only the view that depends on it.
     * For example, 130 sets 0x8000, which matches only the references visibility mask 0x18002.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.FlashcardQuestionViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask together keeps bits set by a change during this pass from
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean qvmBookmarkSet = false;
        boolean vmExplanationDisplayed = false;
        boolean vmCheckride = false;
        java.lang.String qvmBookmarkSetRemoveBookmarkBookmark = null;
        boolean qvmReadOnly = false;
        boolean vmReferencesDisplayed = false;
        java.util.List<com.syvodex.pilottraining.data.model.QuizAnswerReference> vmReferences = null;
        java.lang.String vmQuestionText = null;
        // Snapshots of the models; a null model leaves its values at false or null.
        com.syvodex.pilottraining.ui.quiz.QuizViewModel qvm = mQvm;
        com.syvodex.pilottraining.ui.quiz.FlashcardQuestionViewModel vm = mVm;
        java.lang.String vmFlashcardText = null;
        java.lang.String vmExplanation = null;
        java.util.List<com.syvodex.pilottraining.data.model.UserQuizFigure> vmQuestionFigures = null;
        boolean vmShowFront = false;
        com.syvodex.pilottraining.data.model.UserQuizQuestion vmQuestion = null;

        // The whole QuizViewModel block is skipped unless one of its bits (union 0x101f1) is set.
        if ((dirtyFlags & 0x101f1L) != 0) {

            if ((dirtyFlags & 0x10041L) != 0) {
                if (qvm != null) {
                    // read qvm.position
                    qvm.getPosition();
                }
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                if (qvm != null) {
                    // read qvm.readOnly
                    qvmReadOnly = qvm.isReadOnly();
                }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if (qvm != null) {
                    // read qvm.presentationMode
                    qvm.getPresentationMode();
                }
            }
            // The checkbox text is chosen from two string resources by isBookmarkSet, and the same
            // boolean drives setChecked below.
            if ((dirtyFlags & 0x10011L) != 0) {
                if (qvm != null) {
                    // read qvm.bookmarkSet
                    qvmBookmarkSet = qvm.isBookmarkSet();
                }
                if(qvmBookmarkSet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }

                // read qvm.bookmarkSet ? @string/remove_bookmark : @string/bookmark
                qvmBookmarkSetRemoveBookmarkBookmark = qvmBookmarkSet ? bookmarked.getResources().getString(R.string.remove_bookmark) : bookmarked.getResources().getString(R.string.bookmark);
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                if (qvm != null) {
                    // read qvm.quizMode
                    qvm.getQuizMode();
                }
            }
        }
        // The whole FlashcardQuestionViewModel block is gated by the union of its bits, 0x1fe02.
        if ((dirtyFlags & 0x1fe02L) != 0) {

            if ((dirtyFlags & 0x18002L) != 0) {
                if (vm != null) {
                    // read vm.referencesDisplayed
                    vmReferencesDisplayed = vm.isReferencesDisplayed();
                }
            }
            // Only a new model or invalidateAll reloads the explanation and references.
            if ((dirtyFlags & 0x10002L) != 0) {
                if (vm != null) {
                    // read vm.explanation
                    vmExplanation = vm.getExplanation();
                    // read vm.references
                    vmReferences = vm.getReferences();
                }
            }
            // Example: field 147 sets 0x800, so checkride is reread. A true result adds 0x80000,
            // which triggers the showFront read.
            if((dirtyFlags & 0x10c02L) != 0) {
                if (vm != null) {
                    // read vm.checkride
                    vmCheckride = vm.isCheckride();
                }
                if(!vmCheckride) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // The question text goes to setFigures even when the question, and so its figures, is
            // null.
            if((dirtyFlags & 0x16002L) != 0) {
                if (vm != null) {
                    // read vm.question
                    vmQuestion = vm.getQuestion();
                    // read vm.questionText
                    vmQuestionText = vm.getQuestionText();
                }
                if (vmQuestion != null) {
                    // read vm.question.figures
                    vmQuestionFigures = vmQuestion.getFigures();
                }
            }
            if ((dirtyFlags & 0x10202L) != 0) {
                if (vm != null) {
                    // read vm.flashcardText
                    vmFlashcardText = vm.getFlashcardText();
                }
            }
            if ((dirtyFlags & 0x11002L) != 0) {
                if (vm != null) {
                    // read vm.explanationDisplayed
                    vmExplanationDisplayed = vm.isExplanationDisplayed();
                }
            }
        }
        // read vm.checkride ? showFront : true
        boolean vmCheckrideShowFrontBooleanTrue = false;

        // showFront is fetched only when checkride was found true earlier in this pass.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (vm != null) {
                    // read vm.showFront
                    vmShowFront = vm.getShowFront();
                }
        }

        // When checkride is false the card text is always shown; when it is true, showFront
        // decides its visibility.
        if ((dirtyFlags & 0x10c02L) != 0) {

                vmCheckrideShowFrontBooleanTrue = vmCheckride ? vmShowFront : true;
        }

        // Listeners are attached only on full invalidation, which happens in the constructor and
        // in any later invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.bookmarked.setOnClickListener(mBookmarkCallback);
            this.flipFlashcard.setOnClickListener(mFlipCallback);
        }
        // Every write reuses the mask of the read that supplies it, so stale defaults never
        // overwrite a view.
        if ((dirtyFlags & 0x10011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookmarked, qvmBookmarkSetRemoveBookmarkBookmark);
            this.bookmarked.setChecked(qvmBookmarkSet);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setReadOnly(this.bookmarked, qvmReadOnly);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanation, vmExplanation);
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setReferences(this.references, vmReferences);
        }
        if ((dirtyFlags & 0x11002L) != 0) {
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.explanation, vmExplanationDisplayed);
        }
        if ((dirtyFlags & 0x16002L) != 0) {
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setFigures(this.figures, vmQuestionFigures, vmQuestionText);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashcardText, vmFlashcardText);
        }
        if ((dirtyFlags & 0x10c02L) != 0) {
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.flashcardText, vmCheckrideShowFrontBooleanTrue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.references, vmReferencesDisplayed);
        }
    }
    /**
     * Bookmark clicks (id 1) go to qvm.onBookmarkClick and flip clicks (id 2) go to
     * vm.onFlipClick; a click is dropped while its model is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.quiz.QuizViewModel qvm = mQvm;
                if (qvm != null) {
                    qvm.onBookmarkClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.quiz.FlashcardQuestionViewModel vm = mVm;
                if (vm != null) {
                    vm.onFlipClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
