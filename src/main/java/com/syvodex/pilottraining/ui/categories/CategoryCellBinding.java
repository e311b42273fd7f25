/*
 * Holds references to the views of one category row, the item_category layout, plus the category
 * and the view model bound to it. The static inflate and bind methods create or wrap a concrete
 * subclass for that layout, and its constructor fills the view fields. Callers give the row its
 * data through setItem and setVm; the getters return what was last stored, and the subclass
 * decides which of the two changes the shown text.
 */
package com.syvodex.pilottraining.ui.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserCategory;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class CategoryCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryQuestions;

  @NonNull
  public final ConstraintLayout categoryRow;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final CheckBox checkBox;

  /**
   * View model last passed to setVm; null until one is set.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * Category last passed to setItem; the subclass builds the title and the question count from it.
   */
  @Bindable
  protected UserCategory mItem;

  /**
   * Stores the row's located child views; _localFieldCount is passed through to the base class.
   */
  protected CategoryCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryQuestions, ConstraintLayout categoryRow, TextView categoryTitle,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryQuestions = categoryQuestions;
    this.categoryRow = categoryRow;
    this.categoryTitle = categoryTitle;
    this.checkBox = checkBox;
  }

  /**
   * Left to the subclass, which decides whether setting this triggers a refresh.
   */
  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the subclass, which stores the category and schedules new text for the row.
   */
  public abstract void setItem(@Nullable UserCategory item);

  @Nullable
  public UserCategory getItem() {
    return mItem;
  }

  /**
   * Passing a parent with attachToRoot false gives the row the parent's layout parameters without
   * adding it to that parent.
   */
  @NonNull
  public static CategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryCellBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static CategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryCellBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  /**
   * Wraps a row view already inflated from item_category, using the default binding component.
   */
  public static CategoryCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryCellBinding)bind(component, view, R.layout.item_category);
  }
}
