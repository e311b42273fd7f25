/*
 * Keeps the restore-purchase views in step with a RestorePurchaseViewModel using a bitmask of
 * dirty flags. Binding a view model or receiving a property-change callback from it ORs bits into
 * mDirtyFlags and requests a rebind. executeBindings then takes the mask and resets it to zero,
 * re-reads only the getters whose bits are set, and applies the values to visibility, text and
 * click listeners. Button clicks come back through _internalCallbackOnClick, which forwards them
 * to whichever view model is bound at that moment. After construction, every read and write of
 * mDirtyFlags happens under synchronized(this).
 */
package com.syvodex.pilottraining.ui.purchases;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.util.databinding.ViewAdapters;

public class RestorePurchaseFragmentBindingImpl extends RestorePurchaseFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, since this layout has no included layouts and no views found by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RestorePurchaseFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views, and the private constructor relies on their order: 0 root
        // layout, 1 header image, 2 instruction text, 3 primary button, 4 extra white button, 5
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RestorePurchaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; only the view model, in slot 0, is observed.
        super(bindingComponent, root, 1
            , (com.syvodex.pilottraining.util.progress.TestableProgressBar) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.restoreExtraWhiteButton.setTag(null);
        this.restoreImageHeader.setTag(null);
        this.restorePrimaryBlueButton.setTag(null);
        this.restoreTextView.setTag(null);
        // Stores this binding on the root view so that bind() on the same view finds it again.
        setRootTag(root);
        // Source ids 1 and 2 tell _internalCallbackOnClick which button fired.
        mCallback133 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback134 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // Comes after the callbacks are created, because the rebind it schedules installs them on
        // the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x100, so the next pass reads
                // every property and reattaches the click listeners. Assigning instead of ORing
                // drops finer bits that this bit already covers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216: the "vm" binding variable
        if (216 == variableId) {
            setVm((RestorePurchaseViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable RestorePurchaseViewModel Vm) {
        // Moves the observation in slot 0 to the new view model so that its property changes reach
        // onFieldChange. The 0x1 bit set below is in every property mask, so the next pass
        // re-reads all getters. It leaves the click listeners alone, because they read mVm only
        // when clicked.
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
        // Slot 0 is the only observed object, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((RestorePurchaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(RestorePurchaseViewModel Vm, int fieldId) {
        // fieldId 0 signals that the whole object changed, so it sets the vm bit that every
        // property mask contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 205) {
            // invalidates flags 1 to 6 at once
            synchronized(this) {
                    mDirtyFlags |= 0x7eL;
            }
            return true;
        }
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Ids not listed report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means changes that arrive during a
            // pass set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPrimaryButtonText = null;
        boolean vmShowSecondaryButton = false;
        java.lang.String vmInstructionText = null;
        boolean vmShowImage = false;
        boolean vmShowLoading = false;
        boolean vmShowPrimaryButton = false;
        // Read once so that a concurrent setVm cannot swap the model partway through. With a null
        // vm, every value keeps its default of false or null.
        com.syvodex.pilottraining.ui.purchases.RestorePurchaseViewModel vm = mVm;

        // 0x1ff covers all nine flags; if none is set, no getter is called.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Trace: a change that sets only 0x20 matches 0x121 alone, so only showSecondaryButton
            // is read and only the extra white button's visibility is updated.
            if ((dirtyFlags & 0x121L) != 0) {
                    if (vm != null) {
                        // read vm.showSecondaryButton
                        vmShowSecondaryButton = vm.getShowSecondaryButton();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (vm != null) {
                        // read vm.instructionText
                        vmInstructionText = vm.getInstructionText();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                    if (vm != null) {
                        // read vm.showImage
                        vmShowImage = vm.getShowImage();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (vm != null) {
                        // read vm.showLoading
                        vmShowLoading = vm.getShowLoading();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    if (vm != null) {
                        // read vm.variableState; the value is not bound to any view
                        vm.getVariableState();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    if (vm != null) {
                        // read vm.primaryButtonText
                        vmPrimaryButtonText = vm.getPrimaryButtonText();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    if (vm != null) {
                        // read vm.showPrimaryButton
                        vmShowPrimaryButton = vm.getShowPrimaryButton();
                    }
            }
        }
        // Each view update tests the same mask as the read that feeds it, so a view is touched
        // only when its own value may have changed.
        if ((dirtyFlags & 0x141L) != 0) {

            ViewAdapters.setVisible(this.progressBar, vmShowLoading);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners are set only on a full invalidation; the white button routes to source id
            // 2 and the blue button to source id 1.
            this.restoreExtraWhiteButton.setOnClickListener(mCallback134);
            this.restorePrimaryBlueButton.setOnClickListener(mCallback133);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            ViewAdapters.setVisible(this.restoreExtraWhiteButton, vmShowSecondaryButton);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            ViewAdapters.setVisible(this.restoreImageHeader, vmShowImage);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restorePrimaryBlueButton, vmPrimaryButtonText);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            ViewAdapters.setVisible(this.restorePrimaryBlueButton, vmShowPrimaryButton);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restoreTextView, vmInstructionText);
        }
    }
    private final android.view.View.OnClickListener mCallback133;
    private final android.view.View.OnClickListener mCallback134;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.purchases.RestorePurchaseViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onPrimaryButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean vmJavaLangObjectNull = false;
                com.syvodex.pilottraining.ui.purchases.RestorePurchaseViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClose();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.showImage
        flag 2 (0x4L): vm.instructionText
        flag 3 (0x8L): vm.primaryButtonText
        flag 4 (0x10L): vm.showPrimaryButton
        flag 5 (0x20L): vm.showSecondaryButton
        flag 6 (0x40L): vm.showLoading
        flag 7 (0x80L): vm.variableState
        flag 8 (0x100L): null
    flag mapping end*/
}
