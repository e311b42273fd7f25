package com.syvodex.pilottraining.ui.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syvodex.pilottraining.R;

/**
 * Binding for the fragment_quiz_results layout. Each view field is final and is assigned once in
 * the constructor, so a field always refers to the view inflated with this binding.
 */
public abstract class QuizResultsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button newStudySessionButton;

  @NonNull
  public final TextView quizTitle;

  @NonNull
  public final Toolbar quizToolbar;

  @NonNull
  public final Button reviewAllQuestions;

  @NonNull
  public final Button reviewIncorrectQuestionButton;

  @NonNull
  public final ProgressBar scoreDial;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final TextView scorePercent;

  /**
   * Stays null until setVm is called, so anything that reads it must handle null.
   */
  @Bindable
  protected QuizViewModel mVm;

  protected QuizResultsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button closeButton, Button newStudySessionButton, TextView quizTitle,
      Toolbar quizToolbar, Button reviewAllQuestions, Button reviewIncorrectQuestionButton,
      ProgressBar scoreDial, RelativeLayout scoreLayout, TextView scorePercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.newStudySessionButton = newStudySessionButton;
    this.quizTitle = quizTitle;
    this.quizToolbar = quizToolbar;
    this.reviewAllQuestions = reviewAllQuestions;
    this.reviewIncorrectQuestionButton = reviewIncorrectQuestionButton;
    this.scoreDial = scoreDial;
    this.scoreLayout = scoreLayout;
    this.scorePercent = scorePercent;
  }

  /**
   * An implementation must register the model for change callbacks and schedule a rebind, not just
   * store it.
   */
  public abstract void setVm(@Nullable QuizViewModel vm);

  @Nullable
  public QuizViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static QuizResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent; this is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizResultsFragmentBinding>inflateInternal(inflater, R.layout.fragment_quiz_results, root, attachToRoot, component);
  }

  @NonNull
  public static QuizResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left detached and the caller
    // must add it.
    return ViewDataBinding.<QuizResultsFragmentBinding>inflateInternal(inflater, R.layout.fragment_quiz_results, null, false, component);
  }

  public static QuizResultsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizResultsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_quiz_results inflation, or the cast to this type
    // does not hold.
    return (QuizResultsFragmentBinding)bind(component, view, R.layout.fragment_quiz_results);
  }
}
