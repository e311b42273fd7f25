/*
 * Holds typed references to the views of the fragment_quiz layout, plus the QuizViewModel variable
 * bound to it. The static inflate methods build the binding from R.layout.fragment_quiz, and bind
 * wraps a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component. The constructor assigns every view field once. Supplying
 * and observing the model is left to the subclass through setVm.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvodex.pilottraining.R;

public abstract class QuizFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView flashcardLocation;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View popupAnchor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppBarLayout quizAppBar;

  /**
   * QuizFragmentBindingImpl passes null for this field, and likewise for quizGrade,
   * quizQuestionLocation and quizQuestionsButton.
   */
  @NonNull
  public final TextView quizBookmarkButton;

  @NonNull
  public final FloatingActionButton quizGrade;

  @NonNull
  public final TextView quizIdNumber;

  /**
   * Declared as View, but QuizFragmentBindingImpl casts it to Button, so a non-Button view in the
   * layout would throw ClassCastException.
   */
  @NonNull
  public final View quizNextButton;

  /**
   * Cast to Button by QuizFragmentBindingImpl in the same way as quizNextButton.
   */
  @NonNull
  public final View quizPreviousButton;

  @NonNull
  public final TextView quizQuestionLocation;

  @NonNull
  public final TextView quizQuestionsButton;

  @NonNull
  public final TextView quizTimer;

  @NonNull
  public final TextView quizTitle;

  @NonNull
  public final Toolbar quizToolbar;

  /**
   * Last model handed to setVm; getVm returns it unchanged and it is null until one is stored.
   */
  @Bindable
  protected QuizViewModel mVm;

  /**
   * Stores the views exactly as given; _localFieldCount tells the base class how many observable
   * slots to track.
   */
  protected QuizFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBar, ImageButton closeButton, TextView flashcardLocation,
      ViewPager pager, View popupAnchor, ProgressBar progressBar, AppBarLayout quizAppBar,
      TextView quizBookmarkButton, FloatingActionButton quizGrade, TextView quizIdNumber,
      View quizNextButton, View quizPreviousButton, TextView quizQuestionLocation,
      TextView quizQuestionsButton, TextView quizTimer, TextView quizTitle, Toolbar quizToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.flashcardLocation = flashcardLocation;
    this.pager = pager;
    this.popupAnchor = popupAnchor;
    this.progressBar = progressBar;
    this.quizAppBar = quizAppBar;
    this.quizBookmarkButton = quizBookmarkButton;
    this.quizGrade = quizGrade;
    this.quizIdNumber = quizIdNumber;
    this.quizNextButton = quizNextButton;
    this.quizPreviousButton = quizPreviousButton;
    this.quizQuestionLocation = quizQuestionLocation;
    this.quizQuestionsButton = quizQuestionsButton;
    this.quizTimer = quizTimer;
    this.quizTitle = quizTitle;
    this.quizToolbar = quizToolbar;
  }

  /**
   * The implementation registers the model for change callbacks and schedules a rebind.
   */
  public abstract void setVm(@Nullable QuizViewModel vm);

  @Nullable
  public QuizViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static QuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate path goes through inflateInternal
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type; the layout id decides which binding class
    // is actually built.
    return ViewDataBinding.<QuizFragmentBinding>inflateInternal(inflater, R.layout.fragment_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static QuizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached; the caller adds it to a container.
    return ViewDataBinding.<QuizFragmentBinding>inflateInternal(inflater, R.layout.fragment_quiz, null, false, component);
  }

  public static QuizFragmentBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_quiz, since the lookup is keyed by that
    // layout id.
    return (QuizFragmentBinding)bind(component, view, R.layout.fragment_quiz);
  }
}
