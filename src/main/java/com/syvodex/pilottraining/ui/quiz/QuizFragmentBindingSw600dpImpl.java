/*
 * Binds a QuizViewModel to the quiz screen's views. Inflated views are mapped into the base
 * binding, the view model is observed, and each rebind copies only the properties whose change
 * bits are set into the title, timer, progress bar, bookmark text and navigation controls.
 * Property changes arrive through onFieldChange, which turns each field id into bits of
 * mDirtyFlags. executeBindings takes and clears those bits under the same lock and uses masks to
 * choose which getters to call and which views to write. Click listeners are fixed objects that
 * route a small integer id back into _internalCallbackOnClick, which reads the current view model
 * at click time.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

/**
 * Implementing Listener lets each callback OnClickListener built in the constructor call back into
 * _internalCallbackOnClick with its own source id.
 */
public class QuizFragmentBindingSw600dpImpl extends QuizFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so no included layouts are handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives four views fixed slots 12 to 15 of the bindings array so the constructor can pick
        // them out by index; the 16 slots passed to mapBindings must reach past the highest index,
        // 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quiz_app_bar, 12);
        sViewsWithIds.put(R.id.popup_anchor, 13);
        sViewsWithIds.put(R.id.pager, 14);
        sViewsWithIds.put(R.id.bottom_bar, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    /**
     * Created on first use in executeBindings and reused afterwards; only the view model it holds
     * changes between rebinds.
     */
    private com.syvodex.pilottraining.ui.quiz.QuizFragmentBindingSw600dpImpl.Function0Impl mDismissMenuFunction;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the views under root into a 16-slot array, which the private
     * constructor then hands out by index.
     */
    public QuizFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private QuizFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views in the base constructor's slot order, starting with index 15;
        // two slots get null instead of a view. These indices must stay in step with sViewsWithIds
        // and with the view fields touched below.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , null
            , null
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Index 0 is the root ConstraintLayout, kept only in this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.quizBookmarkButton.setTag(null);
        this.quizGrade.setTag(null);
        this.quizIdNumber.setTag(null);
        this.quizNextButton.setTag(null);
        this.quizPreviousButton.setTag(null);
        this.quizQuestionLocation.setTag(null);
        this.quizQuestionsButton.setTag(null);
        this.quizTimer.setTag(null);
        this.quizTitle.setTag(null);
        this.quizToolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 4);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 grade,
        // 2 previous, 3 questions, 4 bookmark, 5 next, matching how they are attached at the end
        // of executeBindings.
        mCallback87 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mCallback86 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback90 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 5);
        mCallback88 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        // Sets up a full first pass so the initial executeBindings binds every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x10000 alone; every mask in executeBindings
                // includes that bit, so it forces every getter and view write, and it is the only
                // bit that attaches the click listeners.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one recorded while a rebind is running, means the views are
            // behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 is accepted and routed to setVm; any other id returns false so the
        // caller can tell the variable was not taken.
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm) {
        // Registers the new view model in observed slot 0 before storing it, so its later property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every vm-related mask in executeBindings, so a new view model
            // refreshes all bound properties without reattaching click listeners, which read mVm
            // at click time anyway.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 216 that setVariable accepts.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; any other slot returns false and sets no bits.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm, int fieldId) {
        // Field id 0 stands for the view model as a whole and sets bit 0x1, refreshing every bound
        // property just as setVm does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each other id sets only the bits of views that depend on that property; ids can share a
        // bit, as 185 and 87 both mark the timer text with 0x2.
        if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // One property can reach several views: 0x224 is 0x200, 0x20 and 0x4, matching the masks
        // for the bookmark read-only state (0x10201), grade visibility (0x10021) and timer
        // visibility (0x10005).
        if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x224L;
            }
            return true;
        }
        if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x204L;
            }
            return true;
        }
        if (fieldId == 124) {
            synchronized(this) {
                    // 0x48 splits into 0x40 and 0x8, refreshing both the progress bar and the
                    // location text.
                    mDirtyFlags |= 0x48L;
            }
            return true;
        }
        if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 111) {
            synchronized(this) {
                    // 0x598 splits into 0x400, 0x100, 0x80, 0x10 and 0x8, so this field refreshes
                    // next and previous enablement, bookmark text, question id text and location.
                    mDirtyFlags |= 0x598L;
            }
            return true;
        }
        if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unknown field ids leave the flags unchanged and return false.
        return false;
    }

    /**
     * Works in two passes: first reads from mVm only the values whose bits are dirty, then writes
     * each view only when its mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change arriving during this
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringRemoveBookmarkQuizBookmarkButtonAndroidStringBookmarkQuizBookmarkButton = null;
        // Read once into a local; when it is null every value below keeps its default, so titles
        // and texts get null, progress gets 0, the timer's setVisible gets false and the grade
        // control's gets true.
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        java.lang.String vmQuizHeader = null;
        int vmPercentageComplete = 0;
        boolean vmIsShowQuizTimer = false;
        boolean vmBookmarkSet = false;
        java.lang.String vmLocation = null;
        boolean vmReviewing = false;
        boolean notVmReviewing = false;
        boolean readOnly = false;
        boolean nextEnabled = false;
        java.lang.String vmTestTimeRemainingText = null;
        int vmPosition = 0;
        java.lang.String vmShortUUIDVmPosition = null;
        com.syvodex.pilottraining.ui.quiz.QuizFragmentBindingSw600dpImpl.Function0Impl vmShowDismissMenuQuizToolbarViewAdaptersSetNavigationOnClickListener = null;
        boolean previousEnabled = false;

        // 0x1ffff covers bits 0 through 16, so this outer test passes for any pending change.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            if ((dirtyFlags & 0x10001L) != 0) {

                    // With a null vm the listener variable stays null and that null is what
                    // reaches the toolbar adapter; otherwise the cached Function0Impl is refilled
                    // with vm.
                    if (vm != null) {
                        // read vm.quizHeader
                        vmQuizHeader = vm.getQuizHeader();

                        // read (vm::showDismissMenu)
                        vmShowDismissMenuQuizToolbarViewAdaptersSetNavigationOnClickListener = ((mDismissMenuFunction == null) ? (mDismissMenuFunction = new com.syvodex.pilottraining.ui.quiz.QuizFragmentBindingSw600dpImpl.Function0Impl()) : mDismissMenuFunction).setValue(vm);
                    }
            }
            if ((dirtyFlags & 0x10201L) != 0) {

                    if (vm != null) {
                        // read vm.readOnly
                        readOnly = vm.isReadOnly();
                    }
            }
            if ((dirtyFlags & 0x12001L) != 0) {

                    if (vm != null) {
                        // read vm.quizMode
                        vm.getQuizMode();
                    }
            }
            if ((dirtyFlags & 0x11001L) != 0) {

                    if (vm != null) {
                        // read vm.testMode
                        vm.isTestMode();
                    }
            }
            if ((dirtyFlags & 0x14001L) != 0) {

                    if (vm != null) {
                        // read vm.presentationMode
                        vm.getPresentationMode();
                    }
            }
            if ((dirtyFlags & 0x10041L) != 0) {

                    if (vm != null) {
                        // read vm.percentageComplete
                        vmPercentageComplete = vm.getPercentageComplete();
                    }
            }
            if ((dirtyFlags & 0x10005L) != 0) {

                    if (vm != null) {
                        // read vm.showQuizTimer
                        vmIsShowQuizTimer = vm.isShowQuizTimer();
                    }
            }
            if ((dirtyFlags & 0x10009L) != 0) {

                    if (vm != null) {
                        // read vm.location
                        vmLocation = vm.getLocation();
                    }
            }
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (vm != null) {
                        // read vm.questions
                        vm.getQuestions();
                    }
            }
            if ((dirtyFlags & 0x10003L) != 0) {

                    if (vm != null) {
                        // read vm.testTimeRemainingText
                        vmTestTimeRemainingText = vm.getTestTimeRemainingText();
                    }
            }
            if ((dirtyFlags & 0x10101L) != 0) {

                    if (vm != null) {
                        // read vm.bookmarkSet
                        vmBookmarkSet = vm.isBookmarkSet();
                    }
                // With a null vm, vmBookmarkSet stays false, so the button is given the bookmark
                // string rather than remove_bookmark.
                if((dirtyFlags & 0x10101L) != 0) {
                    if(vmBookmarkSet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read vm.bookmarkSet ? @string/remove_bookmark : @string/bookmark
                androidStringRemoveBookmarkQuizBookmarkButtonAndroidStringBookmarkQuizBookmarkButton = ((vmBookmarkSet) ? (quizBookmarkButton.getResources().getString(R.string.remove_bookmark)) : (quizBookmarkButton.getResources().getString(R.string.bookmark)));
            }
            if ((dirtyFlags & 0x10801L) != 0) {

                    if (vm != null) {
                        // read vm.millisUntilFinished
                        vm.getMillisUntilFinished();
                    }
            }
            if ((dirtyFlags & 0x10081L) != 0) {

                    if (vm != null) {
                        // read vm.previousEnabled
                        previousEnabled = vm.isPreviousEnabled();
                    }
            }
            // Grade visibility is the negation of reviewing, so it is true while not reviewing and
            // also when vm is null, since reviewing then defaults to false.
            if ((dirtyFlags & 0x10021L) != 0) {

                    if (vm != null) {
                        // read vm.reviewing
                        vmReviewing = vm.isReviewing();
                    }

                    // read !vm.reviewing
                    notVmReviewing = !vmReviewing;
            }
            if ((dirtyFlags & 0x10401L) != 0) {

                    if (vm != null) {
                        // read vm.nextEnabled
                        nextEnabled = vm.isNextEnabled();
                    }
            }
            // getShortUUID is called with the position just read, so both share bit 0x10; with a
            // null vm the text stays null rather than a lookup for position 0.
            if ((dirtyFlags & 0x10011L) != 0) {

                    if (vm != null) {
                        // read vm.position
                        vmPosition = vm.getPosition();
                    }

                    if (vm != null) {
                        // read vm.shortUUID(vm.position)
                        vmShortUUIDVmPosition = vm.getShortUUID(vmPosition);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10401L) != 0) {

            // The next button is cast to ImageView for setAlphaEnabled, so the view in that slot
            // must be an ImageView.
            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setAlphaEnabled((android.widget.ImageView) this.quizNextButton, nextEnabled);
        }
        if ((dirtyFlags & 0x10201L) != 0) {

            // Bit 0x200 drives the bookmark button's read-only state separately from its text,
            // which uses 0x100.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setReadOnly(this.quizBookmarkButton, readOnly);
        }
        if ((dirtyFlags & 0x10001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizTitle, vmQuizHeader);
            // Toolbar navigation clicks invoke Function0Impl, which calls showDismissMenu on the
            // view model stored at the last rebind.
            com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.quizToolbar, vmShowDismissMenuQuizToolbarViewAdaptersSetNavigationOnClickListener);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizBookmarkButton, androidStringRemoveBookmarkQuizBookmarkButtonAndroidStringBookmarkQuizBookmarkButton);
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizQuestionLocation, vmLocation);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setAlphaEnabled((android.widget.ImageView) this.quizPreviousButton, previousEnabled);
        }
        if ((dirtyFlags & 0x10041L) != 0) {

            // The percentage is passed to setProgress as read, with no clamping here.
            this.progressBar.setProgress(vmPercentageComplete);
        }
        if ((dirtyFlags & 0x10005L) != 0) {

            // The timer has two separate bindings: visibility on bit 0x4 and text on bit 0x2, so a
            // text update leaves visibility untouched.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.quizTimer, vmIsShowQuizTimer);
        }
        if ((dirtyFlags & 0x10003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizTimer, vmTestTimeRemainingText);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizIdNumber, vmShortUUIDVmPosition);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

            // Uses the negated reviewing flag computed in the first pass.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.quizGrade, notVmReviewing);
        }
        // Only a full invalidation attaches listeners; they are fixed objects that look up mVm on
        // each click, so a later view model swap needs no reattachment.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.quizBookmarkButton.setOnClickListener(mCallback89);
            this.quizGrade.setOnClickListener(mCallback86);
            this.quizNextButton.setOnClickListener(mCallback90);
            this.quizPreviousButton.setOnClickListener(mCallback87);
            this.quizQuestionsButton.setOnClickListener(mCallback88);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every branch reads mVm once into a local and does nothing when it is null, so a click
        // before setVm, or after a null view model is set, is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 1 belongs to the grade control.
                    vm.promptToGradeQuiz();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 4 belongs to the bookmark button.
                    vm.onBookmarkClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 2 belongs to the previous button.
                    vm.onPreviousClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 5 belongs to the next button.
                    vm.onNextClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 3 belongs to the questions button.
                    vm.onQuestionsClick();
                }
                break;
            }
        }
    }
    // Function imports
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model the toolbar action calls; overwritten by each setValue.
         */
        private com.syvodex.pilottraining.ui.quiz.QuizViewModel value;

        public com.syvodex.pilottraining.ui.quiz.QuizFragmentBindingSw600dpImpl.Function0Impl setValue(
                com.syvodex.pilottraining.ui.quiz.QuizViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass no listener at all instead
            // of one holding null.
            return (value == null) ? null: this;
        }
        @Override
        public kotlin.Unit invoke() {
            com.syvodex.pilottraining.ui.quiz.QuizViewModel value = this.value;
            // Calls showDismissMenu on the value from the last setValue; executeBindings only
            // calls setValue with a non-null view model.
            value.showDismissMenu();


            return null;
       }
    }

}
