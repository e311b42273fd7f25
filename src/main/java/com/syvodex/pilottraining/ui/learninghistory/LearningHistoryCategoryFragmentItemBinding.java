/*
 * Gives one row of the learning-history category list access to its views and holds two bindable
 * variables: the UserCategory for the row and the UserQuiz it belongs to. Both are needed because
 * the row's score values are derived from the category together with the quiz. The static helpers
 * inflate item_history_category or bind an existing view and return the concrete subclass.
 */
package com.syvodex.pilottraining.ui.learninghistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserCategory;
import com.syvodex.pilottraining.data.model.UserQuiz;

/**
 * Exposes the row's three text views and three guidelines as final fields set once in the
 * constructor, and leaves the work of writing variable values into them to a subclass.
 */
public abstract class LearningHistoryCategoryFragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryPercent;

  @NonNull
  public final TextView categoryScore;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Category for this row; the getter returns what was last set, possibly null.
   */
  @Bindable
  protected UserCategory mItem;

  /**
   * Quiz passed along with the category so the row's ratio, score and color can be computed for
   * it.
   */
  @Bindable
  protected UserQuiz mUserQuiz;

  /**
   * Subclasses pass the views in this parameter order after locating them in the inflated row.
   */
  protected LearningHistoryCategoryFragmentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView categoryPercent, TextView categoryScore,
      TextView categoryTitle, Guideline endGuideline, Guideline middleGuideline,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryPercent = categoryPercent;
    this.categoryScore = categoryScore;
    this.categoryTitle = categoryTitle;
    this.endGuideline = endGuideline;
    this.middleGuideline = middleGuideline;
    this.startGuideline = startGuideline;
  }

  /**
   * Setting the item and setting the quiz are separate calls, and each one schedules its own
   * rebind.
   */
  public abstract void setItem(@Nullable UserCategory item);

  @Nullable
  public UserCategory getItem() {
    return mItem;
  }

  /**
   * The quiz can be set before or after the item, because the row's values are recomputed once
   * either is marked.
   */
  public abstract void setUserQuiz(@Nullable UserQuiz userQuiz);

  @Nullable
  public UserQuiz getUserQuiz() {
    return mUserQuiz;
  }

  /**
   * For use in an adapter, with the parent list as root and attachToRoot normally false.
   */
  @NonNull
  public static LearningHistoryCategoryFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearningHistoryCategoryFragmentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LearningHistoryCategoryFragmentItemBinding>inflateInternal(inflater, R.layout.item_history_category, root, attachToRoot, component);
  }

  @NonNull
  public static LearningHistoryCategoryFragmentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the caller attaches the root view.
   */
  @NonNull
  @Deprecated
  public static LearningHistoryCategoryFragmentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LearningHistoryCategoryFragmentItemBinding>inflateInternal(inflater, R.layout.item_history_category, null, false, component);
  }

  /**
   * Binds a row view that was already inflated from item_history_category, using the default
   * component.
   */
  public static LearningHistoryCategoryFragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearningHistoryCategoryFragmentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LearningHistoryCategoryFragmentItemBinding)bind(component, view, R.layout.item_history_category);
  }
}
