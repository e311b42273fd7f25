/*
 * Binds a video player screen's views to a VideoPlayerViewModel through the AndroidX data binding
 * runtime. The constructor resolves the view tree into fields, creates three click callbacks and
 * marks everything dirty. setVm registers the model as observed field 0, so its property changes
 * reach onChangeVm, which turns each property id into dirty bits. executeBindings later takes and
 * clears those bits under the object lock, reads only the model values the bits call for, and
 * pushes them into the views through the project's binding adapters. Clicks come back through
 * _internalCallbackOnClick and call into whichever model is current at that moment.
 */
package com.syvodex.pilottraining.ui.videoplayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;

/**
 * Implements the callback listener so each OnClickListener created in the constructor can route
 * its click back here with a small integer source id.
 */
public class VideoPlayerFragmentBindingSw600dpPortImpl extends VideoPlayerFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings resolves only tagged views and the ids
        // listed below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag get fixed slots after the tagged ones: 16
        // and 17 are the guidelines and 18 is video_player1, all in the 19-slot array built in the
        // constructor.
        sViewsWithIds.put(R.id.start_guideline, 16);
        sViewsWithIds.put(R.id.end_guideline, 17);
        sViewsWithIds.put(R.id.video_player1, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Scroll views with no base-class field; their visibility follows notesVisible and
     * transcriptVisible in executeBindings.
     */
    @NonNull
    private final android.widget.ScrollView mboundView11;
    @NonNull
    private final android.widget.ScrollView mboundView13;

    public VideoPlayerFragmentBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 19-entry array, indexes 0 to 18, which the
        // private constructor then hands out to typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private VideoPlayerFragmentBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable locals, only the view model at index 0. The remaining
        // arguments fill the base class's view fields in its declared order, and the slots passed
        // null stay null in this binding, so code working on those fields must allow for that.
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
            , null
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , null
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.media3.ui.PlayerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clearing the tags that mapBindings used to find the views frees each tag once its view
        // has been assigned to a field.
        this.audioOnlyControls.setTag(null);
        this.castControls.setTag(null);
        this.description.setTag(null);
        this.duration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ScrollView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ScrollView) bindings[13];
        this.mboundView13.setTag(null);
        this.notesTranscriptTablayout.setTag(null);
        this.relatedContentRecycler.setTag(null);
        this.reviewQuizButton.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.transcript.setTag(null);
        this.videoPlayer.setTag(null);
        this.videoPlayer360.setTag(null);
        this.videoTitleHolder.setTag(null);
        // setRootTag links root back to this binding so the runtime can retrieve the binding from
        // the view.
        setRootTag(root);
        // listeners
        mCallback169 = new OnClickListener(this, 1);
        mCallback170 = new OnClickListener(this, 2);
        mCallback171 = new OnClickListener(this, 3);
        // Sets the full-refresh bit, so the first executeBindings reads every model value and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Bit 0x40000 is part of every mask tested in executeBindings, so it alone forces every view
     * to be rewritten; the assignment replaces any pending bits rather than adding to them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a pass is owed; the read is under the lock because setters and
     * property callbacks also change the bits under it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 74, 216 and 173 select item, vm and tabLayout. Any other id returns false, so the caller
     * knows the variable does not belong to this binding, and a value of the wrong type throws
     * ClassCastException.
     */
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

    /**
     * Only stores the value; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserVideoDetail Item) {
        this.mItem = Item;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel Vm) {
        // Registers Vm as observable local 0, replacing any previous model, so its property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every model mask of executeBindings, so swapping the model refreshes
            // all model-driven views, but not the click listeners, which need 0x40000.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 216, the same id setVariable uses for vm,
        // changed before the rebind is scheduled.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    /**
     * Like setItem, stores the tab layout without marking anything dirty.
     */
    @Override
    public void setTabLayout(@Nullable com.google.android.material.tabs.TabLayout TabLayout) {
        this.mTabLayout = TabLayout;
    }

    /**
     * Returning true tells the base class that views depend on the change and a rebind should be
     * scheduled; only local 0, the view model, is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id of the model to the dirty bits of the views that read it. Id 0
     * sets the same bit as a new model, so every model-driven view refreshes. For example, id 6
     * sets 0x20, and executeBindings then rereads audioOnly and updates the visibility of
     * audioOnlyControls. Unknown ids return false, so no rebind is scheduled.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel Vm, int fieldId) {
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
        else if (fieldId == 207) {
            // Id 207 marks eight groups at once: 0xd750 holds 0x10, 0x40, 0x100, 0x200, 0x400,
            // 0x1000, 0x4000 and 0x8000. These refresh the video details, title holder, review
            // button, notes/transcript tab layout, description, transcript text and related
            // content.
            synchronized(this) {
                    mDirtyFlags |= 0xd750L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
                    // Id 63 sets 0xd080. Bit 0x80 reruns the fullscreen read and with it the
                    // visibility of duration, title and the three tab panels, while the other
                    // three bits refresh the description, transcript text and related content
                    // items.
                    mDirtyFlags |= 0xd080L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    // Single-bit ids refresh one group each; here 0x100 reruns isReviewVisible and
                    // only the review quiz button's visibility.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when a bit is not set or vm is null, so a missing model
        // sends false, null text and a null list to the adapters.
        boolean notesTab = false;
        boolean showTranscript = false;
        boolean vmThreeSixty = false;
        boolean notVmThreeSixty = false;
        boolean vmIsReviewVisible = false;
        boolean vmAudioOnly = false;
        java.util.List vmRelatedContent1 = null;
        boolean contentTab = false;
        boolean vmVideoCasting = false;
        boolean notVmVideoCasting = false;
        boolean transcriptTab = false;
        com.syvodex.pilottraining.data.model.UserVideo vmVideo = null;
        java.lang.String vmVideoTranscript = null;
        com.syvodex.pilottraining.data.model.UserVideoDetail vmVideoVideoDetail = null;
        java.lang.String vmName = null;
        boolean showNotes = false;
        java.lang.String vmVideoContent = null;
        boolean notVmIsManeuver = false;
        boolean notFullscreen = false;
        java.lang.String vmRuntime = null;
        com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel vm = mVm;
        java.lang.String vmThumbnailUrl = null;
        boolean relatedContentVisible = false;
        boolean notesVisible = false;
        boolean transcriptVisible = false;
        boolean notesTranscriptTablayoutVisible = false;
        boolean videoPlayer360Visible = false;
        boolean videoPlayerVisible = false;

        if ((dirtyFlags & 0x7fff9L) != 0) {


            if (((dirtyFlags & 0x40101L) != 0) && (vm != null)) {
                // read vm.isReviewVisible()
                vmIsReviewVisible = vm.isReviewVisible();
            }
            if (((dirtyFlags & 0x60001L) != 0) && (vm != null)) {
                // read vm.isVideoCasting()
                vm.isVideoCasting();
            }
            // Unlike the other reads, the null check sits inside, so a null model still yields
            // notVmIsManeuver true and the title holder is made visible.
            if ((dirtyFlags & 0x40041L) != 0) {
                boolean vmIsManeuver = false;
                if (vm != null) {
                    // read vm.isManeuver()
                    vmIsManeuver = vm.isManeuver();
                }
                // read !vm.isManeuver()
                notVmIsManeuver = !vmIsManeuver;
            }
            if (((dirtyFlags & 0x48001L) != 0) && (vm != null)) {
                // read vm.relatedContent
                vmRelatedContent1 = vm.getRelatedContent();
            }
            if ((dirtyFlags & 0x40601L) != 0) {
                if (vm != null) {
                    // read vm.showNotes
                    showNotes = vm.getShowNotes();
                }
                // Extra bits record which branch is needed: showNotes true sets 0x4000000, false
                // sets 0x2000000, and showTranscript is read below only in the false case.
                if((dirtyFlags & 0x40601L) != 0) {
                    if(showNotes) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if (((dirtyFlags & 0x40021L) != 0) && (vm != null)) {
                // read vm.audioOnly
                vmAudioOnly = vm.getAudioOnly();
            }
            // A null model gives notFullscreen true. When fullscreen is true, bits 0x80000,
            // 0x200000 and 0x800000 are set instead of their partners, so contentTab, notesTab and
            // transcriptTab stay unread and false, and all three panels receive false.
            if ((dirtyFlags & 0x52881L) != 0) {
                boolean vmFullscreen = false;
                if (vm != null) {
                    // read vm.fullscreen
                    vmFullscreen = vm.getFullscreen();
                }
                // read !vm.fullscreen
                notFullscreen = !vmFullscreen;
                if((dirtyFlags & 0x50081L) != 0) {
                    if(notFullscreen) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x40881L) != 0) {
                    if(notFullscreen) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x42081L) != 0) {
                    if(notFullscreen) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // Walks vm.video.videoDetail; a null at any step leaves runtime, name and thumbnail
            // URL null, and those nulls go on to the duration text, the thumbnail loader and the
            // title.
            if ((dirtyFlags & 0x40011L) != 0) {

                if (vm != null) {
                    // read vm.video
                    vmVideo = vm.getVideo();
                }


                if (vmVideo != null) {
                    // read vm.video.videoDetail
                    vmVideoVideoDetail = vmVideo.getVideoDetail();
                }


                if (vmVideoVideoDetail != null) {
                    // read vm.video.videoDetail.runtime
                    vmRuntime = vmVideoVideoDetail.getRuntime();
                    // read vm.video.videoDetail.name
                    vmName = vmVideoVideoDetail.getName();
                    // read vm.video.videoDetail.thumbnailUrl
                    vmThumbnailUrl = vmVideoVideoDetail.getThumbnailUrl();
                }
            }
            if ((dirtyFlags & 0x40009L) != 0) {

                if (vm != null) {
                    // read vm.isVideoCasting()
                    vmVideoCasting = vm.isVideoCasting();
                }
                // read !vm.isVideoCasting()
                notVmVideoCasting = !vmVideoCasting;
                // Not casting sets 0x50000000 so isThreeSixty is read below; casting sets
                // 0x28000000 instead, and isThreeSixty then stays unread and false.
                if((dirtyFlags & 0x40009L) != 0) {
                    if(notVmVideoCasting) {
                            dirtyFlags |= 0x50000000L;
                    }
                    else {
                            dirtyFlags |= 0x28000000L;
                    }
                }
            }
            if (((dirtyFlags & 0x41001L) != 0) && (vm != null)) {
                // read vm.videoContent
                vmVideoContent = vm.getVideoContent();
            }
            if (((dirtyFlags & 0x44001L) != 0) && (vm != null)) {
                // read vm.videoTranscript
                vmVideoTranscript = vm.getVideoTranscript();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50000000L) != 0) {

                // read vm.isThreeSixty()
                vmThreeSixty = (vm != null) ? vm.isThreeSixty() : false;
                // The negation is only needed when not casting, which is the only case that sets
                // 0x40000000.
                if ((dirtyFlags & 0x40000000L) != 0) {
                    // read !vm.isThreeSixty()
                    notVmThreeSixty = !vmThreeSixty;
                }
        }
        // Reached only when showNotes was false, because showNotes true already decides the tab
        // layout's visibility.
        if (((dirtyFlags & 0x2000000L) != 0) && (vm != null)) {
            // read vm.showTranscript
            showTranscript = vm.getShowTranscript();
        }
        if (((dirtyFlags & 0x400000L) != 0) && (vm != null)) {
            // read vm.notesTab
            notesTab = vm.getNotesTab();
        }
        if (((dirtyFlags & 0x100000L) != 0) && (vm != null)) {
            // read vm.contentTab
            contentTab = vm.getContentTab();
        }
        if (((dirtyFlags & 0x1000000L) != 0) && (vm != null)) {
            // read vm.transcriptTab
            transcriptTab = vm.getTranscriptTab();
        }

        // Example: not fullscreen with contentTab true gives true; fullscreen gives false whatever
        // contentTab holds.
        if ((dirtyFlags & 0x50081L) != 0) {
            // read !vm.fullscreen ? vm.contentTab : false
            relatedContentVisible = notFullscreen ? contentTab : false;
        }
        if ((dirtyFlags & 0x40881L) != 0) {
            // read !vm.fullscreen ? vm.notesTab : false
            notesVisible = notFullscreen ? notesTab : false;
        }
        if ((dirtyFlags & 0x42081L) != 0) {
            // read !vm.fullscreen ? vm.transcriptTab : false
            transcriptVisible = notFullscreen ? transcriptTab : false;
        }
        // Example: showNotes true gives true without reading showTranscript; showNotes false lets
        // showTranscript decide.
        if ((dirtyFlags & 0x40601L) != 0) {
            // read vm.showNotes ? true : vm.showTranscript
            notesTranscriptTablayoutVisible = showNotes ? true : showTranscript;
        }
        // Example: not casting and isThreeSixty true shows only videoPlayer360, not casting and
        // false shows only videoPlayer, and casting gives false to both, while castControls and
        // thumbnail get true below.
        if ((dirtyFlags & 0x40009L) != 0) {
            // read !vm.isVideoCasting() ? vm.isThreeSixty() : false
            videoPlayer360Visible = notVmVideoCasting ? vmThreeSixty : false;
            // read !vm.isVideoCasting() ? !vm.isThreeSixty() : false
            videoPlayerVisible = notVmVideoCasting ? notVmThreeSixty : false;
        }
        // batch finished
        if ((dirtyFlags & 0x40000L) != 0) {
            // api target 1

            audioOnlyControls.setOnClickListener(mCallback170);
            // The listeners are fixed objects, so they are attached only on a full refresh and
            // never on model changes; audioOnlyControls gets id 2, this button id 3 and
            // videoPlayer id 1.
            this.reviewQuizButton.setOnClickListener(mCallback171);
            this.videoPlayer.setOnClickListener(mCallback169);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.audioOnlyControls, vmAudioOnly);
        }
        // castControls and thumbnail follow the casting value directly, while the two players use
        // the values derived from it above.
        if ((dirtyFlags & 0x40009L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.castControls, vmVideoCasting);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.thumbnail, vmVideoCasting);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.videoPlayer, videoPlayerVisible);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.videoPlayer360, videoPlayer360Visible);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.WebViewAdapters.setData(this.description, vmVideoContent);
        }
        // Runtime and name go in as text, and the thumbnail URL goes to the Glide adapter that
        // loads it rounded; each may be null.
        if ((dirtyFlags & 0x40011L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, vmRuntime);
            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setUrlRounded(this.thumbnail, vmThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmName);
        }
        // Duration and title share notFullscreen, which is true for a null model.
        if ((dirtyFlags & 0x40081L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.duration, notFullscreen);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.title, notFullscreen);
        }
        if ((dirtyFlags & 0x40881L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView11, notesVisible);
        }
        if ((dirtyFlags & 0x42081L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView13, transcriptVisible);
        }
        if ((dirtyFlags & 0x40601L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.notesTranscriptTablayout, notesTranscriptTablayoutVisible);
        }
        // The related content list is handed over as read and may be null when there is no model.
        if ((dirtyFlags & 0x48001L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setItems(this.relatedContentRecycler, vmRelatedContent1);
        }
        if ((dirtyFlags & 0x50081L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.relatedContentRecycler, relatedContentVisible);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.reviewQuizButton, vmIsReviewVisible);
        }
        // The transcript string goes straight to setText with no adapter.
        if ((dirtyFlags & 0x44001L) != 0) {
            // api target 1

            this.transcript.setText(vmVideoTranscript);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            // api target 1

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.videoTitleHolder, notVmIsManeuver);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel vm = mVm;

        // mVm is read once into a local, so a concurrent setVm cannot swap the model between the
        // null check and the call; a click with no model does nothing.
        switch(sourceId) {
            // Ids 1 and 2, from videoPlayer and audioOnlyControls, make the same model call; id 3,
            // from the review quiz button, starts the quiz.
            case 1: {
                if (vm != null) {
                    vm.checkShowToggleOnLandscape();
                }
                break;
            }
            case 2: {
                if (vm != null) {
                    vm.checkShowToggleOnLandscape();
                }
                break;
            }
            case 3: {
                if (vm != null) {
                    vm.onStartReviewQuiz();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback169;
    /**
     * The callbacks are assigned once in the constructor and reused by every full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    // dirty flag
    private  long mDirtyFlags = -1L;
}
