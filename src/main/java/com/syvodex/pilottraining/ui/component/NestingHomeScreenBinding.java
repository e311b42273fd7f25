/*
 * Declares the binding for the item_nested_course_group layout. It exposes the horizontal
 * RecyclerView and the group-name TextView from that layout, and it holds two bindable variables:
 * a CourseDisplayGroup item and a NestingHomeScreenListener. A caller gets an instance from one of
 * the inflate overloads, or from bind on a view already inflated from that layout, and then calls
 * setItem and setListener. NestingHomeScreenBindingImpl implements those setters and writes the
 * item's values into the views.
 */
package com.syvodex.pilottraining.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.coursegroups.CourseDisplayGroup;

public abstract class NestingHomeScreenBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once in the constructor, so they stay valid for the
   * binding's whole life.
   */
  @NonNull
  public final RecyclerView coursesGroupHorizontal;

  @NonNull
  public final TextView itemCourseGroupName;

  /**
   * Read back through getItem; only the subclass setter writes it.
   */
  @Bindable
  protected CourseDisplayGroup mItem;

  @Bindable
  protected NestingHomeScreenListener mListener;

  /**
   * Receives the views the subclass already located in the inflated hierarchy; _localFieldCount
   * tells the ViewDataBinding base how many observable fields it must track.
   */
  protected NestingHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView coursesGroupHorizontal, TextView itemCourseGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesGroupHorizontal = coursesGroupHorizontal;
    this.itemCourseGroupName = itemCourseGroupName;
  }

  public abstract void setItem(@Nullable CourseDisplayGroup Item);

  @Nullable
  public CourseDisplayGroup getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable NestingHomeScreenListener Listener);

  @Nullable
  public NestingHomeScreenListener getListener() {
    return mListener;
  }

  @NonNull
  public static NestingHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component installed app-wide through
    // DataBindingUtil also applies to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NestingHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NestingHomeScreenBinding>inflateInternal(inflater, R.layout.item_nested_course_group, root, attachToRoot, component);
  }

  @NonNull
  public static NestingHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NestingHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<NestingHomeScreenBinding>inflateInternal(inflater, R.layout.item_nested_course_group, null, false, component);
  }

  public static NestingHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NestingHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for this view; the cast holds only when
    // the view came from item_nested_course_group.
    return (NestingHomeScreenBinding)bind(component, view, R.layout.item_nested_course_group);
  }
}
