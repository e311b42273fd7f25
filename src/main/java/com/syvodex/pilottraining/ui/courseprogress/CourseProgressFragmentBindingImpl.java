/*
 * Keeps the course-progress views in step with a CourseProgressViewModel by means of a bit set of
 * dirty flags. setVm and onChangeVm set bits, either for the whole view model or for one changed
 * property, and then request a rebind. executeBindings later swaps the bits out under the lock. It
 * reads only the properties whose mask overlaps those bits and writes the results into the views.
 * invalidateAll sets bit 0x800, which every mask contains, so the first pass writes every view and
 * attaches the certificates click listener, whose clicks reach the view model through
 * _internalCallbackOnClick.
 */
package com.syvodex.pilottraining.ui.courseprogress;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;

public class CourseProgressFragmentBindingImpl extends CourseProgressFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to resolve for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10–15 of the bindings array; none of these six views is written
        // in executeBindings, so they are located by id only to fill the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.testOneProgress, 10);
        sViewsWithIds.put(R.id.titleTestOne, 11);
        sViewsWithIds.put(R.id.titleTestTwo, 12);
        sViewsWithIds.put(R.id.videoProgress, 13);
        sViewsWithIds.put(R.id.titleVideo, 14);
        sViewsWithIds.put(R.id.subtitleVideo, 15);
    }
    /**
     * The layout's root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click listener, created in the constructor and attached to certificates on the
     * first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public CourseProgressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 16-slot array: slots 0–9 come from tagged views in the layout and slots 10–15
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CourseProgressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, matching the single updateRegistration slot
        // used in setVm. The slot indices must follow the superclass parameter order, for example
        // certificates from slot 9, courseProgress from slot 1 and testTwoProgress from slot 4.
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
        // Clears the tags of the views that were found through tags (slots 0–9); the views found
        // by id in slots 10–15 keep theirs.
        this.certificates.setTag(null);
        this.checkBoxTestOne.setTag(null);
        this.checkBoxTestTwo.setTag(null);
        this.checkBoxVideo.setTag(null);
        this.courseProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleTestOne.setTag(null);
        this.subtitleTestTwo.setTag(null);
        this.testTwoProgress.setTag(null);
        // Tags the root view with this binding so a later lookup on the same root can return it.
        setRootTag(root);
        // listeners
        mCallback57 = new OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x800 and schedules the first
        // pass, so every view gets written once before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone already selects every update block
                // in executeBindings, so the older individual bits are no longer needed.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the check runs under the
            // lock because bits can be set from change callbacks on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 is routed to setVm; any other id leaves the binding untouched and
        // returns false, so the caller can tell that the variable does not belong to this layout.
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
        // Observes the new view model in local slot 0, so its property notifications come back to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in all ten property masks, so a new view model makes every property be
            // re-read. The 0x800 block for the listener and tint is not rerun.
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to this binding's own observers, then schedules the rebind
        // that applies the new bits.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets one dirty bit per recognised field id and returns true. Field id 0 sets 0x1, like
     * replacing the view model, so all properties are re-read. Each other recognised id sets a
     * single bit from 0x2 to 0x400, as listed in the flag mapping. An unknown id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel Vm, int fieldId) {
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
        // Snapshots and clears the flags in one locked step, so a bit set while this pass runs
        // survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm is null: false for every flag and
        // icon, 0 for the progress values, and subtitles formatted with 0.
        boolean vmOpen = false;
        boolean vmVideosComplete = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmTotalVideosCompleted = 0;
        int vmTestOneRequiredScore = 0;
        java.lang.String vmTestOneRequiredScoreMustScoreAboveXPercentAndroidStringMustScoreAboveXPercentVmTestOneRequiredScore = null;
        boolean vmTestTwoComplete = false;
        int vmTestTwoRequiredScore = 0;
        java.lang.String vmTestTwoRequiredScoreMustScoreAboveXPercentAndroidStringMustScoreAboveXPercentVmTestTwoRequiredScore = null;
        boolean vmCertificatesAccessible = false;
        boolean vmTestOneComplete = false;
        int vmTotalVideos = 0;
        boolean vmTestTwoRequired = false;
        com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel vm = mVm;

        // 0xfff covers all twelve bits; with no bit set, nothing is read and nothing is written.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: if only 0x2 is set, 0x2 & 0x803 is nonzero, so isOpen() is read. Masks such
            // as 0x881 give 0, so the other getters are skipped and their views keep their current
            // values.
            if ((dirtyFlags & 0x803L) != 0) {

                    if (vm != null) {
                        // read vm.open
                        vmOpen = vm.isOpen();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (vm != null) {
                        // read vm.videosComplete
                        vmVideosComplete = vm.getVideosComplete();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (vm != null) {
                        // read vm.totalVideosCompleted
                        androidxDatabindingViewDataBindingSafeUnboxVmTotalVideosCompleted = vm.getTotalVideosCompleted();
                    }
            }
            // The subtitle is formatted even when vm is null, from the must_score_above_x_percent
            // resource fetched through subtitleTestOne; a required score of 70 is passed as the
            // format argument 70.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (vm != null) {
                        // read vm.testOneRequiredScore
                        vmTestOneRequiredScore = vm.getTestOneRequiredScore();
                    }


                    // read @string/must_score_above_x_percent(vm.testOneRequiredScore)
                    vmTestOneRequiredScoreMustScoreAboveXPercentAndroidStringMustScoreAboveXPercentVmTestOneRequiredScore = java.lang.String.format(subtitleTestOne.getResources().getString(R.string.must_score_above_x_percent), vmTestOneRequiredScore);
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (vm != null) {
                        // read vm.testTwoComplete
                        vmTestTwoComplete = vm.getTestTwoComplete();
                    }
            }
            // Same as the test-one subtitle, but for test two, with the resource fetched through
            // subtitleTestTwo.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (vm != null) {
                        // read vm.testTwoRequiredScore
                        vmTestTwoRequiredScore = vm.getTestTwoRequiredScore();
                    }


                    // read @string/must_score_above_x_percent(vm.testTwoRequiredScore)
                    vmTestTwoRequiredScoreMustScoreAboveXPercentAndroidStringMustScoreAboveXPercentVmTestTwoRequiredScore = java.lang.String.format(subtitleTestTwo.getResources().getString(R.string.must_score_above_x_percent), vmTestTwoRequiredScore);
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (vm != null) {
                        // read vm.certificatesAccessible
                        vmCertificatesAccessible = vm.getCertificatesAccessible();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (vm != null) {
                        // read vm.testOneComplete
                        vmTestOneComplete = vm.getTestOneComplete();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (vm != null) {
                        // read vm.totalVideos
                        vmTotalVideos = vm.getTotalVideos();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (vm != null) {
                        // read vm.testTwoRequired
                        vmTestTwoRequired = vm.getTestTwoRequired();
                    }
            }
        }
        // Only invalidateAll sets 0x800, so the click listener and the white drawable tint are
        // applied on the first pass and after later invalidateAll calls, but not on ordinary
        // property changes.
        if ((dirtyFlags & 0x800L) != 0) {

            this.certificates.setOnClickListener(mCallback57);
            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setDrawableTint(this.courseProgress, getColorFromResource(this.courseProgress, R.color.white));
        }
        // The certificates button is enabled only while certificatesAccessible is true, and it
        // stays disabled when vm is null.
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

            com.syvodex.pilottraining.util.databinding.TextViewAdapters.setDrawableOpenIcon(this.courseProgress, vmOpen);
        }
        // The bar's progress is the completed-video count and its maximum is the total, so 3
        // completed out of 12 fills a quarter of it.
        if ((dirtyFlags & 0x901L) != 0) {

            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxVmTotalVideosCompleted);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.progressBar.setMax(vmTotalVideos);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTestOne, vmTestOneRequiredScoreMustScoreAboveXPercentAndroidStringMustScoreAboveXPercentVmTestOneRequiredScore);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTestTwo, vmTestTwoRequiredScoreMustScoreAboveXPercentAndroidStringMustScoreAboveXPercentVmTestTwoRequiredScore);
        }
        // The test-two progress row's visibility follows testTwoRequired, which is false when vm
        // is null.
        if ((dirtyFlags & 0x811L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.testTwoProgress, vmTestTwoRequired);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mVm at click time rather than when the listener was made, so a view model set
        // later still receives the click; with no view model the click does nothing. sourceId is
        // not checked because the binding creates only one listener.
        com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel vm = mVm;
        if (vm != null) {
            vm.onCertificatesClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.open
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
