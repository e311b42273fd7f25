/*
 * Declares the binding for the item_course layout, holding the course thumbnail, title and
 * selection-indicator views plus a bindable course model and click listener. CourseItemBindingImpl
 * supplies the setters that mark these values dirty and push them into the views. Callers get an
 * instance from inflate, which builds the views from item_course, or from bind, which attaches to
 * a view already inflated from that layout.
 */
package com.syvodex.pilottraining;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.ui.navdrawer.NavDrawerCourse;
import com.syvodex.pilottraining.ui.navdrawer.NavDrawerFragment;

public abstract class CourseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView courseThumbnail;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final View selectedIndicator;

  @Bindable
  protected NavDrawerCourse mModel;

  @Bindable
  protected NavDrawerFragment.NavDrawerCourseClickListener mListener;

  /**
   * The three view references arrive already resolved from the inflated layout and stay fixed for
   * the life of the binding.
   */
  protected CourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView courseThumbnail, TextView courseTitle, View selectedIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseThumbnail = courseThumbnail;
    this.courseTitle = courseTitle;
    this.selectedIndicator = selectedIndicator;
  }

  public abstract void setModel(@Nullable NavDrawerCourse model);

  /**
   * Returns the value last passed to setModel, even when the views have not yet been refreshed
   * from it.
   */
  @Nullable
  public NavDrawerCourse getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable NavDrawerFragment.NavDrawerCourseClickListener listener);

  @Nullable
  public NavDrawerFragment.NavDrawerCourseClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form takes the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseItemBinding>inflateInternal(inflater, R.layout.item_course, root, attachToRoot, component);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CourseItemBinding>inflateInternal(inflater, R.layout.item_course, null, false, component);
  }

  public static CourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_course layout, the layout id passed along with
    // it.
    return (CourseItemBinding)bind(component, view, R.layout.item_course);
  }
}
