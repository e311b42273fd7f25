/*
 * Gives the review quiz screen typed access to its title and start button, plus a slot for the
 * CourseViewModel it uses. Instances come from inflating R.layout.fragment_review_quiz or from
 * binding a view already inflated from it, with the short overloads adding the default binding
 * component. The screen then passes its model to setVm and can read it back through getVm.
 */
package com.syvodex.pilottraining.ui.reviewquiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

/**
 * Typed view holder for R.layout.fragment_review_quiz: the review quiz title and its start button.
 */
public abstract class ReviewQuizFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView reviewQuizTitle;

  @NonNull
  public final Button startReviewQuizButton;

  @Bindable
  protected CourseViewModel mVm;

  /**
   * The title comes before the button here, and the subclass must pass the views in this order.
   */
  protected ReviewQuizFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView reviewQuizTitle,
      Button startReviewQuizButton) {
    // _localFieldCount sizes the base class's table of objects the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewQuizTitle = reviewQuizTitle;
    this.startReviewQuizButton = startReviewQuizButton;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ReviewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent right
    // away.
    return ViewDataBinding.<ReviewQuizFragmentBinding>inflateInternal(inflater, R.layout.fragment_review_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated layout is detached and has no layout parameters yet.
    return ViewDataBinding.<ReviewQuizFragmentBinding>inflateInternal(inflater, R.layout.fragment_review_quiz, null, false, component);
  }

  public static ReviewQuizFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewQuizFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_review_quiz.
    return (ReviewQuizFragmentBinding)bind(component, view, R.layout.fragment_review_quiz);
  }
}
