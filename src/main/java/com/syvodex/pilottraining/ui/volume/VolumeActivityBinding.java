/*
 * Declares the typed binding for the activity_volume layout. It holds direct references to the
 * root coordinator layout and the toolbar, plus the bindable view model. Its static inflate and
 * bind entry points all resolve to the same layout resource. A subclass implements setVm and the
 * rebinding logic, so callers inflate or bind first and then assign a model through setVm.
 */
package com.syvodex.pilottraining.ui.volume;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class VolumeActivityBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Current model: a subclass writes it in setVm and getVm returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  protected VolumeViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots a subclass may register; the
   * two views come from the array of views the subclass maps from the inflated tree.
   */
  protected VolumeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Nullable
  public VolumeViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable VolumeViewModel vm);

  @NonNull
  public static VolumeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_volume and returns the binding attached to it;
    // with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<VolumeActivityBinding>inflateInternal(inflater, R.layout.activity_volume, root, attachToRoot, component);
  }

  @NonNull
  public static VolumeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VolumeActivityBinding>inflateInternal(inflater, R.layout.activity_volume, null, false, component);
  }

  public static VolumeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VolumeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_volume and casts the result to this type.
    return (VolumeActivityBinding)bind(component, view, R.layout.activity_volume);
  }
}
