/*
 * Binds the tablet-portrait question screen to a quiz view model, a per-question view model, the
 * current question item and its position. Setters and observed-property callbacks record what
 * changed as bits in mDirtyFlags under a lock, then ask for a rebind. executeBindings later copies
 * and clears those bits and refreshes only the views whose masks match. A click on the bookmark
 * checkbox comes back through a shared click-callback object into _internalCallbackOnClick, which
 * passes the current position to the quiz view model. Observer slot 0 watches the quiz view model
 * and slot 1 the question view model.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class QuestionFragmentBindingSw600dpPortImpl extends QuestionFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are mapped to array slots 5 and 6, so
        // mapBindings can still hand the web view and divider to the base class; sIncludes is null
        // because the layout includes nothing.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cleaner_table, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public QuestionFragmentBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 7-slot array: slots 0 to 4 come from the
        // views' binding tags, and slots 5 and 6 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionFragmentBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches (qvm and vm); each array
        // slot is cast to the view type the base constructor expects in that position.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.webkit.WebView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so these views are
        // not mistaken for unbound tagged views later.
        this.answers.setTag(null);
        this.bookmarked.setTag(null);
        this.figures.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quizQuestion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Starting from a full invalidation makes the first executeBindings pass set every view,
        // including the click listener, which is only attached under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is included in every mask tested in executeBindings, so this single
                // value forces every view to refresh. Assigning rather than OR-ing simply replaces
                // whatever partial bits were pending.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set dirty bit means a rebind is still owed; this layout has no included bindings
            // that would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter and returns false for ids it does not know, so
        // the caller can tell the value was not taken. An object of the wrong type throws
        // ClassCastException; for id 111 a null Integer throws NullPointerException when it is
        // unboxed to int.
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
            setVm((com.syvodex.pilottraining.ui.quiz.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable com.syvodex.pilottraining.ui.quiz.QuizViewModel Qvm) {
        // updateRegistration moves observer slot 0 from the previous quiz view model to this one,
        // so its property changes reach onFieldChange through local field id 0.
        updateRegistration(0, Qvm);
        this.mQvm = Qvm;
        synchronized(this) {
            // Bit 0x1 (qvm replaced) is part of the masks for the read-only state (0x211) and for
            // the answer list (0x303).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserQuizQuestion Item) {
        // The item is not observed, so changes inside the same object do not trigger a rebind;
        // only passing an item to this setter sets bit 0x4.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // The click handler reads mPosition at click time, so a new position takes effect for
        // clicks even before the next rebind runs.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.quiz.QuestionViewModel Vm) {
        // Slot 1 observes the question view model; bit 0x2 feeds both the answer mask (0x303) and
        // the question text and figures mask (0x282).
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
        // Each slot number matches the one given to updateRegistration; returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeQvm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
            case 1 :
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQvm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Qvm, int fieldId) {
        // Field id 0 signals that every property changed, so it is handled like replacing qvm. Ids
        // 114, 127 and 129 all set 0x10, which only the read-only mask 0x211 includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuestionViewModel Vm, int fieldId) {
        // Field id 119 sets 0x80, which reruns the question text and figures (mask 0x282); field
        // id 4 sets 0x100, which reruns the answer list (mask 0x303).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 119) {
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
        // The flags are copied and cleared inside the lock, so any change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local defaults to null or false, so when a source object is null its views are
        // bound with those defaults.
        java.lang.String vmQuestionText = null;
        com.syvodex.pilottraining.ui.quiz.QuizViewModel qvm = mQvm;
        com.syvodex.pilottraining.data.model.UserQuizQuestion item = mItem;
        int position = mPosition;
        com.syvodex.pilottraining.ui.quiz.QuestionViewModel vm = mVm;
        boolean qvmIsReadOnly = false;
        java.util.List<com.syvodex.pilottraining.data.model.QuizAnswer> vmAnswers = null;
        java.util.List<com.syvodex.pilottraining.data.model.UserQuizFigure> vmQuestionFigures = null;
        com.syvodex.pilottraining.data.model.UserQuizQuestion vmQuestion = null;
        java.lang.String bookmarkedText = null;
        boolean itemBookmarked = false;

        if ((dirtyFlags & 0x373L) != 0) {


            // Example: a qvm read-only property change sets 0x10; 0x10 & 0x211 is nonzero, so
            // isReadOnly is read again and reapplied further down.
            if (((dirtyFlags & 0x211L) != 0)) {
                    if (qvm != null) {
                        // read qvm.isReadOnly()
                        qvmIsReadOnly = qvm.isReadOnly();
                    }
            }
            if (((dirtyFlags & 0x241L) != 0) && qvm != null) {
                // read qvm.presentationMode
                qvm.getPresentationMode();
            }
            if (((dirtyFlags & 0x221L) != 0) && qvm != null) {
                // read qvm.quizMode
                qvm.getQuizMode();
            }
        }
        // Example: for a bookmarked item, the text becomes remove_bookmark and the box is checked.
        // A null item leaves itemBookmarked false, which gives the bookmark text and an unchecked
        // box.
        if ((dirtyFlags & 0x204L) != 0) {

                if (item != null) {
                    // read item.bookmarked
                    itemBookmarked = item.getBookmarked();
                }
            if ((dirtyFlags & 0x204L) != 0) {
                if(itemBookmarked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read item.bookmarked ? @string/remove_bookmark : @string/bookmark
                bookmarkedText = ((itemBookmarked) ? (bookmarked.getResources().getString(R.string.remove_bookmark)) : (bookmarked.getResources().getString(R.string.bookmark)));
        }
        // 0x383 is the union of the answer mask 0x303 and the question mask 0x282, so the question
        // view model is only read when one of them is dirty.
        if ((dirtyFlags & 0x383L) != 0) {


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


                    // A null question leaves both the text and the figures null, which clears the
                    // question view and its figures.
                    if (vmQuestion != null) {
                        // read vm.question.text
                        vmQuestionText = vmQuestion.getText();
                        // read vm.question.figures
                        vmQuestionFigures = vmQuestion.getFigures();
                    }
            }
        }
        if ((dirtyFlags & 0x303L) != 0) {

            // The adapter receives both view models, so the answer list can reach the per-question
            // state and the quiz-wide state.
            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setAnswers(this.answers, vmAnswers, vm, qvm);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The callback object never changes, so the listener only needs to be attached on a
            // full refresh.
            this.bookmarked.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookmarked, bookmarkedText);
            this.bookmarked.setChecked(itemBookmarked);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setReadOnly(this.bookmarked, qvmIsReadOnly);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // The figures adapter also gets the question text, and the same text is set on
            // quizQuestion; both update together under mask 0x282.
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setFigures(this.figures, vmQuestionFigures, vmQuestionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizQuestion, vmQuestionText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time rather than from the last bound values, so the click uses
        // whatever was set most recently.
        com.syvodex.pilottraining.ui.quiz.QuizViewModel qvm = mQvm;
        int position = mPosition;
        boolean qvmJavaLangObjectNull = false;



        qvmJavaLangObjectNull = (qvm) != (null);
        // With no quiz view model bound, a click does nothing.
        if (qvmJavaLangObjectNull) {


            qvm.onBookmarkClick(position);
        }
    }

    /**
     * This all-ones starting value is replaced with 0x200 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
