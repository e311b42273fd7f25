/*
 * Binds the new-study-session screen to a CourseViewModel. The next button's text and enabled
 * state come from the view model, and its click goes to onNewStudySessionNextClicked. Two property
 * ids are tracked as separate dirty bits, so a change to one refreshes only the matching button
 * attribute. executeBindings reads and clears mDirtyFlags once per pass to choose the updates.
 * setVm and invalidateAll schedule that pass through requestRebind.
 */
package com.syvodex.pilottraining.ui.categories;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class NewStudySessionBindingImpl extends NewStudySessionBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the toolbar and the guidelines slots 2 to 4. The root layout (slot 0) and the next
     * button (slot 1) are the views whose tags the constructor clears, for five slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback55;

    public NewStudySessionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewStudySessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.Button) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.nextButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and it is in every mask used by
                // executeBindings.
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
        // Only variable id 216 is accepted; others return false.
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.course.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
        // Observes the new view model as local field 0 in place of the old one.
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
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 like a new view model, 96 sets 0x2 and 95 sets 0x4; other ids return
     * false.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 95) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a notification that arrives during the pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        boolean vmNewSessionNextEnabled = false;
        java.lang.String vmNewStudySessionNextText = null;
        com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;

        // Mask 0xd is 0x1|0x4|0x8 and drives the enabled state; mask 0xb is 0x1|0x2|0x8 and drives
        // the text. A field-96 notification gives 0x2, which passes 0xb so the text is re-read and
        // set. It fails 0xd, so the enabled state is untouched.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0 && Vm != null) {
                    // read Vm.newSessionNextEnabled
                    vmNewSessionNextEnabled = Vm.getNewSessionNextEnabled();
                }
                if ((dirtyFlags & 0xbL) != 0 && Vm != null) {
                    // read Vm.newStudySessionNextText
                    vmNewStudySessionNextText = Vm.getNewStudySessionNextText();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, vmNewStudySessionNextText);
        }
        // Set only on full invalidation, because the listener never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.nextButton.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null view model this is false, so the button stays disabled until a view
            // model is bound.
            this.nextButton.setEnabled(vmNewSessionNextEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;
        boolean vmNotNull = false;

        vmNotNull = (Vm) != (null);
        // With a single callback, sourceId is not checked; a click with no view model bound does
        // nothing.
        if (vmNotNull) {
            Vm.onNewStudySessionNextClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
