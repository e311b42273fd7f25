/*
 * Holds direct references to the views of the audio controller layout and to the view model bound
 * to it, and offers the ways to create one from that layout. Every static inflate method ends in
 * inflateInternal with R.layout.audio_controller_layout, and bind wraps a view already inflated
 * from it. Either way the result is a concrete subclass whose constructor fills these fields.
 * Callers then pass a VideoPlayerViewModel to setVm, and getVm returns whatever is held in mVm.
 */
package com.syvodex.pilottraining.ui.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel;

public abstract class AudioControllerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout audioControlsParent;

  @NonNull
  public final TextView audioOnlyCourse;

  @NonNull
  public final TextView audioOnlyTitle;

  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final LinearLayout exoProgressLayout;

  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  /**
   * View model last passed to setVm; null until one is set, and the subclass reads it when it
   * refreshes the course and title text.
   */
  @Bindable
  protected VideoPlayerViewModel mVm;

  /**
   * Stores the child views the subclass has already located in the inflated hierarchy;
   * _localFieldCount is passed through so the base class knows how many observable objects it may
   * watch.
   */
  protected AudioControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout audioControlsParent, TextView audioOnlyCourse, TextView audioOnlyTitle,
      Guideline centerGuide, TextView exoDuration, ImageButton exoFfwd, ImageButton exoPause,
      ImageButton exoPlay, TextView exoPosition, LinearLayout exoProgressLayout,
      View exoProgressPlaceholder, ImageButton exoRew, Guideline leftGuide, Guideline rightGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioControlsParent = audioControlsParent;
    this.audioOnlyCourse = audioOnlyCourse;
    this.audioOnlyTitle = audioOnlyTitle;
    this.centerGuide = centerGuide;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgressLayout = exoProgressLayout;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRew = exoRew;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
  }

  /**
   * Implemented by the subclass, which stores the value in mVm and schedules a refresh of the
   * bound labels.
   */
  public abstract void setVm(@Nullable VideoPlayerViewModel vm);

  @Nullable
  public VideoPlayerViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new hierarchy is added to root,
   * and with false root only supplies layout parameters.
   */
  @NonNull
  public static AudioControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component instead of the default; the other inflate overloads end
   * here or in the parentless variant below.
   */
  @NonNull
  @Deprecated
  public static AudioControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioControllerBinding>inflateInternal(inflater, R.layout.audio_controller_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static AudioControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioControllerBinding>inflateInternal(inflater, R.layout.audio_controller_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from audio_controller_layout, using the default binding
   * component.
   */
  public static AudioControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding class to build for the view, and the
    // result is cast to this type.
    return (AudioControllerBinding)bind(component, view, R.layout.audio_controller_layout);
  }
}
