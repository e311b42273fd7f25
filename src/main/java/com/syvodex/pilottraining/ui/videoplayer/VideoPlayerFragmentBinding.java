/*
 * Declares the typed holder for the fragment_video_player layout. It exposes each identified view
 * as a final field, among them three PlayerView instances, a PlayerControlView, a WebView for the
 * description, notes and transcript scroll containers and a TabLayout. It also holds three
 * bindable variables: a VideoPlayerViewModel, a UserVideoDetail item and a TabLayout. The static
 * inflate and bind factories pass R.layout.fragment_video_player to ViewDataBinding. The subclass
 * chosen for that layout supplies the views through the protected constructor and implements the
 * three setters.
 */
package com.syvodex.pilottraining.ui.videoplayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import com.google.android.material.tabs.TabLayout;
import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserVideoDetail;

public abstract class VideoPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView audioOnlyControls;

  @NonNull
  public final RadioButton audioViewAudioButton;

  @NonNull
  public final RadioGroup audioViewToggleGroup;

  @NonNull
  public final RadioButton audioViewVideoButton;

  @NonNull
  public final PlayerControlView castControls;

  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final WebView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ScrollView notesParent;

  /**
   * This is the tab view found in the layout itself. It is separate from the bindable mTabLayout,
   * which callers pass in through setTabLayout.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout notesTranscriptTablayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView relatedContentRecycler;

  @NonNull
  public final Button reviewQuizButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView transcript;

  @NonNull
  public final ScrollView transcriptParent;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ConstraintLayout videoPlayer1;

  @NonNull
  public final PlayerView videoPlayer360;

  @NonNull
  public final ConstraintLayout videoTitleHolder;

  /**
   * The three bindable variables start null and change only through the subclass setters, and each
   * getter returns the value last set.
   */
  @Bindable
  protected VideoPlayerViewModel mVm;

  @Bindable
  protected UserVideoDetail mItem;

  @Bindable
  protected TabLayout mTabLayout;

  /**
   * The views are stored exactly as given, in the subclass's slot order, with no checks made here.
   */
  protected VideoPlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView audioOnlyControls, RadioButton audioViewAudioButton,
      RadioGroup audioViewToggleGroup, RadioButton audioViewVideoButton,
      PlayerControlView castControls, Guideline centerGuide, WebView description, TextView duration,
      Guideline endGuideline, ScrollView notesParent,
      com.google.android.material.tabs.TabLayout notesTranscriptTablayout,
      androidx.recyclerview.widget.RecyclerView relatedContentRecycler, Button reviewQuizButton,
      Guideline startGuideline, ImageView thumbnail, TextView title, TextView transcript,
      ScrollView transcriptParent, PlayerView videoPlayer, ConstraintLayout videoPlayer1,
      PlayerView videoPlayer360, ConstraintLayout videoTitleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioOnlyControls = audioOnlyControls;
    this.audioViewAudioButton = audioViewAudioButton;
    this.audioViewToggleGroup = audioViewToggleGroup;
    this.audioViewVideoButton = audioViewVideoButton;
    this.castControls = castControls;
    this.centerGuide = centerGuide;
    this.description = description;
    this.duration = duration;
    this.endGuideline = endGuideline;
    this.notesParent = notesParent;
    this.notesTranscriptTablayout = notesTranscriptTablayout;
    this.relatedContentRecycler = relatedContentRecycler;
    this.reviewQuizButton = reviewQuizButton;
    this.startGuideline = startGuideline;
    this.thumbnail = thumbnail;
    this.title = title;
    this.transcript = transcript;
    this.transcriptParent = transcriptParent;
    this.videoPlayer = videoPlayer;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer360 = videoPlayer360;
    this.videoTitleHolder = videoTitleHolder;
  }

  /**
   * Abstract here: the concrete binding for the inflated layout supplies the update logic behind
   * each of the three setters.
   */
  public abstract void setVm(@Nullable VideoPlayerViewModel vm);

  public abstract void setItem(@Nullable UserVideoDetail item);

  public abstract void setTabLayout(@Nullable TabLayout tabLayout);

  @Nullable
  public VideoPlayerViewModel getVm() {
    return mVm;
  }

  @Nullable
  public UserVideoDetail getItem() {
    return mItem;
  }

  @Nullable
  public TabLayout getTabLayout() {
    return mTabLayout;
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the inflater uses root only for layout params.
    return ViewDataBinding.<VideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so no container layout params are applied, and the caller attaches the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View view) {
    // view must be the root of a fragment_video_player hierarchy, because the binding is looked up
    // from that layout id and then cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoPlayerFragmentBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
