/*
 * Abstract binding for the fragment_maneuver layout. It exposes the layout's RecyclerView as
 * maneuver and keeps a CourseViewModel in mVm, whose setter a subclass must supply. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_maneuver, and every bind
 * overload wraps a view that is already inflated; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.syvodex.pilottraining.ui.maneuver;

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
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class ManeuverFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView maneuver;

  /**
   * Protected so that the subclass's setVm can store the model; getVm returns this field as it is,
   * so it is null until setVm runs.
   */
  @Bindable
  protected CourseViewModel mVm;

  protected ManeuverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView maneuver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maneuver = maneuver;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ManeuverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so the view is inflated
    // into root and attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManeuverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManeuverFragmentBinding>inflateInternal(inflater, R.layout.fragment_maneuver, root, attachToRoot, component);
  }

  @NonNull
  public static ManeuverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManeuverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated view is returned detached, and no
    // layout params are taken from a container.
    return ViewDataBinding.<ManeuverFragmentBinding>inflateInternal(inflater, R.layout.fragment_maneuver, null, false, component);
  }

  public static ManeuverFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManeuverFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.fragment_maneuver on the given view and casts the result
    // to this type.
    return (ManeuverFragmentBinding)bind(component, view, R.layout.fragment_maneuver);
  }
}
