/*
 * Keeps the tablet-width course progress layout in step with a CourseProgressViewModel: it writes
 * check icons, progress bar values, score subtitles, visibility and the certificates button state
 * from the view model's properties. Each view model property has one bit in mDirtyFlags, set by
 * setVm, onChangeVm or invalidateAll. executeBindings takes those bits and reads only the
 * properties whose bits, or the vm bit 0x1 or the full-refresh bit 0x800, are set. It then writes
 * only the views that depend on them. A certificates click reaches _internalCallbackOnClick, which
 * forwards it to the view model.
 */
package com.syvodex.pilottraining.ui.courseprogress;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

/**
 * Serves as its own click listener target, so the certificates button's click ends up in
 * _internalCallbackOnClick through mCallback31.
 */
public class CourseProgressFragmentBindingSw600dpImpl extends CourseProgressFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions take slots 10 to 15, after the bound views in
     * slots 0 to 9, so the 16-slot array from mapBindings covers every index from 0 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.testOneProgress, 10);
        sViewsWithIds.put(R.id.titleTestOne, 11);
        sViewsWithIds.put(R.id.titleTestTwo, 12);
        sViewsWithIds.put(R.id.videoProgress, 13);
        sViewsWithIds.put(R.id.titleVideo, 14);
        sViewsWithIds.put(R.id.subtitleVideo, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public CourseProgressFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-entry array, indexed as sViewsWithIds and
        // the layout's bound views describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CourseProgressFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the widget type the base constructor expects for that argument
        // position, so a view of another type in the layout fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Each bound view's tag is cleared to null once mapping has found the view.
        this.certificates.setTag(null);
        this.checkBoxTestOne.setTag(null);
        this.checkBoxTestTwo.setTag(null);
        this.checkBoxVideo.setTag(null);
        this.courseProgress.setTag(null);
        // Slot 0 is the root ConstraintLayout; it is held here rather than passed to the base
        // class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleTestOne.setTag(null);
        this.subtitleTestTwo.setTag(null);
        this.testTwoProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones initial value of mDirtyFlags with just 0x800. Every mask in
        // executeBindings includes 0x800, so the first pass still writes every view, and it also
        // attaches the click listener and tint, which only 0x800 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed; any bits already pending are dropped,
                // but 0x800 alone already covers all of them.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag, from any source, is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 is accepted and passed to setVm; any other id returns false so the
        // caller knows it was not applied.
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel Vm) {
        // This registers the new vm under local field id 0, so its property changes come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 alone passes every mask except the 0x800-only block, so every property is
            // read again from the new vm, but the click listener and tint are not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel Vm, int fieldId) {
        // A fieldId of 0 means the whole object changed and sets the vm bit, so everything is read
        // again. Every other matched id sets the single bit given in the flag mapping below and
        // returns true to ask for a rebind. An unmatched id returns false, and nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use, so a change
            // that arrives during this bind sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTestOneRequiredScoremustScoreAboveXPercentJavaLangStringTestOneRequiredScore = null;
        int vmTestOneRequiredScore = 0;
        int vmTotalVideos = 0;
        boolean vmVideosComplete = false;
        boolean vmTestTwoRequired = false;
        int vmTotalVideosCompleted = 0;
        boolean vmCertificatesAccessible = false;
        boolean vmTestOneComplete = false;
        // mVm is read once, so every property in this pass comes from the same instance even if
        // setVm runs in the meantime.
        com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel vm = mVm;
        java.lang.String vmTestTwoRequiredScoremustScoreAboveXPercentJavaLangStringTestTwoRequiredScore = null;
        int vmTestTwoRequiredScore = 0;
        boolean vmTestTwoComplete = false;
        boolean vmIsOpen = false;

        // 0xfff covers all twelve flags, so this block runs on any pending change.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask joins one property bit with the vm bit 0x1 and the full-refresh bit 0x800.
            // For example, 0x803 is 0x800, 0x2 for isOpen and 0x1. A change with fieldId 103 sets
            // only 0x2, which passes this mask but fails 0x809, so the subtitles are left
            // untouched.
            if (((dirtyFlags & 0x803L) != 0)) {

                    // With a null vm the local keeps its default (false or 0), and that default is
                    // what gets written to the view.
                    if (vm != null) {
                        // read vm.isOpen()
                        vmIsOpen = vm.isOpen();
                    }
            }
            if (((dirtyFlags & 0x881L) != 0)) {

                    if (vm != null) {
                        // read vm.videosComplete
                        vmVideosComplete = vm.getVideosComplete();
                    }
            }
            if (((dirtyFlags & 0x901L) != 0)) {

                    if (vm != null) {
                        // read vm.totalVideosCompleted
                        vmTotalVideosCompleted = vm.getTotalVideosCompleted();
                    }
            }
            if (((dirtyFlags & 0x809L) != 0)) {

                    if (vm != null) {
                        // read vm.testOneRequiredScore
                        vmTestOneRequiredScore = vm.getTestOneRequiredScore();
                    }


                    // read @string/must_score_above_x_percent(vm.testOneRequiredScore)
                    vmTestOneRequiredScoremustScoreAboveXPercentJavaLangStringTestOneRequiredScore = java.lang.String.format(subtitleTestOne.getResources().getString(R.string.must_score_above_x_percent), java.lang.Integer.valueOf(vmTestOneRequiredScore));
            }
            if (((dirtyFlags & 0xa01L) != 0)) {

                    if (vm != null) {
                        // read vm.totalVideos
                        vmTotalVideos = vm.getTotalVideos();
                    }
            }
            if (((dirtyFlags & 0x811L) != 0)) {

                    if (vm != null) {
                        // read vm.testTwoRequired
                        vmTestTwoRequired = vm.getTestTwoRequired();
                    }
            }
            if (((dirtyFlags & 0xc01L) != 0)) {

                    if (vm != null) {
                        // read vm.certificatesAccessible
                        vmCertificatesAccessible = vm.getCertificatesAccessible();
                    }
            }
            if (((dirtyFlags & 0x821L) != 0)) {

                    if (vm != null) {
                        // read vm.testTwoComplete
                        vmTestTwoComplete = vm.getTestTwoComplete();
                    }
            }
            if (((dirtyFlags & 0x805L) != 0)) {

                    if (vm != null) {
                        // read vm.testOneComplete
                        vmTestOneComplete = vm.getTestOneComplete();
                    }
            }
            if (((dirtyFlags & 0x841L) != 0)) {

                    if (vm != null) {
                        // read vm.testTwoRequiredScore
                        vmTestTwoRequiredScore = vm.getTestTwoRequiredScore();
                    }


                    // read @string/must_score_above_x_percent(vm.testTwoRequiredScore)
                    vmTestTwoRequiredScoremustScoreAboveXPercentJavaLangStringTestTwoRequiredScore = java.lang.String.format(subtitleTestTwo.getResources().getString(R.string.must_score_above_x_percent), java.lang.Integer.valueOf(vmTestTwoRequiredScore));
            }
        }
        // This runs only on a full refresh, such as the first bind after the constructor, never on
        // a single property change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.certificates.setOnClickListener(mCallback31);
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setDrawableTint(this.courseProgress, getColorFromResource(this.courseProgress, R.color.white));
        }
        // 0xc01 is the full-refresh bit, certificatesAccessible (0x400) and vm (0x1); only these
        // bits enable or disable the button.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.certificates.setEnabled(vmCertificatesAccessible);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setCheckedIcon(this.checkBoxTestOne, vmTestOneComplete);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setCheckedIcon(this.checkBoxTestTwo, vmTestTwoComplete);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setCheckedIcon(this.checkBoxVideo, vmVideosComplete);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setDrawableOpenIcon(this.courseProgress, vmIsOpen);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // Progress and max depend on different bits (0x100 and 0x200), so a change to one
            // alone writes only that value.
            this.progressBar.setProgress(vmTotalVideosCompleted);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.progressBar.setMax(vmTotalVideos);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTestOne, vmTestOneRequiredScoremustScoreAboveXPercentJavaLangStringTestOneRequiredScore);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTestTwo, vmTestTwoRequiredScoremustScoreAboveXPercentJavaLangStringTestTwoRequiredScore);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // testTwoProgress visibility follows testTwoRequired (bit 0x10), independently of
            // whether test two is complete.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.testTwoProgress, vmTestTwoRequired);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is copied into a local before the null test, so the test and the call both use the
        // same instance; with no view model set, the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onCertificatesClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.isOpen()
        flag 2 (0x4L): vm.testOneComplete
        flag 3 (0x8L): vm.testOneRequiredScore
        flag 4 (0x10L): vm.testTwoRequired
        flag 5 (0x20L): vm.testTwoComplete
        flag 6 (0x40L): vm.testTwoRequiredScore
        flag 7 (0x80L): vm.videosComplete
        flag 8 (0x100L): vm.totalVideosCompleted
        flag 9 (0x200L): vm.totalVideos
        flag 10 (0x400L): vm.certificatesAccessible
        flag 11 (0x800L): null
    flag mapping end*/
}
