/*
 * Binds a certificate-request form layout to a CertificatesViewModel in both directions. Property
 * changes on the view model arrive through onFieldChange and onChangeVm, which OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits, calls only
 * the getters the bits select, and writes the results into the text fields, the title, the toolbar
 * and the register button. Edits in the eight text inputs flow back through the
 * InverseBindingListener fields, which call the matching view model setters. The register button
 * click goes to onRequestClicked and the toolbar navigation click goes to onCloseClicked. Apart
 * from its initializer, mDirtyFlags is only read or written inside synchronized(this).
 */
package com.syvodex.pilottraining.ui.certificates;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

/**
 * Implements the generated click-listener interface so that the one OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its source id.
 */
public class CertificateRequestFragmentBindingImpl extends CertificateRequestFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are merged into this layout, so sIncludes is set to null and mapBindings
     * has no includes to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are given slots 13 through 17 in the
        // bindings array. The constructor later casts those slots, for example slot 16 to the
        // first divider View and slot 17 to the state-and-zip LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 13);
        sViewsWithIds.put(R.id.end_guideline, 14);
        sViewsWithIds.put(R.id.sign_in_instructions, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.state_and_zip_input, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback172;
    /**
     * Cached adapter that turns vm::onCloseClicked into a Kotlin Function0. executeBindings
     * creates it once and afterwards only changes the view model it points at.
     */
    @Nullable
    private com.syvodex.pilottraining.ui.certificates.CertificateRequestFragmentBindingImpl.Function0Impl mVmOnCloseClickedKotlinJvmFunctionsFunction0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding for the email field: on a text change, the current text of emailInput is
        // read and stored through setEmail, so the view model follows what the user types.
        @Override
        public void onChange() {
            // Inverse of vm.email
            //         is vm.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // vm
            com.syvodex.pilottraining.ui.certificates.CertificatesViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            // When no view model is bound, the edit is kept only in the widget and is not stored
            // anywhere else.
            if (vmJavaLangObjectNull) {

                vm.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for firstnameInput and setFirstName. If the view model then reports firstName,
     * onChangeVm also marks informationComplete, so the button tint is recomputed.
     */
    private androidx.databinding.InverseBindingListener firstnameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.firstName
            //         is vm.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstnameInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syvodex.pilottraining.ui.certificates.CertificatesViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for lastnameInput and setLastName.
     */
    private androidx.databinding.InverseBindingListener lastnameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lastName
            //         is vm.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastnameInput);
            // localize variables for thread safety
            // vm
            com.syvodex.pilottraining.ui.certificates.CertificatesViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for locationAddressInput and setLocationAddress.
     */
    private androidx.databinding.InverseBindingListener locationAddressInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.locationAddress
            //         is vm.setLocationAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationAddressInput);
            // localize variables for thread safety
            // vm
            com.syvodex.pilottraining.ui.certificates.CertificatesViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setLocationAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for locationCityInput and setLocationCity.
     */
    private androidx.databinding.InverseBindingListener locationCityInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.locationCity
            //         is vm.setLocationCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationCityInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syvodex.pilottraining.ui.certificates.CertificatesViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setLocationCity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for locationCountryInput and setLocationCountry.
     */
    private androidx.databinding.InverseBindingListener locationCountryInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.locationCountry
            //         is vm.setLocationCountry((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationCountryInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syvodex.pilottraining.ui.certificates.CertificatesViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setLocationCountry(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for locationStateInput and setLocationState.
     */
    private androidx.databinding.InverseBindingListener locationStateInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.locationState
            //         is vm.setLocationState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationStateInput);
            // localize variables for thread safety
            // vm
            com.syvodex.pilottraining.ui.certificates.CertificatesViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setLocationState(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for locationZipInput and setLocationZip.
     */
    private androidx.databinding.InverseBindingListener locationZipInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.locationZip
            //         is vm.setLocationZip((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationZipInput);
            // localize variables for thread safety
            // vm
            com.syvodex.pilottraining.ui.certificates.CertificatesViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setLocationZip(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for phoneNumberInput and setPhoneNumber.
     */
    private androidx.databinding.InverseBindingListener phoneNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneNumber
            //         is vm.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syvodex.pilottraining.ui.certificates.CertificatesViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills an 18-slot array. Slots 0 through 12 come from
     * views tagged for binding, and slots 13 through 17 come from sViewsWithIds.
     */
    public CertificateRequestFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CertificateRequestFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 holds the view model: setVm
        // registers it, and its changes come back through onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views. This is done for
        // every view in slots 0 through 12, including the root LinearLayout.
        this.emailInput.setTag(null);
        this.firstnameInput.setTag(null);
        this.lastnameInput.setTag(null);
        this.locationAddressInput.setTag(null);
        this.locationCityInput.setTag(null);
        this.locationCountryInput.setTag(null);
        this.locationStateInput.setTag(null);
        this.locationZipInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.registerButton.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        // Ties this binding to the root view, so that DataBindingUtil.getBinding on the root
        // returns this object.
        setRootTag(root);
        // listeners
        mCallback172 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback172 is built, because the first binding pass attaches that listener
        // to registerButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2000 is in every mask that executeBindings
                // tests. The next pass therefore rereads every property, writes every view, and
                // also attaches the text watchers and the click listener.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 216 is the variable id this layout uses for vm, the same id that setVm passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // vm
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.certificates.CertificatesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.certificates.CertificatesViewModel Vm) {
        // Moves the slot-0 observer from the previous view model to Vm, or removes it when Vm is
        // null, so that later property changes on Vm reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 means the whole view model was replaced. Every read mask in executeBindings
            // includes it, so all values are fetched again from the new object.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that vm changed, then schedules executeBindings.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, as the constructor's field count shows. Any other id is
        // ignored, and returning false means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.certificates.CertificatesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property sets its own dirty bit: 0x2 title, 0x4 firstName, 0x8 lastName, 0x10 email,
     * 0x20 phoneNumber, 0x40 locationAddress, 0x80 locationCity, 0x100 locationState, 0x200
     * locationZip, 0x400 locationCountry, 0x800 informationComplete, 0x1000 isLoading. The nine
     * form fields also set 0x800, so any field change rereads informationComplete and re-tints the
     * button. Returning true asks for a rebind.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.certificates.CertificatesViewModel Vm, int fieldId) {
        // any property
        if (fieldId == 0) {
            // Field id 0 reports all properties at once. It sets the view-model bit, which selects
            // every read in executeBindings.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.title
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // vm.firstName
        else if (fieldId == 57) {
            synchronized(this) {
                    // Example: a firstName change ORs in 0x804. In executeBindings, 0x2005 & 0x804
                    // leaves 0x4, so getFirstName is reread and firstnameInput is updated. 0x2801
                    // & 0x804 leaves 0x800, so the tint is recomputed. Every other mask gives 0,
                    // so no other getter runs.
                    mDirtyFlags |= 0x804L;
            }
            return true;
        }
        // vm.lastName
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x808L;
            }
            return true;
        }
        // vm.email
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x810L;
            }
            return true;
        }
        // vm.phoneNumber
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x820L;
            }
            return true;
        }
        // vm.locationAddress
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x840L;
            }
            return true;
        }
        // vm.locationCity
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x880L;
            }
            return true;
        }
        // vm.locationState
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x900L;
            }
            return true;
        }
        // vm.locationZip
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0xa00L;
            }
            return true;
        }
        // vm.locationCountry
        else if (fieldId == 81) {
            synchronized(this) {
                    // 0xc00 is the country bit 0x400 plus the informationComplete bit 0x800.
                    mDirtyFlags |= 0xc00L;
            }
            return true;
        }
        // vm.informationComplete
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // vm.isLoading
        else if (fieldId == 77) {
            synchronized(this) {
                    // isLoading only drives the button's loading state, so its bit 0x1000 appears
                    // in the 0x3001 mask and in no other.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Property ids that this layout does not use are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and resets them while holding the lock. A change reported while
        // this pass runs then sets a fresh bit and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm is null: null text, not loading, and
        // informationComplete false, which selects the gray tint.
        boolean vmIsLoading = false;
        java.lang.String vmEmail = null;
        com.syvodex.pilottraining.ui.certificates.CertificatesViewModel vm = mVm;
        java.lang.String vmLocationAddress = null;
        java.lang.String vmLocationCity = null;
        java.lang.String vmLocationState = null;
        java.lang.String vmLastName = null;
        java.lang.String vmLocationZip = null;
        java.lang.String vmPhoneNumber = null;
        int androidxDatabindingViewDataBindingSafeUnboxRegisterButtonAndroidColorColorPrimaryId = 0;
        java.lang.String vmLocationCountry = null;
        java.lang.String vmFirstName = null;
        java.lang.String vmTitle = null;
        boolean vmInformationComplete = false;
        com.syvodex.pilottraining.ui.certificates.CertificateRequestFragmentBindingImpl.Function0Impl vmOnCloseClickedKotlinJvmFunctionsFunction0 = null;

        // Reading phase: each getter runs only when its own bit, the view-model bit 0x1, or the
        // full-invalidation bit 0x2000 is set. The writing phase below tests the same masks.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x2011L) != 0) {
                if (vm != null) {
                    // read vm.email
                    vmEmail = vm.getEmail();
                }
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading();
                }
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                if (vm != null) {
                    // read vm.locationAddress
                    vmLocationAddress = vm.getLocationAddress();
                }
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                if (vm != null) {
                    // read vm.locationCity
                    vmLocationCity = vm.getLocationCity();
                }
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                if (vm != null) {
                    // read vm.locationState
                    vmLocationState = vm.getLocationState();
                }
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                if (vm != null) {
                    // read vm.lastName
                    vmLastName = vm.getLastName();
                }
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                if (vm != null) {
                    // read vm.locationZip
                    vmLocationZip = vm.getLocationZip();
                }
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                if (vm != null) {
                    // read vm.phoneNumber
                    vmPhoneNumber = vm.getPhoneNumber();
                }
            }
                // The tint color is resolved from resources on every pass that this mask selects.
                // When vm is null, informationComplete stays false and the color is id_gray.
                if ((dirtyFlags & 0x2801L) != 0) {
                    if (vm != null) {
                        // read vm.informationComplete
                        vmInformationComplete = vm.getInformationComplete();
                    }
                    if((dirtyFlags & 0x2801L) != 0) {
                        if(vmInformationComplete) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read vm.informationComplete ? @color/colorPrimary : @color/id_gray
                    androidxDatabindingViewDataBindingSafeUnboxRegisterButtonAndroidColorColorPrimaryId = vmInformationComplete ? getColorFromResource(registerButton, R.color.colorPrimary) : getColorFromResource(registerButton, R.color.id_gray);
                }
                if ((dirtyFlags & 0x2005L) != 0) {
                    if (vm != null) {
                        // read vm.firstName
                        vmFirstName = vm.getFirstName();
                    }
                }
                if ((dirtyFlags & 0x2003L) != 0) {
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                }
            if ((dirtyFlags & 0x2401L) != 0) {
                if (vm != null) {
                    // read vm.locationCountry
                    vmLocationCountry = vm.getLocationCountry();
                }
            }
                // The adapter is created on the first pass that has a non-null vm and is reused
                // afterwards. setValue points it at the current vm and returns it. When vm is
                // null, the local stays null and the toolbar receives null.
                if ((dirtyFlags & 0x2001L) != 0) {
                    if (vm != null) {
                        // read vm::onCloseClicked
                        vmOnCloseClickedKotlinJvmFunctionsFunction0 = (((mVmOnCloseClickedKotlinJvmFunctionsFunction0 == null) ? (mVmOnCloseClickedKotlinJvmFunctionsFunction0 = new com.syvodex.pilottraining.ui.certificates.CertificateRequestFragmentBindingImpl.Function0Impl()) : mVmOnCloseClickedKotlinJvmFunctionsFunction0).setValue(vm));
                    }
                }
        }

        // Writing phase: each view is updated only under the same mask that was used to read its
        // value, so a field whose property did not change keeps its current text.
        if ((dirtyFlags & 0x2011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, vmEmail);
        }
        // Only a full invalidation sets 0x2000, so only such a pass, as in the constructor,
        // attaches the text watchers and the click listener. Ordinary property changes never
        // re-add them.
        if ((dirtyFlags & 0x2000L) != 0) {

            // On each text change the watcher calls emailInputandroidTextAttrChanged, which is how
            // typed text reaches the view model. The other inputs are wired the same way below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstnameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , firstnameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastnameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , lastnameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationAddressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , locationAddressInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationCityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , locationCityInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationCountryInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , locationCountryInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationStateInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , locationStateInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationZipInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , locationZipInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , phoneNumberInputandroidTextAttrChanged);
            // Clicks go through mCallback172, with source id 1, to _internalCallbackOnClick.
            this.registerButton.setOnClickListener(mCallback172);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstnameInput, vmFirstName);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastnameInput, vmLastName);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddressInput, vmLocationAddress);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationCityInput, vmLocationCity);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationCountryInput, vmLocationCountry);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationStateInput, vmLocationState);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationZipInput, vmLocationZip);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberInput, vmPhoneNumber);
        }
        // The tint is applied only when getBuildSdkInt reports 21 or higher. On lower levels the
        // button keeps the background that the layout gave it.
        if ((dirtyFlags & 0x2801L) != 0) {
            // background tint needs API 21

            if (getBuildSdkInt() >= 21) {
                this.registerButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxRegisterButtonAndroidColorColorPrimaryId));
            }
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Receives isLoading from the view model, or false when vm is null.
            com.syvodex.pilottraining.util.databinding.ProgressButtonViewAdapters.setLoading(this.registerButton, vmIsLoading);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTitle);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            // A navigation click calls Function0Impl.invoke, which calls onCloseClicked on the
            // view model stored at the last bind.
            com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.toolbar, vmOnCloseClickedKotlinJvmFunctionsFunction0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.syvodex.pilottraining.ui.certificates.CertificatesViewModel vm = mVm;

        // sourceId is not checked because only one callback, id 1 for the register button, is
        // created. With no view model bound, the click does nothing.
        if (vm != null) {

            vm.onRequestClicked();
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * Target view model, stored by setValue before the adapter is handed to the toolbar.
         */
        private com.syvodex.pilottraining.ui.certificates.CertificatesViewModel value;
        public Function0Impl setValue(com.syvodex.pilottraining.ui.certificates.CertificatesViewModel value) {
                this.value = value;
                // Returning null for a null target means a listener is only handed out while a
                // view model is set.
                return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // Relies on setValue having stored a non-null view model. executeBindings only passes
            // this object on when vm is non-null.
            this.value.onCloseClicked();
            return null;
        }
    }
}
