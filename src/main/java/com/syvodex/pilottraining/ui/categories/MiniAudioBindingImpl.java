/*
 * Binds the mini audio player bar to an ExoActivityViewModel. It shows the view model's video
 * title and forwards clicks on the title and on the stop button to the view model. setVm and
 * property notifications set bits in mDirtyFlags and request a rebind, and executeBindings
 * consumes those bits to decide what to refresh. Both click listeners are created once in the
 * constructor and attached on the first full pass. Both route through _internalCallbackOnClick,
 * which tells them apart by source id.
 */
package com.syvodex.pilottraining.ui.categories;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class MiniAudioBindingImpl extends MiniAudioBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the id-only views slots 3 to 11. Slots 0 to 2 hold the parent, title and stop button,
     * whose tags the constructor clears, for twelve slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left_guide, 3);
        sViewsWithIds.put(R.id.rightmost_guide, 4);
        sViewsWithIds.put(R.id.right_center_guide, 5);
        sViewsWithIds.put(R.id.exo_position, 6);
        sViewsWithIds.put(R.id.exo_slash, 7);
        sViewsWithIds.put(R.id.exo_duration, 8);
        sViewsWithIds.put(R.id.exo_play, 9);
        sViewsWithIds.put(R.id.exo_pause, 10);
        sViewsWithIds.put(R.id.mini_stop_divider, 11);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback129;
    @NonNull
    private final android.view.View.OnClickListener mCallback130;

    public MiniAudioBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MiniAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, exoDuration
        // is slot 8 and exoPause is slot 10.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.exoStop.setTag(null);
        this.miniAudioParent.setTag(null);
        this.miniAudioTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback129 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback130 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with 0x4, which passes every mask in executeBindings,
        // so the first pass sets the listeners and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dropping other pending bits is harmless here, because 0x4 alone is part of every
                // test in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Variable id 216 is the only one handled; other ids return false.
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel Vm) {
        // Moves the observer from any previous view model to this one as local field 0; a null
        // argument leaves nothing observed, and the next pass binds a null title.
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
                return onChangeVm((com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 like a new view model and field id 213 sets 0x2; any other id is ignored
     * and returns false, so no rebind is requested.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock, so a notification arriving during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVideoTitle = null;
        com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel Vm = mVm;

        // Bits: 0x1 new view model, 0x2 field 213 changed, 0x4 full invalidation, and any of them
        // re-reads the title. For example, 0x2 alone passes 0x7 and refreshes the title but skips
        // the 0x4 listener block.
        if ((dirtyFlags & 0x7L) != 0) {
                if (Vm != null) {
                    // read Vm.videoTitle
                    vmVideoTitle = Vm.getVideoTitle();
                }
        }
        // The listeners do not depend on the view model, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.exoStop.setOnClickListener(mCallback130);
            this.miniAudioTitle.setOnClickListener(mCallback129);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model vmVideoTitle stays null, and the title text is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miniAudioTitle, vmVideoTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel Vm = mVm;
                boolean vmNotNull = false;

                // A title click with no view model bound does nothing.
                vmNotNull = (Vm) != (null);
                if (vmNotNull) {
                    Vm.onPlayerTextClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel Vm = mVm;
                boolean vmNotNull = false;

                // Likewise, a stop click has no effect while no view model is bound.
                vmNotNull = (Vm) != (null);
                if (vmNotNull) {
                    Vm.onStopClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
