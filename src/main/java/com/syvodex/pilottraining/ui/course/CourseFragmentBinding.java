/*
 * Exposes typed references to the app bar, toolbar, tab row, pager, progress bar and its container
 * from the course fragment layout, together with the bindable course view model. The static
 * inflate and bind methods build an instance for R.layout.fragment_course. Overloads without a
 * component pass DataBindingUtil's default one. Subclasses implement setVm and decide how the
 * model drives the views; getVm returns the last value they stored.
 */
package com.syvodex.pilottraining.ui.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syvodex.pilottraining.R;

public abstract class CourseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager coursePager;

  @NonNull
  public final TabLayout gamesTabLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The Impl classes set this container's visibility from the view model's loading state, rather
   * than the progress bar's own.
   */
  @NonNull
  public final RelativeLayout progressBarContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setVm runs; with null, the Impl classes treat loading as false and hide the
   * container.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * Views arrive resolved from the inflated tree; _localFieldCount is the number of observable
   * slots the subclass may register.
   */
  protected CourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ViewPager coursePager, TabLayout gamesTabLayout,
      ProgressBar progressBar, RelativeLayout progressBarContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coursePager = coursePager;
    this.gamesTabLayout = gamesTabLayout;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseFragmentBinding>inflateInternal(inflater, R.layout.fragment_course, root, attachToRoot, component);
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent; the caller must add getRoot() to a container.
    return ViewDataBinding.<CourseFragmentBinding>inflateInternal(inflater, R.layout.fragment_course, null, false, component);
  }

  public static CourseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_course layout.
    return (CourseFragmentBinding)bind(component, view, R.layout.fragment_course);
  }
}
