/*
 * Binds the account-creation screen's views to an AccountViewModel in both directions. Model
 * change notifications reach onFieldChange, which sets bits in mDirtyFlags. executeBindings takes
 * and clears those bits under the lock, reads only the model values whose masks match, and writes
 * them into the text inputs and the register button. In the other direction, text watchers
 * installed on a full refresh pass each edit to the model's setters, and both buttons route clicks
 * through _internalCallbackOnClick by source id. Until setVm supplies a model, reads leave
 * defaults of null and false, and edits and clicks reach no model.
 */
package com.syvodex.pilottraining.ui.account;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

/**
 * Implements the click callback interface so one dispatch method, keyed by source id, serves both
 * buttons.
 */
public class AccountCreationFragmentBindingImpl extends AccountCreationFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, the binding map has no nested layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions go in fixed slots 8 through 12 of the bindings
        // array; the constructor reads slot 0 as the root ScrollView and slots 1 through 7 as the
        // bound inputs and buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.sign_in_instructions, 10);
        sViewsWithIds.put(R.id.divider1, 11);
        sViewsWithIds.put(R.id.divider2, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Built in the constructor with source id 1; mCallback52 uses source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public AccountCreationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 through 12: the root, seven bound views and five id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AccountCreationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; setVm uses slot 0 of it for the model.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Clears the tags the layout uses to mark bound views, so the views are left untagged once
        // mapped.
        this.emailConfirmationInput.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordInput.setTag(null);
        this.registerButton.setTag(null);
        this.signInButton.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        mCallback52 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // The text-watcher fields are already set by their initializers here, so the first bind
        // can install them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x100 instead of all bits: every read and update
                // mask includes 0x100, and it alone gates installing watchers and click listeners.
                mDirtyFlags = 0x100L;
        }
        // The views change later in executeBindings, not in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x100 before the first bind, means work is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the one id is accepted; any other id returns false so the caller knows this layout
        // has no such variable.
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.account.AccountViewModel Vm) {
        // Observes the new model in local field slot 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model refreshes all seven values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.account.AccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.account.AccountViewModel Vm, int fieldId) {
        // Id 0 sets the same bit as setVm, refreshing every value at once.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown ids return false, reporting that nothing bound here changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEmailConfirmationGetValue = null;
        java.lang.String vmNewPasswordGetValue = null;
        boolean vmIsLoadingGetValue = false;
        java.lang.String vmNewEmailGetValue = null;
        boolean vmSignInEnabledGetValue = false;
        java.lang.String vmLastNameGetValue = null;
        java.lang.String vmFirstNameGetValue = null;
        com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;

        // 0x1ff is the union of all nine bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x111 combines model 0x1, emailConfirmation 0x10 and full refresh 0x100. Flags
            // 0x10 give 0x10 & 0x111 = 0x10, so the value is read; flags 0x2 give 0, so it is
            // skipped.
            if (((dirtyFlags & 0x111L) != 0) && vm != null) {
                // read vm.emailConfirmation
                vmEmailConfirmationGetValue = vm.getEmailConfirmation();
            }
            if (((dirtyFlags & 0x121L) != 0) && vm != null) {
                // read vm.newPassword
                vmNewPasswordGetValue = vm.getNewPassword();
            }
            // Mask 0x181 joins isLoading 0x80 to the model and full-refresh bits; a null model
            // leaves false.
            if (((dirtyFlags & 0x181L) != 0) && vm != null) {
                // read vm.isLoading
                vmIsLoadingGetValue = vm.isLoading();
            }
            if (((dirtyFlags & 0x109L) != 0) && vm != null) {
                // read vm.newEmail
                vmNewEmailGetValue = vm.getNewEmail();
            }
            if (((dirtyFlags & 0x141L) != 0) && vm != null) {
                // read vm.signInEnabled
                vmSignInEnabledGetValue = vm.getSignInEnabled();
            }
            if (((dirtyFlags & 0x105L) != 0) && vm != null) {
                // read vm.lastName
                vmLastNameGetValue = vm.getLastName();
            }
            if (((dirtyFlags & 0x103L) != 0) && vm != null) {
                // read vm.firstName
                vmFirstNameGetValue = vm.getFirstName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x111L) != 0) {

            // Uses the same mask as the read, so the local is fresh, or null when there is no
            // model, which clears the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailConfirmationInput, vmEmailConfirmationGetValue);
        }
        // Watchers and click listeners are attached only on a full refresh, not on each property
        // change.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the after-change slot is filled: each edit triggers the matching inverse
            // listener, which pushes the text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailConfirmationInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailConfirmationInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            // The register button maps to source id 1 and the sign-in button to id 2, matching the
            // dispatch below.
            this.registerButton.setOnClickListener(mCallback51);
            this.signInButton.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, vmNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, vmNewEmailGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The register button's enabled state follows signInEnabled; with no model it is
            // false, so the button is disabled.
            this.registerButton.setEnabled(vmSignInEnabledGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The custom adapter applies the loading state to the progress button.
            com.syvodex.pilottraining.util.databinding.ProgressButtonViewAdapters.setLoading(this.registerButton, vmIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, vmLastNameGetValue);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, vmFirstNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids come from the listeners built in the constructor; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm.onRegisterClicked()
                com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                // A click before any model is set is ignored rather than failing.
                if (vmJavaLangObjectNull) {


                    vm.onRegisterClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm.onSignInNavigationClicked()
                com.syvodex.pilottraining.ui.account.AccountViewModel vm1 = mVm;
                // vm != null
                boolean vmJavaLangObjectNull1 = false;
                // vm
                vmJavaLangObjectNull1 = (vm1) != (null);
                // As with id 1, a null model turns the sign-in click into a no-op.
                if (vmJavaLangObjectNull1) {


                    vm1.onSignInNavigationClicked();
                }
                break;
            }
        }
    }
    // Listeners
    private androidx.databinding.InverseBindingListener emailConfirmationInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text as a String and hands it to the model's setter; with no model the
        // edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of vm.emailConfirmation
            //         is vm.setEmailConfirmation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailConfirmationInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setEmailConfirmation(((java.lang.String) (callbackArg0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same pattern for the email input, feeding the model's newEmail.
        @Override
        public void onChange() {
            // Inverse of vm.newEmail
            //         is vm.setNewEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setNewEmail(((java.lang.String) (callbackArg0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener firstNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same pattern for the first-name input.
        @Override
        public void onChange() {
            // Inverse of vm.firstName
            //         is vm.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setFirstName(((java.lang.String) (callbackArg0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener lastNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same pattern for the last-name input.
        @Override
        public void onChange() {
            // Inverse of vm.lastName
            //         is vm.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setLastName(((java.lang.String) (callbackArg0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same pattern for the password input, feeding newPassword.
        @Override
        public void onChange() {
            // Inverse of vm.newPassword
            //         is vm.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setNewPassword(((java.lang.String) (callbackArg0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.firstName
        flag 2 (0x4L): vm.lastName
        flag 3 (0x8L): vm.newEmail
        flag 4 (0x10L): vm.emailConfirmation
        flag 5 (0x20L): vm.newPassword
        flag 6 (0x40L): vm.signInEnabled
        flag 7 (0x80L): vm.isLoading
        flag 8 (0x100L): null
    flag mapping end*/
}
