/*
 * Binds a QuizViewModel to the quiz screen's views: title, id number, location text, progress bar,
 * timer text and visibility, the previous and next buttons, the close button and the toolbar's
 * navigation action. setVm registers the model as the only observed local field. Each
 * property-change id from the model lands in onChangeVm, which ORs bits into mDirtyFlags.
 * executeBindings later takes and clears those bits, re-reads only the getters whose masks match,
 * and pushes the values into the views. Bit 0x8000 means a full rebind and bit 0x1 a new model, so
 * every mask contains both. Clicks on the three buttons return through _internalCallbackOnClick
 * with ids 1 to 3 and reach whichever model is bound at click time.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.util.databinding.GlideViewAdapters;
import com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters;

import kotlin.Unit;

public class QuizFragmentBindingSw600dpLandImpl extends QuizFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 13 of the array filled by mapBindings; slots 1 to 9 hold the
     * remaining bound views and slot 0 the root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor, each with a fixed id (2 previous, 3 next, 1 close) that
     * _internalCallbackOnClick switches on, so they never need rebuilding when the model changes.
     */
    private final android.view.View.OnClickListener mPreviousClickCallback;
    private final android.view.View.OnClickListener mNextClickCallback;
    private final android.view.View.OnClickListener mCloseClickCallback;
    /**
     * Created lazily the first time a non-null model is bound, then reused on every later pass.
     */
    private Function0Impl mVmOnQuestionsClickKotlinJvmFunctionsFunction0;
    /**
     * All bits are set until the constructor's call to invalidateAll replaces them with 0x8000.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quiz_app_bar, 10);
        sViewsWithIds.put(R.id.popup_anchor, 11);
        sViewsWithIds.put(R.id.pager, 12);
        sViewsWithIds.put(R.id.bottom_bar, 13);
    }

    public QuizFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the slot array: the root at 0, nine views at 1 to 9 and the four
        // id-mapped views at 10 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private QuizFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only slot 0, the model, is ever
        // registered, which matches updateRegistration(0, ...) and the single case in
        // onFieldChange. The null arguments leave those superclass view fields unset, and each
        // cast throws ClassCastException if its slot holds a different view type.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (androidx.viewpager.widget.ViewPager) bindings[12]
                , (android.view.View) bindings[11]
                , (android.widget.ProgressBar) bindings[6]
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , null
                , null
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[7]
                , null
                , null
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                );
        // Tags are cleared once the views have been mapped, so the views carry no leftover tag for
        // other code that reads View tags.
        this.closeButton.setTag(null);
        this.flashcardLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.quizIdNumber.setTag(null);
        this.quizNextButton.setTag(null);
        this.quizPreviousButton.setTag(null);
        this.quizTimer.setTag(null);
        this.quizTitle.setTag(null);
        this.quizToolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mPreviousClickCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mNextClickCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mCloseClickCallback = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Runs last because the 0x8000 bit it sets is what attaches the three listeners built just
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any partial bits are dropped; because every mask includes
        // 0x8000, the next pass re-reads every getter, rewrites every view and reattaches the
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 216 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing, and a value that is not a QuizViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm) {
        // Observes the new model as local field 0 in place of any earlier one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is part of every read mask in executeBindings, so a new model refreshes all
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Reports the vm variable change to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into the dirty bits of the views that depend on it. Returning true
     * makes the caller schedule a rebind; unknown ids return false and nothing is redrawn. Id 0
     * stands for all properties and sets 0x1, which every mask contains.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 125) {
            // Ids 125 and 145 both set 0x2, which only the title mask 0x8003 tests.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 185) {
            // 0x4 is tested only by mask 0x8005, the timer text.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 179) {
            // Four ids share 0x8, which drives only the timer's visibility through mask 0x8009.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 111) {
            // 0x1d0 is 0x100, 0x80, 0x40 and 0x10 combined. Traced through executeBindings: 0x1d0
            // & 0x8101 = 0x100 refreshes the next button, 0x8041 gives 0x40 for previous, 0x8081
            // gives 0x80 for location and 0x8011 gives 0x10 for the id number, while 0x1d0 &
            // 0x8021 = 0 leaves the progress bar alone.
            synchronized(this) {
                    mDirtyFlags |= 0x1d0L;
            }
            return true;
        }
        else if (fieldId == 124) {
            // 0xa0 is 0x80 plus 0x20: the location text and the progress bar.
            synchronized(this) {
                    mDirtyFlags |= 0xa0L;
            }
            return true;
        }
        else if (fieldId == 106) {
            // 0x20 is tested only by the progress mask 0x8021.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 115) {
            // 0x40 affects only the previous button's enabled look.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // 0x80 affects only the location text.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 98) {
            // 0x100 affects only the next button's enabled look.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one object even if setVm runs meanwhile.
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        // These defaults (0, null, false) are what the views receive when vm is null: the getter
        // reads are skipped, but the view updates below still run when their bits are set.
        int vmGetPosition = 0;
        java.lang.String vmGetTestTimeRemainingText = null;
        boolean vmIsNextEnabled = false;
        boolean vmIsPreviousEnabled = false;
        Function0Impl vmQuestionsOnQu = null;
        java.lang.String vmGetQuizHeader = null;
        java.lang.String vmGetLocation = null;
        boolean vmIsShowQuizTimer = false;
        java.lang.String vmGetShortUUID = null;
        int vmGetPercentageComplete = 0;

        // Every bit that any mask tests lies within 0xffff, so this block is skipped only when no
        // flag is set.
        if ((dirtyFlags & 0xffffL) != 0) {


            // The cached Function0Impl is pointed at the current model rather than replaced, so
            // the toolbar keeps the same listener object.
            if ((dirtyFlags & 0x8001L) != 0) {
                if (vm != null) {
                    // read vm::onQuestionsClick
                    if (mVmOnQuestionsClickKotlinJvmFunctionsFunction0 == null) {
                        mVmOnQuestionsClickKotlinJvmFunctionsFunction0 = new Function0Impl();
                    }
                    vmQuestionsOnQu = mVmOnQuestionsClickKotlinJvmFunctionsFunction0.setValue(vm);
                }
            }
            // No branch of onChangeVm sets 0x1000, so this read runs only on a full rebind or a
            // new model; the same holds for 0x800, 0x2000, 0x4000, 0x400 and 0x200 below.
            if ((dirtyFlags & 0x9001L) != 0) {
                if (vm != null) {
                    // read vm.getQuizMode
                    vm.getQuizMode();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (vm != null) {
                    // read vm.isTestMode
                    vm.isTestMode();
                }
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                if (vm != null) {
                    // read vm.getPresentationMode
                    vm.getPresentationMode();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (vm != null) {
                    // read vm.getPercentageComplete
                    vmGetPercentageComplete = vm.getPercentageComplete();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                if (vm != null) {
                    // read vm.getLocation
                    vmGetLocation = vm.getLocation();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                if (vm != null) {
                    // read vm.getQuestions
                    vm.getQuestions();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                if (vm != null) {
                    // read vm.isShowQuizTimer
                    vmIsShowQuizTimer = vm.isShowQuizTimer();
                }
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                if (vm != null) {
                    // read vm.getTestTimeRemainingText
                    vmGetTestTimeRemainingText = vm.getTestTimeRemainingText();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (vm != null) {
                    // read vm.getMillisUntilFinished
                    vm.getMillisUntilFinished();
                }
            }
            if ((dirtyFlags & 0x8003L) != 0) {
                if (vm != null) {
                    // read vm.getQuizHeader
                    vmGetQuizHeader = vm.getQuizHeader();
                }
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (vm != null) {
                    // read vm.isNextEnabled
                    vmIsNextEnabled = vm.isNextEnabled();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (vm != null) {
                    // read vm.isPreviousEnabled
                    vmIsPreviousEnabled = vm.isPreviousEnabled();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                if (vm != null) {
                    // read vm.getSessionType
                    vm.getSessionType();
                }
            }
            // The position is read first and passed to getShortUUID, so the id number always
            // matches the current position; both refresh together under bit 0x10.
            if ((dirtyFlags & 0x8011L) != 0) {
                if (vm != null) {
                    // read vm.position
                    vmGetPosition = vm.getPosition();
                    // read vm.getShortUUID(vm.position)
                    vmGetShortUUID = vm.getShortUUID(vmGetPosition);
                }
            }
        }
        // The listeners do not depend on the model, because they read mVm at click time, so they
        // are attached only on a full rebind.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.closeButton.setOnClickListener(mCloseClickCallback);
            this.quizNextButton.setOnClickListener(mNextClickCallback);
            this.quizPreviousButton.setOnClickListener(mPreviousClickCallback);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashcardLocation, vmGetLocation);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            this.progressBar.setProgress(vmGetPercentageComplete);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizIdNumber, vmGetShortUUID);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            GlideViewAdapters.setAlphaEnabled((Button) this.quizNextButton, vmIsNextEnabled);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            GlideViewAdapters.setAlphaEnabled((Button) this.quizPreviousButton, vmIsPreviousEnabled);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizTimer, vmGetTestTimeRemainingText);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // Timer text and visibility use separate bits (0x4 and 0x8), so a text update never
            // touches visibility.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.quizTimer, vmIsShowQuizTimer);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizTitle, vmGetQuizHeader);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            // With a null model vmQuestionsOnQu stays null, so the toolbar receives a null
            // navigation action.
            ToolbarViewAdapters.setNavigationOnClickListener(this.quizToolbar, vmQuestionsOnQu);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<Unit> {
        private com.syvodex.pilottraining.ui.quiz.QuizViewModel value;
        /**
         * Returns null for a null model, so callers get no action at all rather than one that
         * would call into a missing model.
         */
        public Function0Impl setValue(com.syvodex.pilottraining.ui.quiz.QuizViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public Unit invoke() {
            // Calls the model stored by the last setValue; null stands in for the Unit result.
            value.onQuestionsClick();
            return null;
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Switches on the id each listener was built with. mVm is read at click time, so a click
        // reaches the model bound now, and a click with no model bound is ignored.
        switch(sourceId) {
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onPreviousClick();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onNextClick();
                }
                break;
            }
            case 1: {
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showDismissMenu();
                }
                break;
            }
        }
    }
}
