/*
 * Declares the typed handle for the checkride layout: a RecyclerView reference and a bindable
 * CourseViewModel slot whose setter subclasses supply. The static inflate overloads inflate
 * R.layout.fragment_checkride, and bind wraps a view already inflated from that layout. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the overloads that take
 * one.
 */
package com.syvodex.pilottraining.ui.checkride;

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

public abstract class CheckridePrepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView checkrideResource;

  /**
   * Only the subclass setter writes this; getVm just reads it, so it is null until setVm runs.
   */
  @Bindable
  protected CourseViewModel mVm;

  protected CheckridePrepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView checkrideResource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkrideResource = checkrideResource;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CheckridePrepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so both inflate paths end in inflateInternal
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckridePrepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckridePrepFragmentBinding>inflateInternal(inflater, R.layout.fragment_checkride, root, attachToRoot, component);
  }

  @NonNull
  public static CheckridePrepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckridePrepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller has to add it
    // to a view hierarchy.
    return ViewDataBinding.<CheckridePrepFragmentBinding>inflateInternal(inflater, R.layout.fragment_checkride, null, false, component);
  }

  public static CheckridePrepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckridePrepFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to come from the fragment_checkride layout.
    return (CheckridePrepFragmentBinding)bind(component, view, R.layout.fragment_checkride);
  }
}
