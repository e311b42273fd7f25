/*
 * Declares the typed binding for the item_study_session_type layout, with five view references set
 * once in the constructor and two bindable variables: a CourseViewModel and one of its
 * StudySessionTypeItem entries. Static inflate and bind factories create instances. The setters
 * are abstract, so the concrete subclass decides how assigning vm or item schedules a rebind,
 * while the getters return the last value stored.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class StudySessionTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView altLockImage;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout specifcCategories;

  @NonNull
  public final TextView title;

  @Bindable
  protected CourseViewModel mVm;

  @Bindable
  protected CourseViewModel.StudySessionTypeItem mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass registers, and the views come
   * from the subclass's mapped bindings array.
   */
  protected StudySessionTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView altLockImage, CheckBox checkBox, TextView description,
      ConstraintLayout specifcCategories, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.altLockImage = altLockImage;
    this.checkBox = checkBox;
    this.description = description;
    this.specifcCategories = specifcCategories;
    this.title = title;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable CourseViewModel.StudySessionTypeItem item);

  @Nullable
  public CourseViewModel.StudySessionTypeItem getItem() {
    return mItem;
  }

  /**
   * Inflates with the default DataBindingComponent; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static StudySessionTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudySessionTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudySessionTypeItemBinding>inflateInternal(inflater, R.layout.item_study_session_type, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static StudySessionTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudySessionTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudySessionTypeItemBinding>inflateInternal(inflater, R.layout.item_study_session_type, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_study_session_type, and the cast relies on that view
   * carrying this layout.
   */
  public static StudySessionTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudySessionTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StudySessionTypeItemBinding)bind(component, view, R.layout.item_study_session_type);
  }
}
