/*
 * Gives typed access to the root CoordinatorLayout and the Toolbar of the activity_user_guide
 * layout, and carries the UserGuideViewModel variable for it. Instances come from the inflate
 * overloads, which create that layout, or from the bind overloads, which wrap an existing view.
 * The view model is stored through the abstract setVm and read back through getVm.
 */
package com.syvodex.pilottraining.ui.userguide;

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

public abstract class UserGuideActivityBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setVm stores a model; the concrete subclass writes it directly.
   */
  @Bindable
  protected UserGuideViewModel mVm;

  /**
   * Stores the two views the subclass found; _localFieldCount is the number of observable fields
   * ViewDataBinding tracks for change callbacks.
   */
  protected UserGuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable UserGuideViewModel vm);

  @Nullable
  public UserGuideViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component; with attachToRoot false, root may be null or serve only to provide
   * layout parameters.
   */
  @NonNull
  public static UserGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserGuideActivityBinding>inflateInternal(inflater, R.layout.activity_user_guide, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and the caller must place getRoot() into the
   * activity.
   */
  @NonNull
  public static UserGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserGuideActivityBinding>inflateInternal(inflater, R.layout.activity_user_guide, null, false, component);
  }

  public static UserGuideActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for activity_user_guide, so the view should be the
   * root of that layout.
   */
  @Deprecated
  public static UserGuideActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserGuideActivityBinding)bind(component, view, R.layout.activity_user_guide);
  }
}
