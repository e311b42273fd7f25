/*
 * Declares the data-binding contract for the item_history layout: each view with an id is exposed
 * as a final field, and two bindable variables are held, a UserQuiz item and a CourseViewModel vm.
 * The static inflate and bind overloads route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_history. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The variable setters are abstract, and
 * HistoryItemBindingImpl supplies the behaviour that marks bindings dirty and schedules a rebind.
 */
package com.syvodex.pilottraining.ui.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserQuiz;

/**
 * Abstract so that layout-specific rebinding logic lives in the subclass while callers depend only
 * on these view fields and setters.
 */
public abstract class HistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView completedOn;

  @NonNull
  public final TextView correct;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageButton imageButtonLearningHistory;

  @NonNull
  public final TextView inProgressLabel;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelQuestionCount;

  @NonNull
  public final ProgressBar learningHistoryCircleProgress1;

  @NonNull
  public final View line;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ImageView orangeIndicator;

  @NonNull
  public final Button resumeButton;

  @NonNull
  public final TextView score;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textFlashcardMode;

  @NonNull
  public final TextView textStudySessionType;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline twothirdsGuideline;

  /**
   * Backing field for the item variable; it is written by the subclass setter and read back
   * through getItem().
   */
  @Bindable
  protected UserQuiz mItem;

  /**
   * Backing field for the vm variable; the subclass registers it for change notifications when it
   * is set.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * The _localFieldCount argument tells ViewDataBinding how many observable variables the subclass
   * tracks; the view arguments arrive already resolved from the inflated layout and are stored
   * unchanged.
   */
  protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, TextView completedOn, TextView correct, Guideline endGuideline,
      ImageButton imageButtonLearningHistory, TextView inProgressLabel, TextView labelDate,
      TextView labelQuestionCount, ProgressBar learningHistoryCircleProgress1, View line,
      Guideline middleGuideline, ImageView orangeIndicator, Button resumeButton, TextView score,
      Guideline startGuideline, TextView textFlashcardMode, TextView textStudySessionType,
      Guideline topGuideline, Guideline twothirdsGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.completedOn = completedOn;
    this.correct = correct;
    this.endGuideline = endGuideline;
    this.imageButtonLearningHistory = imageButtonLearningHistory;
    this.inProgressLabel = inProgressLabel;
    this.labelDate = labelDate;
    this.labelQuestionCount = labelQuestionCount;
    this.learningHistoryCircleProgress1 = learningHistoryCircleProgress1;
    this.line = line;
    this.middleGuideline = middleGuideline;
    this.orangeIndicator = orangeIndicator;
    this.resumeButton = resumeButton;
    this.score = score;
    this.startGuideline = startGuideline;
    this.textFlashcardMode = textFlashcardMode;
    this.textStudySessionType = textStudySessionType;
    this.topGuideline = topGuideline;
    this.twothirdsGuideline = twothirdsGuideline;
  }

  /**
   * Setting the item only records it and schedules a rebind; the views change later, when bindings
   * execute.
   */
  public abstract void setItem(@Nullable UserQuiz Item);

  @Nullable
  public UserQuiz getItem() {
    return mItem;
  }

  /**
   * Takes a nullable view model; the subclass registers it so that its change notifications
   * trigger a rebind.
   */
  public abstract void setVm(@Nullable CourseViewModel Vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component, so any component configured globally through
   * DataBindingUtil applies here.
   */
  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates item_history and returns its binding, attaching it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<HistoryItemBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with a null parent, so the root view gets no layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passing a null parent with attachToRoot false means the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<HistoryItemBinding>inflateInternal(inflater, R.layout.item_history, null, false, _bindingComponent);
  }

  /**
   * Wraps an already inflated item_history view instead of inflating a new one.
   */
  @NonNull
  public static HistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on the view coming from item_history; a view from another layout does not
    // produce this binding type.
    return (HistoryItemBinding)bind(_bindingComponent, view, R.layout.item_history);
  }
}
