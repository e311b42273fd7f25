/*
 * Declares the typed holder for the fragment_course_group layout. It exposes two RecyclerViews,
 * one for all course groups and one for purchased ones, a filter button, and a bindable
 * CourseGroupViewModel slot. The static inflate and bind methods pass the layout id to
 * ViewDataBinding. The versions without a component fall back to DataBindingUtil's default
 * component. The subclass supplies setVm and the view updates.
 */
package com.syvodex.pilottraining.ui.coursegroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;

public abstract class CoursesFragmentBinding extends ViewDataBinding {
  public final RecyclerView coursesList;

  public final RecyclerView coursesListPurchased;

  public final Button filterButton;

  /**
   * The model this layout reads from; it is null until setVm runs, and getVm returns it unchanged.
   */
  @Bindable
  protected CourseGroupViewModel mVm;

  /**
   * Only these three views become public fields. The layout's root and the container whose
   * visibility follows the model stay private in the subclass.
   */
  protected CoursesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView coursesList, RecyclerView coursesListPurchased, Button filterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesList = coursesList;
    this.coursesListPurchased = coursesListPurchased;
    this.filterButton = filterButton;
  }

  /**
   * Abstract so the subclass can register the model for change events and schedule a rebind when
   * it is replaced.
   */
  public abstract void setVm(CourseGroupViewModel vm);

  public CourseGroupViewModel getVm() {
    return mVm;
  }

  public static CoursesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoursesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Fixes the layout id, so any binding of this type was built from fragment_course_group.
    return ViewDataBinding.<CoursesFragmentBinding>inflateInternal(inflater, R.layout.fragment_course_group, root, attachToRoot, component);
  }

  public static CoursesFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoursesFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<CoursesFragmentBinding>inflateInternal(inflater, R.layout.fragment_course_group, null, false, component);
  }

  public static CoursesFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoursesFragmentBinding bind(View view, Object component) {
    // Wraps an already inflated fragment_course_group view without inflating again.
    return (CoursesFragmentBinding)bind(component, view, R.layout.fragment_course_group);
  }
}
