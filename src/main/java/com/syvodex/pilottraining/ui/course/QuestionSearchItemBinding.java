/*
 * Holds the views of a question search row and three bindable inputs: a question item, the course
 * model and a position. Subclasses implement the setters and decide how each input reaches the
 * views. The static inflate and bind methods create instances for the item_question_search layout,
 * and the shorter overloads pass the default binding component.
 */
package com.syvodex.pilottraining.ui.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserQuizQuestion;

public abstract class QuestionSearchItemBinding extends ViewDataBinding {
  @Bindable
  protected UserQuizQuestion mItem;

  @Bindable
  protected CourseViewModel mVm;

  @Bindable
  protected int mPosition;

  public final View divider;

  public final Guideline endGuideline;

  public final ConstraintLayout questionSearchItem;

  public final CheckBox selectedIndicator;

  public final Guideline startGuideline;

  public final TextView text;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass uses; the views
   * arrive in the order the fields are declared.
   */
  protected QuestionSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline endGuideline, ConstraintLayout questionSearchItem,
      CheckBox selectedIndicator, Guideline startGuideline, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.questionSearchItem = questionSearchItem;
    this.selectedIndicator = selectedIndicator;
    this.startGuideline = startGuideline;
    this.text = text;
  }

  /**
   * Whether a new item triggers a rebind is left to the subclass.
   */
  public abstract void setItem(@Nullable UserQuizQuestion item);

  @Nullable
  public UserQuizQuestion getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static QuestionSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters and the row is not
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object; otherwise behaves like
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static QuestionSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<QuestionSearchItemBinding>inflateInternal(inflater, R.layout.item_question_search, parent, attachToParent, component);
  }

  @NonNull
  public static QuestionSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object; otherwise behaves like
   * {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static QuestionSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<QuestionSearchItemBinding>inflateInternal(inflater, R.layout.item_question_search, null, false, component);
  }

  @NonNull
  public static QuestionSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object; otherwise behaves like
   * {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static QuestionSearchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an item_question_search layout.
    return (QuestionSearchItemBinding)bind(component, view, R.layout.item_question_search);
  }
}
