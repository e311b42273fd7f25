/*
 * Applies the same view updates as VideoPlayerActivityBindingImpl, with an identical seven-slot
 * map. While the model reports fullscreen, the app bar and toolbar are hidden, and audioOnly picks
 * which radio button is checked. setVm, onChangeVm and invalidateAll only add bits to mDirtyFlags,
 * each under synchronized(this), and executeBindings consumes those bits in a single pass.
 */
package com.syvodex.pilottraining.ui.videoplayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class VideoPlayerActivityBindingSw600dpPortImpl extends VideoPlayerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 hold the radio buttons, which have ids but no bound expressions, so they
        // are listed here for mapBindings to capture.
        sViewsWithIds.put(R.id.toggle_video_button, 5);
        sViewsWithIds.put(R.id.toggle_audio_button, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @Nullable
    private final com.syvodex.pilottraining.databinding.ContentVideoPlayerBinding mboundView0;

    public VideoPlayerActivityBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven entries: coordinator root, app bar, toolbar, radio group, included
        // content view, then the video and audio buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoPlayerActivityBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            );
        // The included content view is optional in the hierarchy, so its binding is built only
        // when slot 4 is non-null.
        this.mboundView0 = (bindings[4] != null) ? com.syvodex.pilottraining.databinding.ContentVideoPlayerBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.videoToggleGroup.setTag(null);
        // The tags on the located views were cleared just above, and here the root view is linked
        // to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough to pass both the 0xb and 0xd tests, so the first
                // executeBindings refreshes visibility and the checked button.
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
        // Only one observable slot exists, slot 0. Registration drops the listener on the previous
        // model and attaches one to Vm, while null leaves nothing registered.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told the vm variable changed, and the dirty bit just set
        // makes the next pass re-read both model properties.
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
     * Each recognised property ORs in its own bit and returns true to request a rebind. An
     * unrecognised id adds no bit and returns false.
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
        // The copy is taken and the field zeroed under the lock, so bits set by a concurrent
        // callback land in the next pass rather than being lost.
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
            // 0xb is 0x1, 0x2 and 0x8 together. For example, if only audioOnly changed (0x4), 0x4
            // & 0xb is 0, and the toolbar and app bar are left untouched.
            if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.fullscreen
                    vmFullscreen = vm.getFullscreen();
                }

                // read !vm.fullscreen
                notFullscreen = !vmFullscreen;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // A null model leaves vmAudioOnly false, which selects the video button.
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
        // The app bar and toolbar always receive the same visibility value.
        if ((dirtyFlags & 0xbL) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView1, notFullscreen);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.toolbar, notFullscreen);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This is reached only when 0xd matched, the same test that assigned checkedButtonId,
            // so it never passes the initial 0.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.videoToggleGroup, checkedButtonId);
        }
    }
    // dirty flag
    // bits: 0x1 vm, 0x2 vm.fullscreen, 0x4 vm.audioOnly, 0x8 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
