/*
 * Binds the activity_figure layout to a FigureViewModel held in the protected mVm field, which the
 * concrete subclass fills through setVm. Every inflate and bind overload ends in a variant that
 * takes a binding component. The shorter overloads pass DataBindingUtil.getDefaultComponent(), and
 * the base-class result is cast back to this type.
 */
package com.syvodex.pilottraining.ui.figures;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class FigureActivityBinding extends ViewDataBinding {
  @Bindable
  protected FigureViewModel mVm;

  protected FigureActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding; getVm returns whatever the last call stored, or null
   * before any call.
   */
  public abstract void setVm(@Nullable FigureViewModel Vm);

  @Nullable
  public FigureViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FigureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that have no component of their own use
    // this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FigureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FigureActivityBinding)inflateInternal(inflater, R.layout.activity_figure, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FigureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FigureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a view hierarchy itself.
    return (FigureActivityBinding)inflateInternal(inflater, R.layout.activity_figure, null, false, bindingComponent);
  }

  public static FigureActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FigureActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from activity_figure, since the layout id passed here is
    // fixed.
    return (FigureActivityBinding)bind(bindingComponent, view, R.layout.activity_figure);
  }
}
