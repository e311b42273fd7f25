/*
 * Typed holder for the views of the flashcard quiz layout and the QuizViewModel they display. The
 * protected constructor receives each view already located and keeps it in a final field, while
 * the concrete subclass supplies those views and implements setVm. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal with R.layout.fragment_flashcard_quiz.
 * The bind overloads attach to a view of that layout that has already been inflated. Overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.syvodex.pilottraining.R;

/**
 * Abstract, so instances come from inflate or bind; the subclass FlashcardQuizFragmentBindingImpl
 * fills these fields and writes model values into the views.
 */
public abstract class FlashcardQuizFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView correctScore;

  @NonNull
  public final ConstraintLayout correctScoreCard;

  @NonNull
  public final TextView correctScoreLabel;

  @NonNull
  public final TextView flashcardLocation;

  @NonNull
  public final TextView incorrectScore;

  @NonNull
  public final ConstraintLayout incorrectScoreCard;

  @NonNull
  public final TextView incorrectScoreLabel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View popupAnchor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppBarLayout quizAppBar;

  @NonNull
  public final Button quizNextButton;

  @NonNull
  public final Button quizPreviousButton;

  @NonNull
  public final TextView quizTitle;

  @NonNull
  public final Toolbar quizToolbar;

  @NonNull
  public final ConstraintLayout scoreView;

  /**
   * Model currently bound to the layout; it stays null until setVm is called, and getVm returns
   * whatever was stored last.
   */
  @Bindable
  protected QuizViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the shown subclass passes 1, for its
   * single observed object, the view model.
   */
  protected FlashcardQuizFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBar, ImageButton closeButton, TextView correctScore,
      ConstraintLayout correctScoreCard, TextView correctScoreLabel, TextView flashcardLocation,
      TextView incorrectScore, ConstraintLayout incorrectScoreCard, TextView incorrectScoreLabel,
      LinearLayout linearLayout, ViewPager pager, View popupAnchor, ProgressBar progressBar,
      AppBarLayout quizAppBar, Button quizNextButton, Button quizPreviousButton, TextView quizTitle,
      Toolbar quizToolbar, ConstraintLayout scoreView) {
    // The parent constructor must run before the fields are assigned, because Java requires the
    // super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.correctScore = correctScore;
    this.correctScoreCard = correctScoreCard;
    this.correctScoreLabel = correctScoreLabel;
    this.flashcardLocation = flashcardLocation;
    this.incorrectScore = incorrectScore;
    this.incorrectScoreCard = incorrectScoreCard;
    this.incorrectScoreLabel = incorrectScoreLabel;
    this.linearLayout = linearLayout;
    this.pager = pager;
    this.popupAnchor = popupAnchor;
    this.progressBar = progressBar;
    this.quizAppBar = quizAppBar;
    this.quizNextButton = quizNextButton;
    this.quizPreviousButton = quizPreviousButton;
    this.quizTitle = quizTitle;
    this.quizToolbar = quizToolbar;
    this.scoreView = scoreView;
  }

  /**
   * An implementation must store the model in mVm; the shown one also starts observing the model
   * and schedules a rebind.
   */
  public abstract void setVm(@Nullable QuizViewModel vm);

  @Nullable
  public QuizViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FlashcardQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every overload inflates the same fragment_flashcard_quiz layout.
    return ViewDataBinding.<FlashcardQuizFragmentBinding>inflateInternal(inflater, R.layout.fragment_flashcard_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardQuizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FlashcardQuizFragmentBinding>inflateInternal(inflater, R.layout.fragment_flashcard_quiz, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_flashcard_quiz layout, since the layout id
   * used for the lookup is fixed.
   */
  public static FlashcardQuizFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardQuizFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind lookup is cast to this type, so the lookup must yield a
    // binding for this layout.
    return (FlashcardQuizFragmentBinding)bind(component, view, R.layout.fragment_flashcard_quiz);
  }
}
