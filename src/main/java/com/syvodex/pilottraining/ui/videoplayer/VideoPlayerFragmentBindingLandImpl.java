/*
 * Binds the landscape video-player screen's views to a VideoPlayerViewModel through Android data
 * binding. setVm registers for the model's property changes, and onChangeVm turns each changed
 * property id into bits in mDirtyFlags. requestRebind later runs executeBindings, which snapshots
 * those bits, reads only the model properties they call for, and pushes the results into view
 * visibility, text, web content, images and list items. Bits above 0x40000 are added inside
 * executeBindings to record which branch of a conditional was taken, so a property needed only on
 * one branch is read only then. Three click listeners route back through _internalCallbackOnClick
 * to model actions.
 */
package com.syvodex.pilottraining.ui.videoplayer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoPlayerFragmentBindingLandImpl extends VideoPlayerFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to slots 16, 17 and 18 of the bindings
        // array. They follow the bound views in slots 0 to 15, giving the 19 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.start_guideline, 16);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.end_guideline, 17);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.video_player1, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Each listener carries the source id given in the constructor (mCallback48 is 1, mCallback49
     * is 2, mCallback50 is 3), and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    public VideoPlayerFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 19-element array, indexed by the
        // slots the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private VideoPlayerFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the view model registered in
        // setVm and dispatched in onFieldChange. The null arguments leave those view references
        // empty in this binding.
        super(bindingComponent, root, 1
            , (androidx.media3.ui.PlayerView) bindings[5]
            , null
            , null
            , null
            , (androidx.media3.ui.PlayerControlView) bindings[4]
            , null
            , (android.webkit.WebView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ScrollView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ScrollView) bindings[13]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.media3.ui.PlayerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Each tag is cleared once mapBindings has used it to locate the view, so the tags play no
        // further part at runtime.
        this.audioOnlyControls.setTag(null);
        this.castControls.setTag(null);
        this.description.setTag(null);
        this.duration.setTag(null);
        // Slot 0 is the root layout. The superclass constructor takes no argument for it, so it is
        // kept in a local field here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notesParent.setTag(null);
        this.notesTranscriptTablayout.setTag(null);
        this.relatedContentRecycler.setTag(null);
        this.reviewQuizButton.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.transcript.setTag(null);
        this.transcriptParent.setTag(null);
        this.videoPlayer.setTag(null);
        this.videoPlayer360.setTag(null);
        this.videoTitleHolder.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback50 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback49 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // The field initializer has already set mDirtyFlags to all ones, and invalidateAll
        // overwrites that with just 0x40000. Every mask in executeBindings includes 0x40000, so
        // the first pass reads and writes every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR, so any pending finer-grained bits are dropped; the
        // 0x40000 bit already covers them all.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x40000 invalidate-all bit, means executeBindings still has
        // work to do.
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
        if (74 == variableId) {
            setItem((com.syvodex.pilottraining.data.model.UserVideoDetail) variable);
        }
        else if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel) variable);
        }
        else if (173 == variableId) {
            setTabLayout((com.google.android.material.tabs.TabLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserVideoDetail Item) {
        // Only the reference is stored. executeBindings never reads mItem, so no dirty bit is set
        // and no rebind is requested.
        this.mItem = Item;
    }
    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel Vm) {
        // Moves the property-change registration in local slot 0 from the previous model to this
        // one, so later changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every model-dependent mask, so replacing the model refreshes every
            // derived value. With a null model all reads are skipped, and values fall back to
            // false or null.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 216 changed; 216 is the same id that
        // setVariable routes to setVm.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Override
    public void setTabLayout(@Nullable com.google.android.material.tabs.TabLayout TabLayout) {
        // Like setItem, this only stores the reference; executeBindings does not read mTabLayout.
        this.mTabLayout = TabLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is the only observed local field, so any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel Vm, int fieldId) {
        // Field id 0 signals that every property may have changed, which maps to bit 0x1, the same
        // bit as a model swap.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    // 0xd760 sets bits 0x20, 0x40, 0x100, 0x200, 0x400, 0x1000, 0x4000 and 0x8000.
                    // Together they refresh the runtime, title and thumbnail, the title holder,
                    // the review button, the notes/transcript tab bar, the description, the
                    // transcript and the related items.
                    mDirtyFlags |= 0xd760L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    // 0xd080 sets bit 0x80, which re-reads fullscreen and all fullscreen-dependent
                    // visibility, plus bits 0x1000, 0x4000 and 0x8000 for the description,
                    // transcript and related items.
                    mDirtyFlags |= 0xd080L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // An unrecognized property id sets no bit and returns false, so that change does not
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is copied once so the whole pass reads from a single instance, even if setVm
        // runs concurrently.
        com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel vm = mVm;
        java.lang.String videoVideoDetailRuntime = null;
        boolean showTranscript = false;
        boolean vmManeuver = false;
        boolean audioOnly = false;
        boolean notesTabVmShowTranscript = false;
        boolean vmAudioOnly = false;
        boolean vmFullscreen = false;
        boolean notVmFullscreen = false;
        boolean vmThreeSixty = false;
        boolean notVmThreeSixty = false;
        boolean videoCasting = false;
        boolean notVideoCasting = false;
        com.syvodex.pilottraining.data.model.UserVideo video = null;
        java.lang.String videoContent = null;
        boolean maneuver = false;
        boolean vmReviewVisible = false;
        boolean videoCastingVmThreeSixtyVmThreeSixtyNot = false;
        boolean contentTabVmFullscreen = false;
        boolean contentTab = false;
        boolean notesTab = false;
        boolean notesTabVmFullscreen = false;
        com.syvodex.pilottraining.data.model.UserVideoDetail videoVideoDetail = null;
        boolean transcriptTab = false;
        boolean transcriptTabVmFullscreen = false;
        java.util.List vmRelatedContent = null;
        boolean showNotes = false;
        boolean notVideoCastingVmThreeSixty = false;
        boolean notVideoCastingNotVmThreeSixty = false;
        boolean vmThreeSixtyNotVmThreeSixty = false;
        java.lang.String videoVideoDetailName = null;
        java.lang.String videoVideoDetailThumbnailUrl = null;
        java.lang.String videoTranscript = null;

        // Mask 0x7fff9 covers bit 0x1 and bits 0x8 through 0x40000, which are all the bits set
        // outside this method. The branch bits added below are tested only after this block.
        if ((dirtyFlags & 0x7fff9L) != 0) {


            // Example: if only the property behind bit 0x100 changed, dirtyFlags is 0x100. That
            // matches 0x40101, so reviewVisible is re-read and applied to the review button, while
            // blocks such as 0x40021 are skipped.
            if (((dirtyFlags & 0x40101L) != 0)) {

                    if (vm != null) {
                        // read vm.reviewVisible
                        vmReviewVisible = vm.isReviewVisible();
                    }
            }
            if (((dirtyFlags & 0x60001L) != 0)) {

                    if (vm != null) {
                        // read vm.videoCasting
                        vm.isVideoCasting();
                    }
            }
            if (((dirtyFlags & 0x40041L) != 0)) {

                    if (vm != null) {
                        // read vm.maneuver
                        maneuver = vm.isManeuver();
                    }


                    // read !vm.maneuver
                    vmManeuver = !maneuver;
            }
            if (((dirtyFlags & 0x48001L) != 0)) {

                    if (vm != null) {
                        // read vm.relatedContent
                        vmRelatedContent = vm.getRelatedContent();
                    }
            }
            if (((dirtyFlags & 0x40601L) != 0)) {

                    if (vm != null) {
                        // read vm.showNotes
                        showNotes = vm.getShowNotes();
                    }
                // If showNotes is true, the tab bar is visible regardless, and 0x10000000 leads to
                // no further read. If it is false, 0x8000000 makes the block below read
                // showTranscript.
                if((dirtyFlags & 0x40601L) != 0) {
                    if(showNotes) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if (((dirtyFlags & 0x40011L) != 0)) {

                    if (vm != null) {
                        // read vm.audioOnly
                        audioOnly = vm.getAudioOnly();
                    }
            }
            if (((dirtyFlags & 0x52881L) != 0)) {

                    if (vm != null) {
                        // read vm.fullscreen
                        vmFullscreen = vm.getFullscreen();
                    }


                    // read !vm.fullscreen
                    notVmFullscreen = !vmFullscreen;
                // These three checks mark the branch for each tab conditional. Example: when
                // fullscreen is true and bit 0x800 is dirty, 0x800000 is set instead of 0x1000000,
                // so notesTab is never read and notesParent is hidden.
                if((dirtyFlags & 0x50081L) != 0) {
                    if(notVmFullscreen) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x40881L) != 0) {
                    if(notVmFullscreen) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x42081L) != 0) {
                    if(notVmFullscreen) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // Each step of the model-to-video-to-detail chain is null-checked, so a missing link
            // leaves runtime, name and thumbnail URL null.
            if (((dirtyFlags & 0x40021L) != 0)) {

                    // read vm != null ? vm.video : null
                    video = ((vm != null) ? (vm.getVideo()) : null);

                    // read vm != null ? vm.video.videoDetail : null
                    videoVideoDetail = ((video != null) ? (video.getVideoDetail()) : null);

                if (videoVideoDetail != null) {
                    // read videoVideoDetail.runtime
                    videoVideoDetailRuntime = videoVideoDetail.getRuntime();
                    // read videoVideoDetail.name
                    videoVideoDetailName = videoVideoDetail.getName();
                    // read videoVideoDetail.thumbnailUrl
                    videoVideoDetailThumbnailUrl = videoVideoDetail.getThumbnailUrl();
                }
            }
            if (((dirtyFlags & 0x40019L) != 0)) {

                    if (vm != null) {
                        // read vm.videoCasting
                        videoCasting = vm.isVideoCasting();
                    }


                    // read !vm.videoCasting
                    notVideoCasting = !videoCasting;
                // When not casting, 0x500000000 sets both 0x400000000 and 0x100000000, so
                // threeSixty and its negation are computed. When casting, 0x280000000 leaves
                // threeSixty false and skips the read.
                if((dirtyFlags & 0x40019L) != 0) {
                    if(notVideoCasting) {
                            dirtyFlags |= 0x500000000L;
                    }
                    else {
                            dirtyFlags |= 0x280000000L;
                    }
                }
            }
            if (((dirtyFlags & 0x41001L) != 0)) {

                    if (vm != null) {
                        // read vm.videoContent
                        videoContent = vm.getVideoContent();
                    }
            }
            if (((dirtyFlags & 0x44001L) != 0)) {

                    if (vm != null) {
                        // read vm.videoTranscript
                        videoTranscript = vm.getVideoTranscript();
                    }
            }
        }
        if ((dirtyFlags & 0x500000000L) != 0) {

                if (vm != null) {
                    // read vm.threeSixty
                    vmThreeSixty = vm.isThreeSixty();
                }
            if ((dirtyFlags & 0x400000000L) != 0) {

                // read !vm.threeSixty
                notVmThreeSixty = !vmThreeSixty;
            }
        }
        // showTranscript is read only on the showNotes-false branch chosen above.
        if ((dirtyFlags & 0x8000000L) != 0) {
                if (vm != null) {
                    // read vm.showTranscript
                    showTranscript = vm.getShowTranscript();
                }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (vm != null) {
                    // read vm.notesTab
                    notesTab = vm.getNotesTab();
                }
        }
        if ((dirtyFlags & 0x400000L) != 0) {
                if (vm != null) {
                    // read vm.contentTab
                    contentTab = vm.getContentTab();
                }
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (vm != null) {
                    // read vm.transcriptTab
                    transcriptTab = vm.getTranscriptTab();
                }
        }
        // A tab's content shows only when not in fullscreen and that tab is selected. This block
        // and the next two apply that rule to the content, notes and transcript tabs.
        if ((dirtyFlags & 0x50081L) != 0) {

                // read !vm.fullscreen ? vm.contentTab : false
                contentTabVmFullscreen = ((notVmFullscreen) ? (contentTab) : (false));
        }
        if ((dirtyFlags & 0x40881L) != 0) {

                // read !vm.fullscreen ? vm.notesTab : false
                notesTabVmFullscreen = ((notVmFullscreen) ? (notesTab) : (false));
        }
        if ((dirtyFlags & 0x42081L) != 0) {

                // read !vm.fullscreen ? vm.transcriptTab : false
                transcriptTabVmFullscreen = ((notVmFullscreen) ? (transcriptTab) : (false));
        }
        // Example: showNotes false and showTranscript true gives true, so the notes/transcript tab
        // bar is shown.
        if ((dirtyFlags & 0x40601L) != 0) {

                // read vm.showNotes ? true : vm.showTranscript
                notesTabVmShowTranscript = ((showNotes) ? (true) : (showTranscript));
        }
        if ((dirtyFlags & 0x40019L) != 0) {

                // read !vm.videoCasting ? vm.threeSixty : false
                notVideoCastingVmThreeSixty = ((notVideoCasting) ? (vmThreeSixty) : (false));
                // read !vm.videoCasting ? !vm.threeSixty : false
                notVideoCastingNotVmThreeSixty = ((notVideoCasting) ? (notVmThreeSixty) : (false));
            // Bit 0x100000 marks "not casting and 360", and 0x40000000 marks "not casting and not
            // 360". Either one, through mask 0x40100000, makes the block below read audioOnly.
            if((dirtyFlags & 0x40019L) != 0) {
                if(notVideoCastingVmThreeSixty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x40019L) != 0) {
                if(notVideoCastingNotVmThreeSixty) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        if ((dirtyFlags & 0x40100000L) != 0) {
                if (vm != null) {
                    // read vm.audioOnly
                    audioOnly = vm.getAudioOnly();
                }

                // read !vm.audioOnly
                vmAudioOnly = !audioOnly;
        }
        // Example: not casting, threeSixty false and audioOnly false make videoPlayer visible and
        // videoPlayer360 hidden. If casting is true, both players are hidden whatever the other
        // flags are.
        if ((dirtyFlags & 0x40019L) != 0) {

                // read (!vm.videoCasting && vm.threeSixty) ? !vm.audioOnly : false
                videoCastingVmThreeSixtyVmThreeSixtyNot = ((notVideoCastingVmThreeSixty) ? (vmAudioOnly) : (false));
                // read (!vm.videoCasting && !vm.threeSixty) ? !vm.audioOnly : false
                vmThreeSixtyNotVmThreeSixty = ((notVideoCastingNotVmThreeSixty) ? (vmAudioOnly) : (false));
        }
        // batch finished

        if ((dirtyFlags & 0x40000L) != 0) {

            // Listeners are attached only on the invalidate-all pass, because their callbacks look
            // up the current model when clicked.
            this.audioOnlyControls.setOnClickListener(mCallback49);
            this.reviewQuizButton.setOnClickListener(mCallback50);
            this.videoPlayer.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.audioOnlyControls, audioOnly);
        }
        if ((dirtyFlags & 0x40009L) != 0) {

            // While casting, the cast controls and the static thumbnail are shown in place of the
            // players chosen below.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.castControls, videoCasting);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.thumbnail, videoCasting);
        }
        if ((dirtyFlags & 0x41001L) != 0) {

            com.syvodex.pilottraining.util.databinding.WebViewAdapters.setData(this.description, videoContent);
        }
        if ((dirtyFlags & 0x40021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, videoVideoDetailRuntime);
            // The thumbnail image is refreshed with the video details, but its visibility follows
            // casting above.
            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setUrlRounded(this.thumbnail, videoVideoDetailThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoVideoDetailName);
        }
        if ((dirtyFlags & 0x40081L) != 0) {

            // Title and duration are hidden whenever fullscreen is true.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.duration, notVmFullscreen);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.title, notVmFullscreen);
        }
        if ((dirtyFlags & 0x40881L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.notesParent, notesTabVmFullscreen);
        }
        if ((dirtyFlags & 0x40601L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.notesTranscriptTablayout, notesTabVmShowTranscript);
        }
        if ((dirtyFlags & 0x48001L) != 0) {

            // The list's items and its visibility come from separate properties, so each is set
            // under its own mask.
            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setItems(this.relatedContentRecycler, vmRelatedContent);
        }
        if ((dirtyFlags & 0x50081L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.relatedContentRecycler, contentTabVmFullscreen);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.reviewQuizButton, vmReviewVisible);
        }
        if ((dirtyFlags & 0x44001L) != 0) {

            // The transcript text is set directly on the view rather than through an adapter.
            this.transcript.setText(videoTranscript);
        }
        if ((dirtyFlags & 0x42081L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.transcriptParent, transcriptTabVmFullscreen);
        }
        if ((dirtyFlags & 0x40019L) != 0) {

            // Only one of the two players can be visible, because the threeSixty conditions that
            // select them are mutually exclusive.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.videoPlayer, vmThreeSixtyNotVmThreeSixty);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.videoPlayer360, videoCastingVmThreeSixtyVmThreeSixtyNot);
        }
        if ((dirtyFlags & 0x40041L) != 0) {

            // The title holder is shown only when the maneuver flag is false.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.videoTitleHolder, vmManeuver);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id matches the number given when each listener was created: 1 for the player,
        // 2 for the audio-only controls and 3 for the review button.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // The model is copied to a local before the null check, so the check and the call
                // use the same reference. A click with no model set does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Clicking the review button starts the review quiz on the model.
                    vm.onStartReviewQuiz();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Clicking the video player calls checkShowToggleOnLandscape on the model.
                    vm.checkShowToggleOnLandscape();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Clicking the audio-only controls calls the same model method as clicking the
                    // video player.
                    vm.checkShowToggleOnLandscape();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
