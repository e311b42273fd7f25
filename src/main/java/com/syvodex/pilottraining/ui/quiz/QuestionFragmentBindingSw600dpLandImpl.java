/*
 * Binds the same quiz question layout as the default variant, for wide landscape screens, to a
 * quiz model (qvm), a per-question model (vm), an item and a position. Every setter and observed
 * change sets bits in a locked dirty mask and requests a rebind. executeBindings then applies only
 * the affected values. Here the bookmark checkbox reflects the item's own bookmarked flag, not a
 * qvm property. A click passes the stored position to qvm, so position matters only at click time
 * and no view depends on it.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class QuestionFragmentBindingSw600dpLandImpl extends QuestionFragmentBinding  implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 5 and 6 of the bindings array with cleaner_table and divider, which the
     * constructor casts to WebView and View.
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
    private final android.view.View.OnClickListener mCallback107;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QuestionFragmentBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into 7 slots: root at 0, tagged views at 1 to 4, and the id-only views at
        // 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.webkit.WebView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.answers.setTag(null);
        this.bookmarked.setTag(null);
        this.figures.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quizQuestion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Starts with a full bind so every view gets values and the click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is in every mask below, so this single bit makes every block run.
            mDirtyFlags = 0x200L;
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
        // Returns false for unknown variable ids. Casting a null position to Integer and unboxing
        // it throws NullPointerException.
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
        // Observes the new quiz model in slot 0, so its property changes reach onChangeQvm.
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
        this.mItem = Item;
        // Unlike the default variant, a new item marks bit 0x4. That bit drives the bookmark label
        // and checked state.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        // Bit 0x8 appears in no mask of executeBindings, so a new position changes no view. It is
        // read only when the bookmark is clicked.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.quiz.QuestionViewModel Vm) {
        // Observes the new question model in slot 1, so its property changes reach onChangeVm.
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
        // Dispatches by observation slot. True means this layout depends on the change, so a
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeQvm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
            case 1 :
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQvm(com.syvodex.pilottraining.ui.quiz.QuizViewModel QVm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuestionViewModel Vm, int fieldId) {
        // Field id 0 signals that all properties changed, handled like replacing vm.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 119) {
            // Field id 119 sets 0x80, rerunning question text and figures. Field id 4 sets 0x100,
            // rerunning the answers list.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask atomically, so changes during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmQuestionText = null;
        com.syvodex.pilottraining.ui.quiz.QuizViewModel qvm = mQvm;
        com.syvodex.pilottraining.data.model.UserQuizQuestion item = mItem;
        java.util.List<com.syvodex.pilottraining.data.model.QuizAnswer> vmAnswers = null;
        int position = mPosition;
        boolean qvmIsReadOnly = false;
        com.syvodex.pilottraining.ui.quiz.QuestionViewModel vm = mVm;
        java.lang.String bookmarkedAndroidStringBookmarkBookmarkedAndroidStringRemoveBookmarkRemove_bookmark = null;
        boolean itemBookmarkedJavaLangBooleanFalse = false;
        com.syvodex.pilottraining.data.model.UserQuizQuestion vmQuestion = null;
        java.util.List<com.syvodex.pilottraining.data.model.UserQuizFigure> vmQuestionQuestionFigures = null;

        if ((dirtyFlags & 0x211L) != 0) {



                if (qvm != null) {
                    // read qvm.readOnly
                    qvmIsReadOnly = qvm.isReadOnly();
                }
        }
        // Bits 0x40 and 0x20 are never set here, so the presentation-mode and quiz-mode reads run
        // only when qvm is replaced or on a full rebind.
        if ((dirtyFlags & 0x241L) != 0) {



                if (qvm != null) {
                    // read qvm.presentationMode
                    qvm.getPresentationMode();
                }
        }
        if ((dirtyFlags & 0x221L) != 0) {



                if (qvm != null) {
                    // read qvm.quizMode
                    qvm.getQuizMode();
                }
        }
        // Bookmark state depends only on the item (0x4) or a full rebind. Replacing qvm does not
        // refresh it.
        if ((dirtyFlags & 0x204L) != 0) {


                // A null item leaves the flag false, so the bookmark string is shown and the box
                // is unchecked.
                if (item != null) {
                    // read item.bookmarked
                    itemBookmarkedJavaLangBooleanFalse = item.getBookmarked();
                }


                // Marks the chosen branch in the local mask only. For example, bookmarked true
                // selects remove_bookmark and checks the box.
                if((dirtyFlags & 0x204L) != 0) {
                    if(itemBookmarkedJavaLangBooleanFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read (item.bookmarked) ? @string/remove_bookmark : @string/bookmark
                bookmarkedAndroidStringBookmarkBookmarkedAndroidStringRemoveBookmarkRemove_bookmark = ((itemBookmarkedJavaLangBooleanFalse) ? (bookmarked.getResources().getString(R.string.remove_bookmark)) : (bookmarked.getResources().getString(R.string.bookmark)));
        }
        // Mask 0x303 covers a replaced qvm, a replaced vm, an answers change and a full rebind,
        // because setAnswers takes both models.
        if ((dirtyFlags & 0x303L) != 0) {



                if (vm != null) {
                    // read vm.answers
                    vmAnswers = vm.getAnswers();
                }
        }
        if ((dirtyFlags & 0x282L) != 0) {



                if (vm != null) {
                    // read vm.question
                    vmQuestion = vm.getQuestion();
                }


                // Without a question, text and figures remain null and are pushed as null.
                if (vmQuestion != null) {
                    // read vm.question.text
                    vmQuestionText = vmQuestion.getText();
                    // read vm.question.figures
                    vmQuestionQuestionFigures = vmQuestion.getFigures();
                }
        }

        // Views are updated only after all values are read, using the same masks as the read
        // phase.
        if ((dirtyFlags & 0x303L) != 0) {

            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setAnswers(this.answers, vmAnswers, vm, qvm);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Attached once per full rebind, since the listener instance is fixed in the
            // constructor.
            this.bookmarked.setOnClickListener(mCallback107);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookmarked, bookmarkedAndroidStringBookmarkBookmarkedAndroidStringRemoveBookmarkRemove_bookmark);
            this.bookmarked.setChecked(itemBookmarkedJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // The read-only state goes only to the bookmark checkbox.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setReadOnly(this.bookmarked, qvmIsReadOnly);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // The figures view receives the figure list along with the question text.
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setFigures(this.figures, vmQuestionQuestionFigures, vmQuestionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizQuestion, vmQuestionText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads qvm and position at click time, so the most recently set position is sent. With no
        // qvm the click is ignored.
        final com.syvodex.pilottraining.ui.quiz.QuizViewModel qvm = mQvm;
        final int position = mPosition;
        // qvm != null
        if (qvm != null) {
            qvm.onBookmarkClick(position);
        }
    }

}
