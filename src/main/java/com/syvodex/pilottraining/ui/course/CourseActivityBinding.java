/*
 * Holds typed references to the drawer, the learning-history list and the coordinator views of the
 * course activity layout, plus the bindable course view model. The static inflate and bind methods
 * create an instance for R.layout.activity_course. Overloads without a component pass
 * DataBindingUtil's default component, so every path ends in inflateInternal or the base bind
 * call. Subclasses implement setVm, and getVm returns whatever they stored in mVm.
 */
package com.syvodex.pilottraining.ui.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syvodex.pilottraining.R;

public abstract class CourseActivityBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout learningHistoryLayout;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Written by the subclass setVm; null until a view model is bound.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * The three views arrive already resolved from the inflated tree; _localFieldCount tells the
   * base class how many observable slots the subclass may register.
   */
  protected CourseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, LinearLayout learningHistoryLayout,
      CoordinatorLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.learningHistoryLayout = learningHistoryLayout;
    this.rootLayout = rootLayout;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseActivityBinding>inflateInternal(inflater, R.layout.activity_course, root, attachToRoot, component);
  }

  @NonNull
  public static CourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<CourseActivityBinding>inflateInternal(inflater, R.layout.activity_course, null, false, component);
  }

  public static CourseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_course layout.
    return (CourseActivityBinding)bind(component, view, R.layout.activity_course);
  }
}
