/*
 * Declares the view-holder type for the mini audio player layout. It keeps final references to the
 * layout's views and holds the bound ExoActivityViewModel in mVm. Static inflate and bind helpers
 * create or wrap an instance for R.layout.mini_audio_layout. A concrete subclass fills the view
 * fields through the protected constructor and implements setVm, which stores the view model.
 */
package com.syvodex.pilottraining.ui.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel;

public abstract class MiniAudioBinding extends ViewDataBinding {
  public final TextView exoDuration;

  public final ImageButton exoPause;

  public final ImageButton exoPlay;

  public final TextView exoPosition;

  public final TextView exoSlash;

  public final ImageButton exoStop;

  public final Guideline leftGuide;

  public final ConstraintLayout miniAudioParent;

  public final TextView miniAudioTitle;

  public final View miniStopDivider;

  public final Guideline rightCenterGuide;

  public final Guideline rightmostGuide;

  @Bindable
  protected ExoActivityViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register;
   * each view argument is stored as given.
   */
  protected MiniAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exoDuration, ImageButton exoPause, ImageButton exoPlay, TextView exoPosition,
      TextView exoSlash, ImageButton exoStop, Guideline leftGuide, ConstraintLayout miniAudioParent,
      TextView miniAudioTitle, View miniStopDivider, Guideline rightCenterGuide,
      Guideline rightmostGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoSlash = exoSlash;
    this.exoStop = exoStop;
    this.leftGuide = leftGuide;
    this.miniAudioParent = miniAudioParent;
    this.miniAudioTitle = miniAudioTitle;
    this.miniStopDivider = miniStopDivider;
    this.rightCenterGuide = rightCenterGuide;
    this.rightmostGuide = rightmostGuide;
  }

  public abstract void setVm(@Nullable ExoActivityViewModel vm);

  @Nullable
  public ExoActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MiniAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component when none is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static MiniAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root view; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<MiniAudioBinding>inflateInternal(inflater, R.layout.mini_audio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MiniAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root view is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static MiniAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MiniAudioBinding>inflateInternal(inflater, R.layout.mini_audio_layout, null, false, component);
  }

  @NonNull
  public static MiniAudioBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static MiniAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type for that layout, and the cast expects the view to
    // come from mini_audio_layout.
    return (MiniAudioBinding)bind(component, view, R.layout.mini_audio_layout);
  }
}
