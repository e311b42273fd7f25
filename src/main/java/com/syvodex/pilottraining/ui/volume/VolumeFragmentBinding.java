/*
 * Declares the typed binding for the fragment_volume layout, exposing its RecyclerView and the
 * bindable VolumeViewModel. The static inflate and bind overloads all pass through ViewDataBinding
 * with that one layout resource. A subclass supplies setVm and the code that pushes model data
 * into the list.
 */
package com.syvodex.pilottraining.ui.volume;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;

public abstract class VolumeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView videos;

  /**
   * Model read by the subclass when it binds; null until setVm is called.
   */
  @Bindable
  protected VolumeViewModel mVm;

  /**
   * The RecyclerView arrives from the views the subclass maps; _localFieldCount sets how many
   * observable objects may be registered.
   */
  protected VolumeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView videos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videos = videos;
  }

  @Nullable
  public VolumeViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable VolumeViewModel vm);

  @NonNull
  public static VolumeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only contributes layout parameters; the deprecated
    // component argument lets a caller pass its own binding component.
    return ViewDataBinding.<VolumeFragmentBinding>inflateInternal(inflater, R.layout.fragment_volume, root, attachToRoot, component);
  }

  @NonNull
  public static VolumeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VolumeFragmentBinding>inflateInternal(inflater, R.layout.fragment_volume, null, false, component);
  }

  public static VolumeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VolumeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from fragment_volume and casts
    // it to this type.
    return (VolumeFragmentBinding)bind(component, view, R.layout.fragment_volume);
  }
}
