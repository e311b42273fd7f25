/*
 * Binds the sign-in screen's views to an AccountViewModel. Email and password inputs get two-way
 * text binding, the sign-in button gets enabled and loading state, and three buttons dispatch
 * clicks to the view model. Property changes on the view model arrive through onFieldChange and
 * onChangeVm, which set bits in mDirtyFlags. A later rebind runs executeBindings, which takes and
 * clears those bits, reads only the properties whose bits are set, and pushes them to the views.
 * Text typed by the user flows back through the two inverse listeners into the view model's
 * setters.
 */
package com.syvodex.pilottraining.ui.account;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class SignInFragmentBindingImpl extends SignInFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for these.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expressions to their slots, 6 through 11, in
        // the bindings array; slots 0 through 5 hold the root and the views that do have bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.sign_in_instructions, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.password_input_layout, 10);
        sViewsWithIds.put(R.id.divider2, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    /**
     * Each click callback wraps this binding with a source id that _internalCallbackOnClick
     * switches on: 1 for sign in (mCallback163), 2 for forgot password (mCallback164), 3 for
     * create account (mCallback165).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback165;
    @Nullable
    private final android.view.View.OnClickListener mCallback163;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the password text changes and copies the current text into the view model; if
        // no vm is set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.password
            //         is vm.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;
            // vm.setPassword((java.lang.String) callbackArg_0)
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the password listener, but copies the username field's text into the view model's
     * email.
     */
    private androidx.databinding.InverseBindingListener usernameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.email
            //         is vm.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput);
            // localize variables for thread safety
            // vm
            com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.setEmail((java.lang.String) callbackArg_0)
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20; the
     * bit meanings are in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public SignInFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index 0 to 11 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SignInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0 (the vm) is used, as
        // onFieldChange shows.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.EditText) bindings[1]
            );
        // Tags on bound views are cleared once their slots are taken, so they do not stay visible
        // to other code that reads view tags.
        this.createAccountButton.setTag(null);
        this.forgotPasswordButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordInput.setTag(null);
        this.signInButton.setTag(null);
        this.usernameInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback164 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mCallback165 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mCallback163 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, which attaches the listeners and text watchers and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so a full invalidation
                // both runs the one-time listener setup and refreshes all four properties; for
                // example 0x20 & 0x25 is nonzero, so the password is read and set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone property bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm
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
        // Moves observation of local field 0 to the new view model, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new view model refreshes email, password,
            // enabled and loading together; for example 0x1 & 0x29 is nonzero, so signInEnabled is
            // read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the vm, is registered, so every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.account.AccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.account.AccountViewModel Vm, int fieldId) {
        // vm
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.email
        else if (fieldId == 48) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // vm.password
        else if (fieldId == 105) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // vm.signInEnabled
        else if (fieldId == 167) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // vm.loading
        else if (fieldId == 77) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown field ids return false, which does not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPassword = null;
        java.lang.String vmEmail = null;
        boolean vmSignInEnabled = false;
        com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;
        boolean vmLoading = false;

        // 0x3f covers all six bits; with no bit set nothing is read and every view step below is
        // skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is one property bit plus 0x1 for vm and 0x20 for full refresh, for example
            // 0x25 = 0x20 + 0x4 + 0x1 for the password.
            if (((dirtyFlags & 0x25L) != 0)) {
                    // With a null vm the locals keep their defaults, so the views receive null
                    // text, a disabled button and no loading state.
                    if (vm != null) {
                        // read vm.password
                        vmPassword = vm.getPassword();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {
                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.getEmail();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (vm != null) {
                        // read vm.signInEnabled
                        vmSignInEnabled = vm.getSignInEnabled();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.isLoading();
                    }
            }
        }
        // Click listeners and text watchers are attached only on a full invalidation, so this
        // happens once after construction and again on each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.createAccountButton.setOnClickListener(mCallback165);
            this.forgotPasswordButton.setOnClickListener(mCallback164);
            // Only the after-change slot carries a listener, so every edit to the password field
            // calls passwordInputandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            this.signInButton.setOnClickListener(mCallback163);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so text echoed back from the view model does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, vmPassword);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.signInButton.setEnabled(vmSignInEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Loading state goes to the same button as the enabled flag above, through the
            // project's own adapter.
            com.syvodex.pilottraining.util.databinding.ProgressButtonViewAdapters.setLoading(this.signInButton, vmLoading);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, vmEmail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;

        // Source ids match the click callbacks built in the constructor; clicks that arrive while
        // no vm is set are ignored.
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onForgotPasswordClicked();
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCreateAccountClicked();
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onSignInClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.email
        flag 2 (0x4L): vm.password
        flag 3 (0x8L): vm.signInEnabled
        flag 4 (0x10L): vm.loading
        flag 5 (0x20L): null
        flag mapping end*/
}
