/*
 * Declares the typed binding for the activity_exo layout: it exposes the container FrameLayout and
 * the PlayerView as final fields, holds the bindable view model, and offers inflate and bind entry
 * points that all lead to ViewDataBinding with R.layout.activity_exo. A subclass supplies setVm
 * and the binding logic.
 */
package com.syvodex.pilottraining.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.exoactivity.ExoActivityViewModel;

public abstract class ExoActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityExoContainer;

  @NonNull
  public final PlayerView audioMiniControls;

  /**
   * Read by getVm and written by the subclass's setVm; it may be null, which is why getVm is
   * marked Nullable.
   */
  @Bindable
  protected ExoActivityViewModel mVm;

  /**
   * The two views are stored as given; _localFieldCount tells the base class how many observed
   * objects the subclass will track.
   */
  protected ExoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityExoContainer, PlayerView audioMiniControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityExoContainer = activityExoContainer;
    this.audioMiniControls = audioMiniControls;
  }

  public abstract void setVm(@Nullable ExoActivityViewModel vm);

  @Nullable
  public ExoActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ExoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is intended for internal Android library use only. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ExoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExoActivityBinding>inflateInternal(inflater, R.layout.activity_exo, root, attachToRoot, component);
  }

  @NonNull
  public static ExoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is intended for internal Android library use only. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ExoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root to the
    // hierarchy itself.
    return ViewDataBinding.<ExoActivityBinding>inflateInternal(inflater, R.layout.activity_exo, null, false, component);
  }

  @NonNull
  public static ExoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is intended for internal Android library use only. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ExoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_exo layout, since the layout id decides
    // which binding type is produced before the cast.
    return (ExoActivityBinding) bind(component, view, R.layout.activity_exo);
  }
}
