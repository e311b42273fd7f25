/*
 * Binds a video-player screen layout to a VideoPlayerViewModel. The constructor maps the inflated
 * view tree into typed fields. setVm registers the view model for property-change callbacks, and
 * onFieldChange turns each reported property id into bits of mDirtyFlags. executeBindings later
 * takes those bits, reads only the view-model getters whose bits are set, and pushes text, URLs,
 * list items, checked state and visibility into the views through the adapter helpers. Clicks on
 * three views come back through _internalCallbackOnClick and are forwarded to the view model; each
 * access to mDirtyFlags in these methods is under synchronized(this).
 */
package com.syvodex.pilottraining.ui.videoplayer;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserVideo;
import com.syvodex.pilottraining.data.model.UserVideoDetail;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.util.databinding.GlideViewAdapters;
import com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;
import com.syvodex.pilottraining.util.databinding.WebViewAdapters;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that the three click callbacks created in the constructor
 * can report their source id back into this object.
 */
public class VideoPlayerFragmentBindingImpl extends VideoPlayerFragmentBinding  implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bound expression to their slot in the bindings array, so
     * mapBindings can still find them; slots 0 to 16 are the views with expressions or listeners.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 17);
        sViewsWithIds.put(R.id.end_guideline, 18);
        sViewsWithIds.put(R.id.video_player1, 19);
        sViewsWithIds.put(R.id.center_guide, 20);
        sViewsWithIds.put(R.id.audio_view_video_button, 21);
        sViewsWithIds.put(R.id.audio_view_audio_button, 22);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback112;
    /**
     * Each callback wraps this binding with a source id (1, 2 or 3) that _internalCallbackOnClick
     * switches on; mCallback110 goes on videoPlayer, mCallback111 on audioOnlyControls and
     * mCallback112 on reviewQuizButton.
     */
    private final View.OnClickListener mCallback110;
    private final View.OnClickListener mCallback111;

    public VideoPlayerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the root view tree and fills an array of 23 views, indexed by binding tag or by
        // the slots in sViewsWithIds, and then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VideoPlayerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observable local fields; only slot 0 is used, for the
        // view model registered in setVm.
        super(bindingComponent, root, 1
            , (PlayerView) bindings[5]
            , (RadioButton) bindings[22]
            , (RadioGroup) bindings[6]
            , (RadioButton) bindings[21]
            , (PlayerControlView) bindings[4]
            , (Guideline) bindings[20]
            , (WebView) bindings[13]
            , (TextView) bindings[9]
            , (Guideline) bindings[18]
            , (ScrollView) bindings[12]
            , (TabLayout) bindings[11]
            , (RecyclerView) bindings[16]
            , (Button) bindings[10]
            , (Guideline) bindings[17]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (ScrollView) bindings[14]
            , (PlayerView) bindings[1]
            , (ConstraintLayout) bindings[19]
            , (PlayerView) bindings[2]
            , (ConstraintLayout) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each view, so that view tags are free
        // for other uses.
        this.audioOnlyControls.setTag(null);
        this.audioViewToggleGroup.setTag(null);
        this.castControls.setTag(null);
        this.description.setTag(null);
        this.duration.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // Attaches this binding to the root view so that the binding for an inflated layout can be
        // looked up from that view.
        setRootTag(root);
        // listeners
        mCallback112 = new OnClickListener(this, 3);
        mCallback110 = new OnClickListener(this, 1);
        mCallback111 = new OnClickListener(this, 2);
        // mDirtyFlags starts with every bit set, and this call replaces that with the single
        // full-rebind bit 0x80000, so the first pass evaluates every expression and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80000 is part of every mask tested in executeBindings, so it forces every
                // expression to be re-read and also re-attaches the click listeners.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left, including bits added by property
            // changes during a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps a numeric variable id to its typed setter; an unknown id leaves everything
        // unchanged and returns false so the caller can tell the variable is not part of this
        // layout.
        boolean variableSet = true;
        if (74 == variableId) {
            setItem((UserVideoDetail) variable);
        }
        else if (216 == variableId) {
            setVm((VideoPlayerViewModel) variable);
        }
        else if (173 == variableId) {
            setTabLayout((TabLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(UserVideoDetail Item) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mItem = Item;
    }

    @Override
    public void setVm(VideoPlayerViewModel Vm) {
        // Subscribes this binding to property changes of the new view model in local slot 0 and
        // drops the subscription to the previous one, so later changes arrive in onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is included in every mask in executeBindings, so swapping the view model
            // refreshes every view that depends on it.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts for the view model, so
        // observers of this binding are told that its vm property changed.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public void setTabLayout(TabLayout TabLayout) {
        // Stores the reference only; like setItem it sets no dirty bit and requests no rebind.
        this.mTabLayout = TabLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the registered view model) is observed; returning false tells the
        // caller that nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((VideoPlayerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Converts a changed property id into dirty bits and returns true to request a rebind; an
     * unlisted id returns false and nothing is refreshed.
     */
    private boolean onChangeVm(VideoPlayerViewModel Vm, int fieldId) {
        // Field id 0 reports that the whole object changed, so it sets the same bit 0x1 as setVm
        // and refreshes everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each branch sets one bit that is tested only by the masks of the views that depend on
        // that property; for example, bit 0x8 appears only in the cast-control, thumbnail and
        // player-visibility masks 0x80009 and 0x80019.
        if (fieldId == 208) {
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
                    // Sets eight bits at once (0x20, 0x80, 0x200, 0x400, 0x800, 0x2000, 0x8000,
                    // 0x10000), so this one property change refreshes the video details, title
                    // holder, review button, tab layout, description, transcript and related list.
                    mDirtyFlags |= 0x1aea0L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    // Sets 0x100, 0x2000, 0x8000 and 0x10000, so it re-evaluates the
                    // fullscreen-gated views together with the description, transcript and
                    // related-content list.
                    mDirtyFlags |= 0x1a100L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step; a property change that arrives
        // during the rest of the pass sets fresh bits and triggers another pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once into a local so every expression in this pass sees the same view model
        // even if setVm runs at the same time.
        VideoPlayerViewModel vm = mVm;
        boolean vmIsReviewVisible;
        boolean vmShowNotes;
        boolean vmAudioOnly;
        boolean notVideoCasting;
        String vmVideoTranscript;
        boolean notManeuver;
        List vmRelatedContent;
        boolean vmIsVideoCasting;
        int checkedAudioViewButton;
        boolean vmShowToggleOnLandscape;
        boolean notFullscreen;
        String videoThumbnailUrl;
        String videoRuntime;
        String videoName;
        String vmVideoContent;

        // 0xffff9 covers every property bit plus the full-rebind bit; when none is set, the else
        // branch gives every value its default.
        if ((dirtyFlags & 0xffff9L) != 0) {
            // read vm.isReviewVisible()
            vmIsReviewVisible = (dirtyFlags & 0x80201L) != 0 && vm != null ? vm.isReviewVisible() : false;
            if ((dirtyFlags & 0xc0001L) != 0 && vm != null) {
                vm.isVideoCasting();
            }
            // read !vm.isManeuver()
            notManeuver = (dirtyFlags & 0x80081L) != 0 ? !(vm != null ? vm.isManeuver() : false) : false;
            // read vm.getRelatedContent()
            vmRelatedContent = (dirtyFlags & 0x90001L) != 0 && vm != null ? vm.getRelatedContent() : null;
            // The branch outcome is recorded in the local flags: 0x80000000 when notes are shown,
            // 0x40000000 when not. getShowTranscript is read below only under 0x40000000, because
            // a true notes value already decides the tab layout.
            if ((dirtyFlags & 0x80c01L) != 0) {
                // read vm.getShowNotes()
                vmShowNotes = vm != null ? vm.getShowNotes() : false;
                if ((dirtyFlags & 0x80c01L) != 0) {
                    if (vmShowNotes) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            else {
                vmShowNotes = false;
            }
            // Audio-only and casting are read together because the toggle, audio controls, cast
            // controls and player visibility all depend on one or both.
            if ((dirtyFlags & 0x80019L) != 0) {
                if (vm != null) {
                    // read vm.getAudioOnly()
                    vmAudioOnly = vm.getAudioOnly();
                    // read vm.isVideoCasting()
                    vmIsVideoCasting = vm.isVideoCasting();
                }
                else {
                    vmAudioOnly = false;
                    vmIsVideoCasting = false;
                }
                if ((dirtyFlags & 0x80011L) != 0) {
                    // Records which audio-only branch was taken as extra local bits above the
                    // property bits; these bits exist only for this pass.
                    dirtyFlags |= vmAudioOnly ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0x80019L) != 0) {
                    dirtyFlags |= vmAudioOnly ? 0x800000000L : 0x400000000L;
                }
                // The radio group checks the audio button when audio-only and the video button
                // otherwise; 0 applies only when the setter below is not called.
                checkedAudioViewButton = (dirtyFlags & 0x80011L) != 0
                        ? vmAudioOnly ? R.id.audio_view_audio_button : R.id.audio_view_video_button : 0;
                // read !vm.isVideoCasting()
                notVideoCasting = !vmIsVideoCasting;
                if ((dirtyFlags & 0x80019L) != 0) {
                    // Not casting sets 0x8000000000 and 0x2000000000, which together form the
                    // 0xa000000000 gate for reading isThreeSixty below; casting sets the other
                    // pair, and isThreeSixty is then not read.
                    if (notVideoCasting) {
                            dirtyFlags |= 0xa000000000L;
                    }
                    else {
                            dirtyFlags |= 0x5000000000L;
                    }
                }
            }
            else {
                vmAudioOnly = false;
                vmIsVideoCasting = false;
                checkedAudioViewButton = 0;
                notVideoCasting = false;
            }
            // read vm.getShowToggleOnLandscape()
            vmShowToggleOnLandscape = (dirtyFlags & 0x80041L) != 0 && vm != null ? vm.getShowToggleOnLandscape() : false;
            // Reads fullscreen once for three consumers: the related-content list, the notes panel
            // and the transcript panel, each with its own mask and branch bits.
            if ((dirtyFlags & 0xa5101L) != 0) {
                // read !vm.getFullscreen()
                notFullscreen = !(vm != null ? vm.getFullscreen() : false);
                if ((dirtyFlags & 0xa0101L) != 0) {
                    // When not fullscreen, bits 0x800000, 0x2000000 and 0x20000000 allow
                    // getContentTab, getNotesTab and getTranscriptTab to be read; in fullscreen
                    // none of the tab getters is called.
                    if (notFullscreen) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x81101L) != 0) {
                    if (notFullscreen) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x84101L) != 0) {
                    if (notFullscreen) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            else {
                notFullscreen = false;
            }
            // Navigates vm.getVideo().getVideoDetail() step by step; a null at any step leaves the
            // runtime, name and thumbnail URL null, so the views are cleared rather than left
            // stale.
            if ((dirtyFlags & 0x80021L) != 0) {
                // read vm.video
                UserVideo vmVideo = vm != null ? vm.getVideo() : null;
                // read vm.video.videoDetail
                UserVideoDetail vmVideoVideoDetail = vmVideo != null ? vmVideo.getVideoDetail() : null;
                if (vmVideoVideoDetail != null) {
                    // read vm.video.videoDetail.runtime
                    videoRuntime = vmVideoVideoDetail.getRuntime();
                    // read vm.video.videoDetail.name
                    videoName = vmVideoVideoDetail.getName();
                    // read vm.video.videoDetail.thumbnailUrl
                    videoThumbnailUrl = vmVideoVideoDetail.getThumbnailUrl();
                }
                else {
                    videoThumbnailUrl = null;
                    videoRuntime = null;
                    videoName = null;
                }
            }
            else {
                videoThumbnailUrl = null;
                videoRuntime = null;
                videoName = null;
            }
            // read vm.getVideoContent()
            vmVideoContent = (dirtyFlags & 0x82001L) != 0 && vm != null ? vm.getVideoContent() : null;
            // read vm.getVideoTranscript()
            vmVideoTranscript = (dirtyFlags & 0x88001L) != 0 && vm != null ? vm.getVideoTranscript() : null;
        }
        else {
            // Defaults used when nothing relevant is dirty; none of the setters below run in that
            // case, so these values are never pushed to a view.
            vmVideoContent = null;
            videoRuntime = null;
            videoThumbnailUrl = null;
            videoName = null;
            vmRelatedContent = null;
            vmVideoTranscript = null;
            vmIsReviewVisible = false;
            vmShowToggleOnLandscape = false;
            notFullscreen = false;
            vmIsVideoCasting = false;
            checkedAudioViewButton = 0;
            vmAudioOnly = false;
            vmShowNotes = false;
            notVideoCasting = false;
            notManeuver = false;
        }
        boolean vmThreeSixty;
        boolean notThreeSixty;
        // isThreeSixty is read only when not casting. For example, casting sets 0x5000000000,
        // which does not overlap 0xa000000000, so both values stay false.
        if ((dirtyFlags & 0xa000000000L) != 0) {
                // read vm.isThreeSixty()
                vmThreeSixty = vm != null ? vm.isThreeSixty() : false;
                if ((dirtyFlags & 0x8000000000L) != 0) {
                        // read !vm.isThreeSixty()
                        notThreeSixty = !vmThreeSixty;
                }
                else {
                        notThreeSixty = false;
                }
        }
        else {
                vmThreeSixty = false;
                notThreeSixty = false;
        }
        // read vm.getShowTranscript()
        boolean vmShowTranscript = (dirtyFlags & 0x40000000L) != 0 && vm != null ? vm.getShowTranscript() : false;
        // read vm.getNotesTab()
        boolean vmNotesTab = (dirtyFlags & 0x2000000L) != 0 && vm != null ? vm.getNotesTab() : false;
        long audioCastingFlags = dirtyFlags & 0x80019L;
        // Audio-only controls are shown only when audio-only and not casting: audioOnly=true and
        // casting=false give true, while casting=true gives false.
        boolean audioOnlyControlsVisible = audioCastingFlags != 0 ? vmAudioOnly ? notVideoCasting : false : false;
        // read vm.getContentTab()
        boolean contentTabVisible = (dirtyFlags & 0x800000L) != 0 && vm != null ? vm.getContentTab() : false;
        // read vm.getTranscriptTab()
        boolean transcriptTabVisible = (dirtyFlags & 0x20000000L) != 0 && vm != null ? vm.getTranscriptTab() : false;
        // The content list is visible only while not fullscreen and the content tab is selected;
        // fullscreen or an undirtied mask forces false.
        if ((dirtyFlags & 0xa0101L) == 0 || !notFullscreen) {
                contentTabVisible = false;
        }
        // Same rule for the notes panel: fullscreen gives false, otherwise the notes-tab value
        // decides.
        boolean notesTabVisible = (dirtyFlags & 0x81101L) != 0 ? !notFullscreen ? false : vmNotesTab : false;
        if ((dirtyFlags & 0x84101L) == 0 || !notFullscreen) {
                transcriptTabVisible = false;
        }
        // With showNotes=true the tab layout is visible without reading the transcript flag; with
        // false the transcript flag decides.
        boolean tabLayoutVisible = (dirtyFlags & 0x80c01L) != 0 ? vmShowNotes ? true : vmShowTranscript : false;
        // When casting, both player candidates become false before the branch bits are recorded,
        // so neither player can be shown during a cast.
        if (audioCastingFlags != 0) {
                // the 360 player and the regular player are only candidates while not casting
                if (!notVideoCasting) {
                        vmThreeSixty = false;
                }
                if (!notVideoCasting) {
                        notThreeSixty = false;
                }
                if (audioCastingFlags != 0) {
                        dirtyFlags |= vmThreeSixty ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x80019L) != 0) {
                        dirtyFlags |= notThreeSixty ? 0x200000000L : 0x100000000L;
                }
        }
        else {
                vmThreeSixty = false;
                notThreeSixty = false;
        }
        boolean notAudioOnly;
        // !audioOnly is needed only if one of the players is still a candidate, that is when bit
        // 0x200000 (360) or 0x200000000 (regular) was set above.
        if ((dirtyFlags & 0x200200000L) != 0) {
                // read !vm.getAudioOnly()
                notAudioOnly = !vmAudioOnly;
        }
        else {
                notAudioOnly = false;
        }
        long playerVisibilityFlags = dirtyFlags & 0x80019L;
        boolean player360Visible;
        boolean playerVisible;
        // Exactly one player can be visible: for example, not casting, threeSixty=true and
        // audioOnly=false give player360Visible true and playerVisible false; audioOnly=true hides
        // both.
        if (playerVisibilityFlags != 0) {
                player360Visible = vmThreeSixty ? notAudioOnly : false;
                playerVisible = notThreeSixty ? notAudioOnly : false;
        }
        else {
                playerVisible = false;
                player360Visible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {
            // Listeners depend on no view-model value because each callback reads mVm at click
            // time, so they are attached only on a full rebind.
            this.audioOnlyControls.setOnClickListener(mCallback111);
            this.reviewQuizButton.setOnClickListener(mCallback112);
            this.videoPlayer.setOnClickListener(mCallback110);
        }
        // All three player areas are updated together so that their visibility always comes from
        // one consistent set of values.
        if (playerVisibilityFlags != 0) {
            ViewAdapters.setVisible(this.audioOnlyControls, audioOnlyControlsVisible);
            ViewAdapters.setVisible(this.videoPlayer, playerVisible);
            ViewAdapters.setVisible(this.videoPlayer360, player360Visible);
        }
        if ((dirtyFlags & 0x80011L) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.audioViewToggleGroup, checkedAudioViewButton);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            ViewAdapters.setVisible(this.audioViewToggleGroup, vmShowToggleOnLandscape);
        }
        // The cast controls and the thumbnail share one visibility, shown only while the video is
        // casting.
        if ((dirtyFlags & 0x80009L) != 0) {
            ViewAdapters.setVisible(this.castControls, vmIsVideoCasting);
            ViewAdapters.setVisible(this.thumbnail, vmIsVideoCasting);
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            WebViewAdapters.setData(this.description, vmVideoContent);
        }
        // Updated whenever the video detail may have changed; null values from a missing detail
        // clear the duration, thumbnail and title.
        if ((dirtyFlags & 0x80021L) != 0) {
            TextViewBindingAdapter.setText(this.duration, videoRuntime);
            GlideViewAdapters.setUrlRounded(this.thumbnail, videoThumbnailUrl);
            TextViewBindingAdapter.setText(this.title, videoName);
        }
        // Duration and title are hidden in fullscreen mode.
        if ((dirtyFlags & 0x80101L) != 0) {
            ViewAdapters.setVisible(this.duration, notFullscreen);
            ViewAdapters.setVisible(this.title, notFullscreen);
        }
        if ((dirtyFlags & 0x81101L) != 0) {
            ViewAdapters.setVisible(this.notesParent, notesTabVisible);
        }
        if ((dirtyFlags & 0x80c01L) != 0) {
            ViewAdapters.setVisible(this.notesTranscriptTablayout, tabLayoutVisible);
        }
        // Items and visibility of the related list are gated separately, so a change to the list
        // contents does not recompute tab visibility and the reverse.
        if ((dirtyFlags & 0x90001L) != 0) {
            RecyclerViewAdapters.setItems(this.relatedContentRecycler, vmRelatedContent);
        }
        if ((dirtyFlags & 0xa0101L) != 0) {
            ViewAdapters.setVisible(this.relatedContentRecycler, contentTabVisible);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            ViewAdapters.setVisible(this.reviewQuizButton, vmIsReviewVisible);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
            this.transcript.setText(vmVideoTranscript);
        }
        if ((dirtyFlags & 0x84101L) != 0) {
            ViewAdapters.setVisible(this.transcriptParent, transcriptTabVisible);
        }
        // The title holder is hidden for maneuver videos and shown otherwise, including when no
        // view model is set.
        if ((dirtyFlags & 0x80081L) != 0) {
            ViewAdapters.setVisible(this.videoTitleHolder, notManeuver);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The source id is the one given to each OnClickListener in the constructor; an unknown id
        // does nothing.
        switch(sourceId) {
            // Clicks on the regular video player (id 1) and on the audio-only controls (id 2) both
            // call checkShowToggleOnLandscape.
            case 1: {
                // localize variables for thread safety
                boolean vmJavaLangObjectNull = false;
                VideoPlayerViewModel vm = mVm;

                // Reads mVm into a local and checks it for null before calling it, so a click that
                // arrives before setVm, or after it was given null, is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.checkShowToggleOnLandscape();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean vmJavaLangObjectNull = false;
                VideoPlayerViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.checkShowToggleOnLandscape();
                }
                break;
            }
            // The review-quiz button (id 3) starts the quiz through the view model, again only
            // when a view model is set.
            case 3: {
                // localize variables for thread safety
                boolean vmJavaLangObjectNull = false;
                VideoPlayerViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onStartReviewQuiz();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
