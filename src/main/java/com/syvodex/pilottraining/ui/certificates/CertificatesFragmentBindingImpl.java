/*
 * Keeps the certificates screen's buttons, dividers and button labels in step with a
 * CertificatesViewModel, and sends button clicks back to it. Changes reported by the view model,
 * or a new view model from setVm, set bits in mDirtyFlags, and each change asks for a rebind.
 * executeBindings then takes and clears those bits. It re-reads only the getters whose bits are
 * set and updates the matching views. One bit, 0x400, stands for a full rebind, which also
 * attaches the five click listeners. Every click goes through _internalCallbackOnClick, which maps
 * the listener's source id to a view model call.
 */
package com.syvodex.pilottraining.ui.certificates;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;

/**
 * Also acts as the OnClickListener.Listener target, so each button listener built in the
 * constructor calls back into this object with its own source id.
 */
public class CertificatesFragmentBindingImpl extends CertificatesFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three ids give the views at slots 10, 11 and 12 of the bindings array, which the
        // superclass constructor receives as the subtitle, the title and a divider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleCongratulations, 10);
        sViewsWithIds.put(R.id.subtitleCongratulations, 11);
        sViewsWithIds.put(R.id.divider_1, 12);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The five listeners are built once and attached only when bit 0x400 is set, so an ordinary
     * property change never reattaches them.
     */
    @Nullable
    private final View.OnClickListener groundTrainingClickListener;
    @Nullable
    private final View.OnClickListener wingsCreditClickListener;
    @Nullable
    private final View.OnClickListener endorsementCancelClickListener;
    @Nullable
    private final View.OnClickListener completionCreditClickListener;
    @Nullable
    private final View.OnClickListener examEndorsementClickListener;

    public CertificatesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 13 slots: 0 is the root ConstraintLayout, 1 to 9 are the bound
        // buttons and dividers, and 10 to 12 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CertificatesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (View) bindings[12]
            , (View) bindings[2]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[8]
            , (Button) bindings[9]
            , (Button) bindings[1]
            , (Button) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (Button) bindings[3]
            );
        // Clears the tags on the held views once they are stored in fields.
        this.completionCreditButton.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        this.endorsementCancelButton.setTag(null);
        this.examEndorsementButton.setTag(null);
        this.groundTrainingCreditButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wingsCreditButton.setTag(null);
        setRootTag(root);
        // source ids dispatched in _internalCallbackOnClick
        groundTrainingClickListener = new OnClickListener(this, 4);
        wingsCreditClickListener = new OnClickListener(this, 2);
        endorsementCancelClickListener = new OnClickListener(this, 5);
        completionCreditClickListener = new OnClickListener(this, 3);
        examEndorsementClickListener = new OnClickListener(this, 1);
        // Runs last so the first pass does a full rebind, including the click listeners, even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs in, so any bits already pending collapse to the single
                // full-rebind bit; every mask in executeBindings includes 0x400, so nothing is
                // skipped.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any change is recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller can tell the variable does not belong here.
        if (216 == variableId) {
            setVm((CertificatesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CertificatesViewModel Vm) {
        // Moves the change subscription in local field slot 0 to the new view model, so
        // onFieldChange hears from it and no longer hears from the old one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask in executeBindings, so a new view model
            // refreshes all labels and visibility but not the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other localFieldId is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((CertificatesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(CertificatesViewModel Vm, int fieldId) {
        // Field id 0 marks the whole view model as changed, the same bit setVm uses.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    // Field id 13 marks all eight property bits from 0x2 to 0x100 (0x1fe is binary
                    // 1_1111_1110), refreshing every label and visibility, but neither 0x1 nor
                    // 0x200.
                    mDirtyFlags |= 0x1feL;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 65) {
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
        // Takes the pending bits and zeroes them under the lock, so a change that arrives mid-pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once so the whole pass works on one view model even if setVm runs
        // concurrently. When it is null, every flag stays false, hiding all four optional buttons
        // and their dividers and giving each label its request string.
        CertificatesViewModel vm = mVm;
        java.lang.String vmCourseCompletionText = null;
        java.lang.String vmGroundTrainingText = null;
        java.lang.String vmExamEndorsementText = null;
        java.lang.String vmWingsCreditText = null;
        boolean vmGroundTrainingAvailable = false;
        boolean vmGroundTrainingAlreadyRequested = false;
        boolean vmExamEndorsementAvailable = false;
        boolean vmExamEndorsementAlreadyRequested = false;
        boolean vmWingsCreditAvailable = false;
        boolean vmWingsCreditAlreadyRequested = false;
        boolean vmCourseCompletionAvailable = false;
        boolean vmCourseCompletionAlreadyRequested = false;

        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each mask is 0x400 plus 0x1 plus one property bit. For example, after setVm the bits
            // are 0x1, so 0x501 & 0x1 is nonzero and the ground-training visibility is read again.
            if ((dirtyFlags & 0x501L) != 0) {
                    if (vm != null) {
                        vmGroundTrainingAvailable = vm.getGroundTrainingAvailable();
                    }
            }

            if ((dirtyFlags & 0x481L) != 0) {
                    if (vm != null) {
                        vmGroundTrainingAlreadyRequested = vm.getGroundTrainingAlreadyRequested();
                    }
                if ((dirtyFlags & 0x481L) != 0) {
                    if (vmGroundTrainingAlreadyRequested) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // Picks the view string once the ground-training request has already been made and
                // the request string otherwise; the other three labels follow the same pattern.
                vmGroundTrainingText = ((vmGroundTrainingAlreadyRequested) ? (groundTrainingCreditButton.getResources().getString(R.string.ground_training_view)) : (groundTrainingCreditButton.getResources().getString(R.string.ground_training_request)));
            }

            if ((dirtyFlags & 0x403L) != 0) {
                    if (vm != null) {
                        vmExamEndorsementAlreadyRequested = vm.getExamEndorsementAlreadyRequested();
                    }
                if ((dirtyFlags & 0x403L) != 0) {
                    if (vmExamEndorsementAlreadyRequested) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                vmExamEndorsementText = ((vmExamEndorsementAlreadyRequested) ? (examEndorsementButton.getResources().getString(R.string.exam_endorsement_view)) : (examEndorsementButton.getResources().getString(R.string.exam_endorsement_request)));
            }

            if ((dirtyFlags & 0x411L) != 0) {
                    if (vm != null) {
                        vmWingsCreditAvailable = vm.getWingsCreditAvailable();
                    }
            }

            if ((dirtyFlags & 0x405L) != 0) {
                    if (vm != null) {
                        vmExamEndorsementAvailable = vm.getExamEndorsementAvailable();
                    }
            }

            if ((dirtyFlags & 0x601L) != 0) {
                    if (vm != null) {
                        vm.getCertificateUserCourse();
                    }
            }

            if ((dirtyFlags & 0x409L) != 0) {
                    if (vm != null) {
                        vmWingsCreditAlreadyRequested = vm.getWingsCreditAlreadyRequested();
                    }
                if ((dirtyFlags & 0x409L) != 0) {
                    if (vmWingsCreditAlreadyRequested) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                vmWingsCreditText = ((vmWingsCreditAlreadyRequested) ? (wingsCreditButton.getResources().getString(R.string.wings_credit_view)) : (wingsCreditButton.getResources().getString(R.string.wings_credit_request)));
            }

            if ((dirtyFlags & 0x421L) != 0) {
                    if (vm != null) {
                        vmCourseCompletionAlreadyRequested = vm.getCourseCompletionAlreadyRequested();
                    }
                if ((dirtyFlags & 0x421L) != 0) {
                    if (vmCourseCompletionAlreadyRequested) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                vmCourseCompletionText = ((vmCourseCompletionAlreadyRequested) ? (completionCreditButton.getResources().getString(R.string.completion_view)) : (completionCreditButton.getResources().getString(R.string.completion_request)));
            }

            if ((dirtyFlags & 0x441L) != 0) {
                    if (vm != null) {
                        vmCourseCompletionAvailable = vm.getCourseCompletionAvailable();
                    }
            }
        }

        // Views are written only under the same masks used to read their values, so a view whose
        // bit is clear keeps what it showed before.
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.completionCreditButton, vmCourseCompletionText);
        }
        // Only a full rebind reaches this block, so the listeners are set on the first pass and
        // after any later invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            this.completionCreditButton.setOnClickListener(completionCreditClickListener);
            this.endorsementCancelButton.setOnClickListener(endorsementCancelClickListener);
            this.examEndorsementButton.setOnClickListener(examEndorsementClickListener);
            this.groundTrainingCreditButton.setOnClickListener(groundTrainingClickListener);
            this.wingsCreditButton.setOnClickListener(wingsCreditClickListener);
        }
        // Each button shares its visibility flag with one divider, so the two always show or hide
        // together.
        if ((dirtyFlags & 0x441L) != 0) {
            ViewAdapters.setVisible(this.completionCreditButton, vmCourseCompletionAvailable);
            ViewAdapters.setVisible(this.divider4, vmCourseCompletionAvailable);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            ViewAdapters.setVisible(this.divider2, vmExamEndorsementAvailable);
            ViewAdapters.setVisible(this.examEndorsementButton, vmExamEndorsementAvailable);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            ViewAdapters.setVisible(this.divider3, vmWingsCreditAvailable);
            ViewAdapters.setVisible(this.wingsCreditButton, vmWingsCreditAvailable);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            ViewAdapters.setVisible(this.divider5, vmGroundTrainingAvailable);
            ViewAdapters.setVisible(this.groundTrainingCreditButton, vmGroundTrainingAvailable);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.examEndorsementButton, vmExamEndorsementText);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.groundTrainingCreditButton, vmGroundTrainingText);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.wingsCreditButton, vmWingsCreditText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids map as follows: 1 is the exam-endorsement button, calling
        // onCertificateClick(0); 2 is wings credit, calling 1; 3 is course completion, calling 2;
        // 4 is ground training, calling 3; and 5 is the endorsement cancel button, calling
        // onCloseClicked. A click made while no view model is set does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                CertificatesViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCertificateClick(3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean vmJavaLangObjectNull = false;
                CertificatesViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCertificateClick(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                CertificatesViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCloseClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean vmJavaLangObjectNull = false;
                CertificatesViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCertificateClick(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean vmJavaLangObjectNull = false;
                CertificatesViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.onCertificateClick(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
