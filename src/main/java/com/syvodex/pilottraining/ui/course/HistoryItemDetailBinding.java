/*
 * Declares the typed view holder for the item_history_detail layout. It exposes public final
 * references to the row's labels, buttons, progress bar, guidelines and button container, plus the
 * two layout variables vm and item. HistoryItemDetailBindingImpl supplies the abstract setters and
 * the view lookup. Callers either inflate the layout through one of the static inflate overloads
 * or wrap an existing view with bind. They then set vm and item so the binding can push values
 * into the views. The getters return whatever the last setter call stored, which may be null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserQuiz;

public abstract class HistoryItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView completedOn;

  @NonNull
  public final TextView correct;

  @NonNull
  public final ImageButton deleteImageButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout extraButtons;

  @NonNull
  public final TextView inProgressLabel;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelQuestionCount;

  @NonNull
  public final ProgressBar learningHistoryProgress;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ImageView orangeIndicator;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final TextView score;

  @NonNull
  public final Button seeCategoriesButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Button startNewSessionButton;

  @NonNull
  public final TextView textFlashcardMode;

  @NonNull
  public final TextView textStudySessionType;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Holds the view model the layout reads from; only the subclass's setVm writes it, so getVm
   * returns null until a view model is supplied.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * Holds the quiz row shown by this item; like mVm it stays null until setItem is called.
   */
  @Bindable
  protected UserQuiz mItem;

  /**
   * Takes views the subclass has already pulled out of the inflated hierarchy; _localFieldCount is
   * the number of observable variables the base class tracks, and the subclass passes 1 for vm.
   */
  protected HistoryItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, TextView completedOn, TextView correct, ImageButton deleteImageButton,
      Guideline endGuideline, ConstraintLayout extraButtons, TextView inProgressLabel, TextView labelDate,
      TextView labelQuestionCount, ProgressBar learningHistoryProgress, Guideline middleGuideline,
      ImageView orangeIndicator, Button reviewButton, TextView score, Button seeCategoriesButton,
      Guideline startGuideline, Button startNewSessionButton, TextView textFlashcardMode,
      TextView textStudySessionType, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.completedOn = completedOn;
    this.correct = correct;
    this.deleteImageButton = deleteImageButton;
    this.endGuideline = endGuideline;
    this.extraButtons = extraButtons;
    this.inProgressLabel = inProgressLabel;
    this.labelDate = labelDate;
    this.labelQuestionCount = labelQuestionCount;
    this.learningHistoryProgress = learningHistoryProgress;
    this.middleGuideline = middleGuideline;
    this.orangeIndicator = orangeIndicator;
    this.reviewButton = reviewButton;
    this.score = score;
    this.seeCategoriesButton = seeCategoriesButton;
    this.startGuideline = startGuideline;
    this.startNewSessionButton = startNewSessionButton;
    this.textFlashcardMode = textFlashcardMode;
    this.textStudySessionType = textStudySessionType;
    this.topGuideline = topGuideline;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable UserQuiz item);

  @Nullable
  public UserQuiz getItem() {
    return mItem;
  }

  @NonNull
  public static HistoryItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, then defers to the two-argument overload, which inflates
    // with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent lets the inflater apply that parent's layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; inflateInternal inflates item_history_detail and returns the
    // binding attached to its root.
    return ViewDataBinding.<HistoryItemDetailBinding>inflateInternal(inflater, R.layout.item_history_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HistoryItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistoryItemDetailBinding>inflateInternal(inflater, R.layout.item_history_detail, null, false, component);
  }

  public static HistoryItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class pick the binding type registered for that layout.
    return (HistoryItemDetailBinding)bind(component, view, R.layout.item_history_detail);
  }
}
