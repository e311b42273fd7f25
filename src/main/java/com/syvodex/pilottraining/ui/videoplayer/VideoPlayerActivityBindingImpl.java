/*
 * Keeps the activity layout in step with a VideoPlayerViewModel: the app bar and toolbar are
 * hidden while the model reports fullscreen, and audioOnly decides which radio button is checked.
 * setVm and the property callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock and updates only the views whose inputs
 * changed.
 */
package com.syvodex.pilottraining.ui.videoplayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class VideoPlayerActivityBindingImpl extends VideoPlayerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two radio button ids to slots 5 and 6, so mapBindings captures them even though
        // no expression writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggle_video_button, 5);
        sViewsWithIds.put(R.id.toggle_audio_button, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @Nullable
    private final com.syvodex.pilottraining.databinding.ContentVideoPlayerBinding mboundView0;

    public VideoPlayerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 is the coordinator root, 1 the app bar, 2 the toolbar,
        // 3 the radio group, 4 an included content view, 5 the video button and 6 the audio
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoPlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            );
        // Slot 4 can be missing from the inflated hierarchy, so the included binding is created
        // only when that view exists and is null otherwise.
        this.mboundView0 = (bindings[4] != null) ? com.syvodex.pilottraining.databinding.ContentVideoPlayerBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        // With the views now located by mapBindings, their tags are cleared, and setRootTag ties
        // the root view to this binding.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.videoToggleGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing into them, because bit 0x8 alone
                // matches both the 0xb and 0xd masks and so forces every expression to be
                // recomputed.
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
        // variable id of "vm"
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel Vm) {
        // Slot 0 is the only observable slot (count 1 in the constructor). Registering here moves
        // the listener from any previous model to Vm, and a null Vm just unregisters it.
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
                return onChangeVm((com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the property ids the layout reads, which tells the base class to
     * rebind. Any other property change returns false and is ignored.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel Vm, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // fullscreen
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // audioOnly
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step, so a change arriving during this pass
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notFullscreen = false;
        int checkedButtonId = 0;
        boolean vmAudioOnly = false;
        com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel vm = mVm;
        boolean vmFullscreen = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb covers vm, fullscreen and all. For example, a change carrying only 0x4 gives 0x4
            // & 0xb = 0, so the visibility work is skipped while the radio group is still updated.
            if ((dirtyFlags & 0xbL) != 0) {

                // With no model, vmFullscreen stays false, so notFullscreen is true and both bars
                // are shown.
                if (vm != null) {
                    // read vm.fullscreen
                    vmFullscreen = vm.getFullscreen();
                }

                // read !vm.fullscreen
                notFullscreen = !vmFullscreen;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.audioOnly
                        vmAudioOnly = vm.getAudioOnly();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmAudioOnly) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read vm.audioOnly ? toggle_audio_button : toggle_video_button
                    checkedButtonId = ((vmAudioOnly) ? (R.id.toggle_audio_button) : (R.id.toggle_video_button));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView1, notFullscreen);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.toolbar, notFullscreen);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Whenever this branch runs, checkedButtonId holds one of the two button ids, because
            // it is assigned under the same 0xd test.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.videoToggleGroup, checkedButtonId);
        }
    }
    // dirty flag
    // bits: 0x1 vm, 0x2 vm.fullscreen, 0x4 vm.audioOnly, 0x8 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
