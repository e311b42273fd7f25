/*
 * Holds typed references to the drawer, coordinator and toolbar views of the activity_studybuddy
 * layout, plus a bindable CourseViewModel slot. You get an instance from the static methods.
 * inflate builds the view tree from the layout, and bind wraps a tree that already exists. Each
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one. The subclass must implement setVm, and getVm returns whatever mVm holds at the
 * time.
 */
package com.syvodex.pilottraining.ui.studybuddy;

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
import androidx.drawerlayout.widget.DrawerLayout;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class StudyBuddyActivityBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view model returned by getVm. Only a subclass assigns it, in its setVm, so it stays null
   * until that runs.
   */
  @Bindable
  protected CourseViewModel mVm;

  protected StudyBuddyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, CoordinatorLayout rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static StudyBuddyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_studybuddy and passes root and attachToRoot through unchanged. When
   * attachToRoot is true, the new tree is added to root.
   */
  @NonNull
  @Deprecated
  public static StudyBuddyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyBuddyActivityBinding>inflateInternal(inflater, R.layout.activity_studybuddy, root, attachToRoot, component);
  }

  @NonNull
  public static StudyBuddyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyBuddyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is not attached to any view group.
    return ViewDataBinding.<StudyBuddyActivityBinding>inflateInternal(inflater, R.layout.activity_studybuddy, null, false, component);
  }

  public static StudyBuddyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyBuddyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_studybuddy. The layout id goes along with the view, and the
    // result is cast to this type.
    return (StudyBuddyActivityBinding)bind(component, view, R.layout.activity_studybuddy);
  }
}
