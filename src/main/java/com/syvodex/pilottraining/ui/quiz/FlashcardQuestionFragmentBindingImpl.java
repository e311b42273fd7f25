/*
 * Keeps the views of a flashcard question screen in step with two observable view models, one for
 * the quiz as a whole (qvm) and one for the current card (vm). Setters and property-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes a
 * snapshot of those bits, reads just the affected values and pushes them into the checkbox, text
 * views and layouts through binding adapters. Clicks on the bookmark and flip views come back
 * through _internalCallbackOnClick and go to whichever view model is set at that moment. Every
 * read and write of mDirtyFlags happens under the object's own lock.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.QuizAnswerReference;
import com.syvodex.pilottraining.data.model.UserQuizFigure;
import com.syvodex.pilottraining.data.model.UserQuizQuestion;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.util.databinding.TextViewAdapters;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;

import java.util.List;

public class FlashcardQuestionFragmentBindingImpl extends FlashcardQuestionFragmentBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 and 8 are found by view id rather than by tag. They are passed to the superclass
        // but no binding expression touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flashcard_card_view, 7);
        sViewsWithIds.put(R.id.cleaner_table, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private QuizAnswerReferenceClickListenerImpl mQvmOnQuizAnswerReferenceSelectedComSyvodexPilottrainingUtilDatabindingTextViewAdaptersQuizAnswerReferenceClickListener;
    // listeners
    @NonNull
    private final View.OnClickListener mFlipFlashcardCallback;
    /**
     * Both click callbacks are built once in the constructor and attached only on the full rebind,
     * so replacing a view model never requires re-attaching them.
     */
    @NonNull
    private final View.OnClickListener mBookmarkedCallback;

    public FlashcardQuestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-slot array: slot 0 is the root, slots
        // 1 to 6 are the bound views and slots 7 and 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FlashcardQuestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching updateRegistration ids 0 (qvm) and 1
        // (vm) and the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[1]
            , (WebView) bindings[8]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.bookmarked.setTag(null);
        this.explanation.setTag(null);
        this.figures.setTag(null);
        this.flashcardText.setTag(null);
        this.flipFlashcard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.references.setTag(null);
        // Tags the root so the binding can be found again from its root view.
        setRootTag(root);
        // listeners
        mFlipFlashcardCallback = new OnClickListener(this, 2);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 for
        // bookmark, 2 for flip.
        mBookmarkedCallback = new OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single bit 0x10000. Every mask in
                // executeBindings includes this bit, so the next pass recomputes every value and
                // also sets the click listeners.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false, so the caller learns that this layout has no
        // such variable.
        if (128 == variableId) {
            setQvm((QuizViewModel) variable);
        }
        else if (74 == variableId) {
            setItem((UserQuizQuestion) variable);
        }
        else if (111 == variableId) {
            // The cast unboxes to int, so passing null here throws a NullPointerException.
            setPosition((Integer) variable);
        }
        else if (216 == variableId) {
            setVm((FlashcardQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable QuizViewModel Qvm) {
        // Moves the property observer from the previous quiz model to this one, so its later
        // changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Qvm);
        this.mQvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        // Schedules executeBindings instead of running it, so several setter calls in a row share
        // one rebind.
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable UserQuizQuestion Item) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so this alone
        // changes no view.
        this.mItem = Item;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    @Override
    public void setVm(@Nullable FlashcardQuestionViewModel Vm) {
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
        // localFieldId is the slot passed to updateRegistration. Returning true tells the caller a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeQvm((QuizViewModel) object, fieldId);
            case 1 :
                return onChangeVm((FlashcardQuestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQvm(QuizViewModel Qvm, int fieldId) {
        // Property id 0 means the whole object changed, so it sets the same bit as replacing the
        // model. That bit 0x1 is part of every qvm mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        return false;
    }
    private boolean onChangeVm(FlashcardQuestionViewModel Vm, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizViewModel qvm = mQvm;
        FlashcardQuestionViewModel vm = mVm;
        String qvmBookmarkText = null;
        boolean qvmBookmarkSet = false;
        boolean qvmReadOnly = false;
        QuizAnswerReferenceClickListenerImpl qvmOnQuizAnswerReferenceSelectedComSyvodexPilottrainingUtilDatabindingTextViewAdaptersQuizAnswerReferenceClickListener = null;
        boolean vmReferencesDisplayed = false;
        String vmExplanation = null;
        boolean notVmCheckride = false;
        UserQuizQuestion vmQuestion = null;
        String vmQuestionText = null;
        List<UserQuizFigure> vmQuestionFigures = null;
        String vmFlashcardText = null;
        List<QuizAnswerReference> vmReferences = null;
        boolean vmExplanationDisplayed = false;
        boolean vmShowFront = false;
        boolean vmFlashcardTextVisible = false;

        // 0x101f3 is the union of every qvm-dependent mask, and it skips all quiz-model reads when
        // only card bits are set.
        if ((dirtyFlags & 0x101f3L) != 0) {
            if ((dirtyFlags & 0x10003L) != 0) {
                if (qvm != null) {
                    // reuse the cached listener and point it at the current view model
                    qvmOnQuizAnswerReferenceSelectedComSyvodexPilottrainingUtilDatabindingTextViewAdaptersQuizAnswerReferenceClickListener = (((mQvmOnQuizAnswerReferenceSelectedComSyvodexPilottrainingUtilDatabindingTextViewAdaptersQuizAnswerReferenceClickListener == null) ? (mQvmOnQuizAnswerReferenceSelectedComSyvodexPilottrainingUtilDatabindingTextViewAdaptersQuizAnswerReferenceClickListener = new QuizAnswerReferenceClickListenerImpl()) : mQvmOnQuizAnswerReferenceSelectedComSyvodexPilottrainingUtilDatabindingTextViewAdaptersQuizAnswerReferenceClickListener).setValue(qvm));
                }
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                if (qvm != null) {
                    qvm.getPosition();
                }
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                if (qvm != null) {
                    qvmReadOnly = qvm.isReadOnly();
                }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if (qvm != null) {
                    qvm.getPresentationMode();
                }
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                if (qvm != null) {
                    qvmBookmarkSet = qvm.isBookmarkSet();
                }
                // These two high bits are set on a local copy only, after the snapshot, so they
                // never reach mDirtyFlags.
                if(qvmBookmarkSet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // When qvm is null, qvmBookmarkSet stays false, so the view shows the plain
                // bookmark string and is unchecked.
                qvmBookmarkText = ((qvmBookmarkSet) ? (bookmarked.getResources().getString(R.string.remove_bookmark)) : (bookmarked.getResources().getString(R.string.bookmark)));
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                if (qvm != null) {
                    qvm.getQuizMode();
                }
            }
        }
        // 0x1fe03 is the union of the vm-dependent masks, including 0x3 for the reference list,
        // which needs both models.
        if ((dirtyFlags & 0x1fe03L) != 0) {
            if ((dirtyFlags & 0x18002L) != 0) {
                if (vm != null) {
                    vmReferencesDisplayed = vm.isReferencesDisplayed();
                }
            }
            if ((dirtyFlags & 0x10002L) != 0) {
                if (vm != null) {
                    vmExplanation = vm.getExplanation();
                }
            }
            if ((dirtyFlags & 0x10c02L) != 0) {
                // A null vm counts as "not a checkride", so notVmCheckride is true and the
                // flashcard text stays visible.
                notVmCheckride = !(vm != null ? vm.isCheckride() : false);
                if(notVmCheckride) {
                        // The 0x80000 bit set in the other branch is what gates the getShowFront
                        // read below, so that value is fetched only during a checkride.
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x16002L) != 0) {
                if(vm != null) {
                    vmQuestion = vm.getQuestion();
                    vmQuestionText = vm.getQuestionText();
                }
                // The figure list comes from the question object, so a null question leaves it
                // null even when the question text is present.
                if(vmQuestion != null) {
                    vmQuestionFigures = vmQuestion.getFigures();
                }
            }
            if ((dirtyFlags & 0x10202L) != 0) {
                if (vm != null) {
                    vmFlashcardText = vm.getFlashcardText();
                }
            }
            if ((dirtyFlags & 0x10003L) != 0) {
                if (vm != null) {
                    vmReferences = vm.getReferences();
                }
            }
            if ((dirtyFlags & 0x11002L) != 0) {
                if (vm != null) {
                    vmExplanationDisplayed = vm.isExplanationDisplayed();
                }
            }
        }
        // the front side only matters during a checkride
        if ((dirtyFlags & 0x80000L) != 0) {
                if (vm != null) {
                    vmShowFront = vm.getShowFront();
                }
        }
        // Worked case: card property 147 changes, setting 0x800. That matches 0x10c02, so
        // checkride status is re-read. If it is a checkride, 0x80000 is added, showFront is read,
        // and visibility follows showFront. Otherwise visibility is simply true.
        if ((dirtyFlags & 0x10c02L) != 0) {
                // outside a checkride the flashcard text is always shown
                vmFlashcardTextVisible = ((notVmCheckride) ? (true) : (vmShowFront));
        }
        // Only the full-rebind bit attaches the listeners; ordinary property changes leave them in
        // place.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.bookmarked.setOnClickListener(mBookmarkedCallback);
            this.flipFlashcard.setOnClickListener(mFlipFlashcardCallback);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            TextViewBindingAdapter.setText(this.bookmarked, qvmBookmarkText);
            this.bookmarked.setChecked(qvmBookmarkSet);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            ViewAdapters.setReadOnly(this.bookmarked, qvmReadOnly);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            TextViewBindingAdapter.setText(this.explanation, vmExplanation);
        }
        if ((dirtyFlags & 0x11002L) != 0) {
            ViewAdapters.setVisible(this.explanation, vmExplanationDisplayed);
        }
        if ((dirtyFlags & 0x16002L) != 0) {
            // Figures and question text go to one adapter together, so a change to either (0x2000
            // or 0x4000) rebinds both.
            TextViewAdapters.setFigures(this.figures, vmQuestionFigures, vmQuestionText);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            TextViewBindingAdapter.setText(this.flashcardText, vmFlashcardText);
        }
        if ((dirtyFlags & 0x10c02L) != 0) {
            ViewAdapters.setVisible(this.flashcardText, vmFlashcardTextVisible);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            ViewAdapters.setVisible(this.references, vmReferencesDisplayed);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            // Passes a null listener whenever qvm is null, because setValue returns null for a
            // null model.
            TextViewAdapters.setAnswerReferences(this.references, vmReferences, qvmOnQuizAnswerReferenceSelectedComSyvodexPilottrainingUtilDatabindingTextViewAdaptersQuizAnswerReferenceClickListener);
        }
    }
    // Listener Stub Implementations
    public static class QuizAnswerReferenceClickListenerImpl implements TextViewAdapters.QuizAnswerReferenceClickListener{
        private QuizViewModel value;
        /**
         * Returns this only for a non-null model. The caller stores the instance beforehand, so it
         * is reused even when the result is null.
         */
        public QuizAnswerReferenceClickListenerImpl setValue(QuizViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onQuizAnswerReferenceSelected(QuizAnswerReference arg0) {
            // Delegates to whichever model was last passed to setValue, so a reused instance
            // always follows the current qvm.
            this.value.onQuizAnswerReferenceSelected(arg0); 
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId values match those given to the OnClickListener instances in the constructor. A
        // click arriving before the matching view model is set does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                FlashcardQuestionViewModel vm = mVm;
                if (vm != null) {
                    vm.onFlipClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                QuizViewModel qvm = mQvm;
                if (qvm != null) {
                    qvm.onBookmarkClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
