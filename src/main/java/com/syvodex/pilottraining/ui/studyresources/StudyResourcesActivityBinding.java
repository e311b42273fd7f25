/*
 * Exposes the app bar, toolbar and FrameLayout container of the activity_study_resource layout as
 * typed fields, together with a bindable CourseViewModel. The four inflate overloads and two bind
 * overloads are the entry points. The overloads without a component argument forward to the ones
 * that take one, using DataBindingUtil's default component. setVm is abstract, so the concrete
 * subclass decides what storing a view model does. getVm simply returns mVm.
 */
package com.syvodex.pilottraining.ui.studyresources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class StudyResourcesActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appToolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backing field for getVm. It is null until the subclass's setVm assigns it.
   */
  @Bindable
  protected CourseViewModel mVm;

  protected StudyResourcesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appToolbar, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolbar = appToolbar;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static StudyResourcesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyResourcesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_study_resource. When attachToRoot is true, the tree is added to root;
    // otherwise it is returned detached.
    return ViewDataBinding.<StudyResourcesActivityBinding>inflateInternal(inflater, R.layout.activity_study_resource, root, attachToRoot, component);
  }

  @NonNull
  public static StudyResourcesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyResourcesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and false for attaching, so the caller must add the returned root view to a
    // window or container.
    return ViewDataBinding.<StudyResourcesActivityBinding>inflateInternal(inflater, R.layout.activity_study_resource, null, false, component);
  }

  public static StudyResourcesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyResourcesActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_study_resource, whose id is passed
    // alongside the view.
    return (StudyResourcesActivityBinding)bind(component, view, R.layout.activity_study_resource);
  }
}
