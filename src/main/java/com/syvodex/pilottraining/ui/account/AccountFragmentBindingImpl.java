/*
 * Keeps the account screen's title text and toolbar navigation handler in step with an
 * AccountViewModel. setVm and model notifications set bits in mDirtyFlags, and executeBindings
 * clears those bits and updates only the views whose masks match. Bit 0x8 marks a full refresh;
 * invalidateAll sets it, and the constructor calls invalidateAll.
 */
package com.syvodex.pilottraining.ui.account;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class AccountFragmentBindingImpl extends AccountFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the fragment container is mapped by id, into slot 3; the constructor reads slots 0
        // to 2 as root, toolbar and title.
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both update masks, 0xd and 0xb, so this one bit refreshes the
                // title and the navigation handler.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Any other variable id returns false, marking it unknown to this layout.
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
        // Observes the model in local slot 0 so its notifications reach onFieldChange.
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
                return onChangeVm((com.syvodex.pilottraining.ui.account.AccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.account.AccountViewModel Vm, int fieldId) {
        // Id 0 sets the model bit. 102 sets 0x2, which only the navigation mask 0xb tests. 192
        // sets 0x4, which only the title mask 0xd tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so updates that arrive during the pass mark the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0 vmOnNavigationClickedGetValue = null;
        java.lang.String vmTitleGetValue = null;
        com.syvodex.pilottraining.ui.account.AccountViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is model 0x1 plus navigation 0x2 plus refresh 0x8. Flags 0x4 alone give 0x4 &
            // 0xb = 0, so a title change does not reread the handler.
            if (((dirtyFlags & 0xbL) != 0) && vm != null) {
                // read vm.onNavigationClicked
                vmOnNavigationClickedGetValue = vm.getOnNavigationClicked();
            }
            if (((dirtyFlags & 0xdL) != 0) && vm != null) {
                // read vm.title
                vmTitleGetValue = vm.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model the local stays null and the title text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTitleGetValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The handler is a Kotlin Function0 passed to the toolbar adapter; it is null when
            // there is no model.
            com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.toolbar, vmOnNavigationClickedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.onNavigationClicked
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): null
    flag mapping end*/
}
