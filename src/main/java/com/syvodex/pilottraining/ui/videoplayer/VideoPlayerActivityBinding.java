/*
 * Declares the typed view holder for the activity_video_player layout. It exposes the coordinator
 * root, the toolbar and a radio group with audio and video buttons as final fields, plus one
 * bindable VideoPlayerViewModel. Callers get an instance only through the static inflate or bind
 * factories, and each of these passes R.layout.activity_video_player to ViewDataBinding. The
 * concrete subclass chosen for that layout fills the fields through the protected constructor and
 * implements setVm.
 */
package com.syvodex.pilottraining.ui.videoplayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class VideoPlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RadioButton toggleAudioButton;

  @NonNull
  public final RadioButton toggleVideoButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioGroup videoToggleGroup;

  /**
   * Written by the subclass inside setVm and only read by getVm, so it stays null until a model is
   * set.
   */
  @Bindable
  protected VideoPlayerViewModel mVm;

  /**
   * The views arrive already cast from the subclass's binding slots, and _localFieldCount tells
   * the base class how many observable slots to track.
   */
  protected VideoPlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, RadioButton toggleAudioButton, RadioButton toggleVideoButton,
      Toolbar toolbar, RadioGroup videoToggleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toggleAudioButton = toggleAudioButton;
    this.toggleVideoButton = toggleVideoButton;
    this.toolbar = toolbar;
    this.videoToggleGroup = videoToggleGroup;
  }

  public abstract void setVm(@Nullable VideoPlayerViewModel vm);

  @Nullable
  public VideoPlayerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given with attachToRoot false, the inflater still takes layout params from root
    // but does not add the view to it.
    return ViewDataBinding.<VideoPlayerActivityBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root gets no layout params from a container and the
    // caller must attach it.
    return ViewDataBinding.<VideoPlayerActivityBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  @NonNull
  public static VideoPlayerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_video_player hierarchy, because the binding
    // is resolved from that layout id.
    return (VideoPlayerActivityBinding)bind(component, view, R.layout.activity_video_player);
  }
}
