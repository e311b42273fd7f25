/*
 * Declares the typed view holder for the fragment_quiz_new_quiz layout. It keeps one final field
 * for each view it exposes, plus the QuizViewModel that the layout binds to. Callers get an
 * instance through the static inflate or bind methods. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the overloads that take one, and those pass
 * this layout's resource to ViewDataBinding. A subclass supplies setVm and the binding work, and
 * getVm returns whatever setVm last stored.
 */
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

public abstract class QuizNewQuizFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button correctQuestionsButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button incorrectQuestionButton;

  @NonNull
  public final Button markedQuestionButton;

  @NonNull
  public final TextView quizTitle;

  @NonNull
  public final Toolbar quizToolbar;

  @NonNull
  public final Button retrySessionButton;

  @NonNull
  public final ProgressBar scoreDial;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final TextView scorePercent;

  /**
   * Null until setVm runs. The subclass writes it there and then announces the change by property
   * id.
   */
  @Bindable
  protected QuizViewModel mVm;

  /**
   * Stores the views that the subclass has already resolved, unchanged. _localFieldCount tells
   * ViewDataBinding how many observable objects this binding may track.
   */
  protected QuizNewQuizFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button closeButton, Button correctQuestionsButton,
      TextView descriptionText, Button incorrectQuestionButton, Button markedQuestionButton,
      TextView quizTitle, Toolbar quizToolbar, Button retrySessionButton, ProgressBar scoreDial,
      RelativeLayout scoreLayout, TextView scorePercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.correctQuestionsButton = correctQuestionsButton;
    this.descriptionText = descriptionText;
    this.incorrectQuestionButton = incorrectQuestionButton;
    this.markedQuestionButton = markedQuestionButton;
    this.quizTitle = quizTitle;
    this.quizToolbar = quizToolbar;
    this.retrySessionButton = retrySessionButton;
    this.scoreDial = scoreDial;
    this.scoreLayout = scoreLayout;
    this.scorePercent = scorePercent;
  }

  /**
   * The subclass in this package stores the model, starts observing it and queues a rebind.
   */
  public abstract void setVm(@Nullable QuizViewModel vm);

  @Nullable
  public QuizViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with the given parent and attach choice, using the default binding component.
   */
  @NonNull
  public static QuizNewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation of fragment_quiz_new_quiz through ViewDataBinding and types the
   * result as this binding.
   */
  @NonNull
  @Deprecated
  public static QuizNewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizNewQuizFragmentBinding>inflateInternal(inflater, R.layout.fragment_quiz_new_quiz, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload that takes a component.
   */
  @NonNull
  public static QuizNewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizNewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizNewQuizFragmentBinding>inflateInternal(inflater, R.layout.fragment_quiz_new_quiz, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static QuizNewQuizFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view came from fragment_quiz_new_quiz. The layout id is passed so
   * ViewDataBinding can build the matching binding.
   */
  @Deprecated
  public static QuizNewQuizFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuizNewQuizFragmentBinding)bind(component, view, R.layout.fragment_quiz_new_quiz);
  }
}
