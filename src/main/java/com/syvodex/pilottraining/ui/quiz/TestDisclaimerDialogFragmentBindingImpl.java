/*
 * Binds a QuizViewModel to a dialog layout: the formatted passing score, question count and time
 * limit texts, the enabled state of the start button, four bulleted lists taken from string-array
 * resources, and two click handlers. Replacing the model or a change in one of its observed
 * properties sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * the mask under the lock, reads only the model values whose bits are set, and pushes them to the
 * views. The two click callbacks come back through _internalCallbackOnClick and call closeQuiz or
 * startTest on whichever model is current at click time.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class TestDisclaimerDialogFragmentBindingImpl extends TestDisclaimerDialogFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll replaces the mask with 0x100.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;

    public TestDisclaimerDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's bound views into a 10-slot array: slots 0, 1 and 9 go to the
        // base-class fields, and slots 2 to 8 go to the private text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TestDisclaimerDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 holds the view model, which matches
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[9]
            );
        // Clears the tag each view carried so that mapBindings could find it.
        this.becauseItsInADialogFragment.setTag(null);
        this.closebutton.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.startButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback149 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback150 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // Requests the first pass with bit 0x100, which is the only case that attaches the
        // listeners and fills the four lists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Every mask that executeBindings tests contains 0x100,
                // so the next pass refreshes every view whatever bits were pending.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the id of the vm variable, the same number that setVm passes to
        // notifyPropertyChanged. Any other id returns false, which tells the caller that this
        // layout has no such variable.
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
        // Moves the change listener from the old model to the new one in slot 0. The 0x1 bit below
        // is part of every value mask, so all model-backed views refresh.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm, int fieldId) {
        // A change to every property is treated the same as replacing the model.
        if (fieldId == com.syvodex.pilottraining.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x18L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared while holding the lock. Changes that arrive during this
        // pass set fresh bits and cause another pass, so they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so every value in this pass comes from the same model even if setVm
        // runs at the same time.
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        // These defaults remain when vm is null, which blanks the three texts and disables the
        // start button.
        java.lang.String vmFormattedPassingScore = null;
        java.lang.String vmFormattedQuestionCount = null;
        java.lang.String vmFormattedTestTimeLimit = null;
        boolean vmStartTestEnabled = false;

        // 0x1ff is the union of every bit that this binding uses.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: field 170 sets 0x10. Since 0x10 & 0x111 is nonzero, isStartTestEnabled is
            // read, while the 0x103, 0x105 and 0x109 tests give zero and those texts stay as they
            // are.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (vm != null) {
                        // read vm.startTestEnabled
                        vmStartTestEnabled = vm.isStartTestEnabled();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (vm != null) {
                        // read vm.formattedTestTimeLimit
                        vmFormattedTestTimeLimit = vm.getFormattedTestTimeLimit();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (vm != null) {
                        // read vm.formattedPassingScore
                        vmFormattedPassingScore = vm.getFormattedPassingScore();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (vm != null) {
                        // read vm.formattedQuestionCount
                        vmFormattedQuestionCount = vm.getFormattedQuestionCount();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.testTimeLimitSec
                        vm.getTestTimeLimitSec();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (vm != null) {
                        // read vm.passingScore
                        vm.getPassingScore();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {


                    if (vm != null) {
                        // read vm.questions
                        vm.getQuestions();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Only reached through invalidateAll. Neither the listeners nor the four lists depend
            // on the model, so a model change does not redo them.
            this.closebutton.setOnClickListener(mCallback149);
            android.widget.TextView view = this.mboundView5;
            android.widget.TextView view1 = this.mboundView5;
            // Each list reads its string array from the target view's own resources and passes it
            // to TextViewAdapters.setBulletTextArray. Views 5 to 8 get the tips, bring, test-aids
            // and reports arrays.
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setBulletTextArray(view, view1.getResources().getStringArray(R.array.tips_list));
            android.widget.TextView view2 = this.mboundView6;
            android.widget.TextView view3 = this.mboundView6;
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setBulletTextArray(view2, view3.getResources().getStringArray(R.array.bring_list));
            android.widget.TextView view4 = this.mboundView7;
            android.widget.TextView view5 = this.mboundView7;
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setBulletTextArray(view4, view5.getResources().getStringArray(R.array.use_of_test_aids_list));
            android.widget.TextView view6 = this.mboundView8;
            android.widget.TextView view7 = this.mboundView8;
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setBulletTextArray(view6, view7.getResources().getStringArray(R.array.test_reports_list));
            this.startButton.setOnClickListener(mCallback150);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Receives null when there is no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmFormattedPassingScore);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmFormattedQuestionCount);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmFormattedTestTimeLimit);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Receives false when there is no model, so the button is disabled.
            this.startButton.setEnabled(vmStartTestEnabled);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId values are the ids given to the two callbacks in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Copies the model into a local so that the null check and the call use the same
                // reference. With no model, a click does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.closeQuiz();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Same guard as for the close button: with no model, a click on start does
                // nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.startTest();
                }
                break;
            }
        }
    }
}
