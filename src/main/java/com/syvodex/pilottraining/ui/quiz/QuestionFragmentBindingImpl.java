/*
 * Binds a quiz question screen to two observed models: a quiz-wide QuizViewModel (qvm) and a
 * per-question QuestionViewModel (vm). Setters and model change callbacks set bits in one shared
 * dirty mask under a lock and ask for a rebind. executeBindings later takes and clears that mask
 * and pushes only the affected values into the answers list, the bookmark checkbox, the figures
 * web view and the question text. Bookmark clicks come back through a numbered click listener into
 * this object, which forwards them to qvm. Item and position are only stored here and never cause
 * a rebind.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class QuestionFragmentBindingImpl extends QuestionFragmentBinding  implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions go to fixed slots in the bindings array:
     * cleaner_table to slot 5 and divider to slot 6, which the constructor casts to WebView and
     * View.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cleaner_table, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback113;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QuestionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree into 7 slots. Slot 0 is the root layout, slots 1 to
        // 4 are the tagged views, and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.webkit.WebView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate each bound view, so they do not remain on the
        // views.
        this.answers.setTag(null);
        this.bookmarked.setTag(null);
        this.figures.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quizQuestion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the bookmark click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x800 is part of every mask in executeBindings, so it alone
            // makes every block run.
            mDirtyFlags = 0x800L;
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
        if (128 == variableId) {
            setQvm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) variable);
        }
        else if (74 == variableId) {
            setItem((com.syvodex.pilottraining.data.model.UserQuizQuestion) variable);
        }
        else if (111 == variableId) {
            setPosition((Integer) variable);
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
        // Moves observation in slot 0 to the new model, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Qvm);
        this.mQvm = Qvm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserQuizQuestion Item) {
        // Stores the item without setting a dirty bit. Here the bookmark display comes from qvm,
        // not from item.
        this.mItem = Item;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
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
     * Routes by observation slot. Returning true tells the base class the change affects this
     * layout, so a rebind follows.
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
    private boolean onChangeQvm(com.syvodex.pilottraining.ui.quiz.QuizViewModel QVm, int fieldId) {
        // Field id 0 means every property of the model changed, so it sets the same bit as
        // replacing the model.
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
        else if (fieldId == 114) {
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
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuestionViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask in one locked step. A change that arrives while binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmQuestionText = null;
        com.syvodex.pilottraining.ui.quiz.QuizViewModel qvm = mQvm;
        java.util.List<com.syvodex.pilottraining.data.model.QuizAnswer> vmAnswers = null;
        boolean qvmIsBookmarkSet = false;
        boolean qvmIsReadOnly = false;
        com.syvodex.pilottraining.ui.quiz.QuestionViewModel vm = mVm;
        com.syvodex.pilottraining.data.model.UserQuizQuestion vmQuestion = null;
        java.lang.String bookmarkedAndroidStringBookmarkBookmarkedAndroidStringRemoveBookmarkRemove_bookmark = null;
        java.util.List<com.syvodex.pilottraining.data.model.UserQuizFigure> vmQuestionQuestionFigures = null;

        // Each block tests the bits that can change its value, plus 0x1 for a replaced qvm and
        // 0x800 for a full rebind. Bits 0x40, 0x80 and 0x100 are never set in this class, so those
        // blocks run only on those two cases.
        if ((dirtyFlags & 0x841L) != 0) {



                if (qvm != null) {
                    // read qvm.position
                    qvm.getPosition();
                }
        }
        if ((dirtyFlags & 0x821L) != 0) {



                if (qvm != null) {
                    // read qvm.readOnly
                    qvmIsReadOnly = qvm.isReadOnly();
                }
        }
        if ((dirtyFlags & 0x901L) != 0) {



                if (qvm != null) {
                    // read qvm.presentationMode
                    qvm.getPresentationMode();
                }
        }
        if ((dirtyFlags & 0x811L) != 0) {



                if (qvm != null) {
                    // read qvm.bookmarkSet
                    qvmIsBookmarkSet = qvm.isBookmarkSet();
                }
                // The 0x1000/0x2000 bits go into the local copy only and record which label branch
                // was taken. For example, isBookmarkSet() true yields the remove_bookmark string,
                // and false yields bookmark.
                if ((dirtyFlags & 0x811L) != 0) {
                    if(qvmIsBookmarkSet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read (qvm.isBookmarkSet()) ? @string/remove_bookmark : @string/bookmark
                bookmarkedAndroidStringBookmarkBookmarkedAndroidStringRemoveBookmarkRemove_bookmark = ((qvmIsBookmarkSet) ? (bookmarked.getResources().getString(R.string.remove_bookmark)) : (bookmarked.getResources().getString(R.string.bookmark)));
        }
        if ((dirtyFlags & 0x881L) != 0) {



                if (qvm != null) {
                    // read qvm.quizMode
                    qvm.getQuizMode();
                }
        }
        // The answers mask holds both 0x1 and 0x2 because setAnswers receives both models.
        // Replacing either one refreshes the list.
        if ((dirtyFlags & 0xc03L) != 0) {



                if (vm != null) {
                    // read vm.answers
                    vmAnswers = vm.getAnswers();
                }
        }
        if ((dirtyFlags & 0xa02L) != 0) {



                if (vm != null) {
                    // read vm.question
                    vmQuestion = vm.getQuestion();
                }


                // With no vm or no question, text and figures stay null and are still pushed,
                // which clears the views.
                if (vmQuestion != null) {
                    // read vm.question.text
                    vmQuestionText = vmQuestion.getText();
                    // read vm.question.figures
                    vmQuestionQuestionFigures = vmQuestion.getFigures();
                }
        }

        // All reads finish before any view is touched. Each apply block uses the same mask as its
        // read block, so it pushes values computed in this pass.
        if ((dirtyFlags & 0xc03L) != 0) {

            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setAnswers(this.answers, vmAnswers, vm, qvm);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // The listener object never changes, so it is attached only on a full rebind.
            this.bookmarked.setOnClickListener(mCallback113);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookmarked, bookmarkedAndroidStringBookmarkBookmarkedAndroidStringRemoveBookmarkRemove_bookmark);
            this.bookmarked.setChecked(qvmIsBookmarkSet);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            // The read-only state is applied only to the bookmark checkbox.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setReadOnly(this.bookmarked, qvmIsReadOnly);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // The figures view receives the figure list together with the question text.
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setFigures(this.figures, vmQuestionQuestionFigures, vmQuestionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizQuestion, vmQuestionText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads qvm at click time. With no qvm set, the click does nothing. sourceId is not
        // checked because only callback id 1 exists.
        final com.syvodex.pilottraining.ui.quiz.QuizViewModel qvm = mQvm;
        // qvm != null
        if (qvm != null) {
            qvm.onBookmarkClick();
        }
    }

}
