/*
 * Holds typed references to the views of the activity_quiz layout, plus the QuizViewModel variable
 * bound to it. The static inflate methods build the binding by inflating R.layout.activity_quiz.
 * The bind methods attach it to a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component and then delegate to the overload that takes
 * one. The constructor fills the view fields once, while pushing the model into those views is
 * left to the subclass through setVm.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.util.progress.TestableProgressBar;

public abstract class QuizActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ConstraintLayout dismissPopup;

  @NonNull
  public final TextView exitNoSave;

  @NonNull
  public final View exitNoSaveDiv;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TestableProgressBar progressBar;

  @NonNull
  public final DrawerLayout questionDrawerLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView saveAndQuitText;

  /**
   * Last model handed to setVm; getVm returns it as is, so it stays null until a subclass stores
   * one.
   */
  @Bindable
  protected QuizViewModel mVm;

  /**
   * Receives views the subclass has already looked up; _localFieldCount tells the base class how
   * many observable slots this binding tracks.
   */
  protected QuizActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, ConstraintLayout dismissPopup, TextView exitNoSave, View exitNoSaveDiv,
      TextView gradeText, TextView headerText, TestableProgressBar progressBar,
      DrawerLayout questionDrawerLayout, FrameLayout rootLayout, TextView saveAndQuitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.dismissPopup = dismissPopup;
    this.exitNoSave = exitNoSave;
    this.exitNoSaveDiv = exitNoSaveDiv;
    this.gradeText = gradeText;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.questionDrawerLayout = questionDrawerLayout;
    this.rootLayout = rootLayout;
    this.saveAndQuitText = saveAndQuitText;
  }

  /**
   * The implementation stores the model, observes it and schedules a rebind so the views reflect
   * it.
   */
  public abstract void setVm(@Nullable QuizViewModel vm);

  @Nullable
  public QuizViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static QuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both public paths end in inflateInternal with the same layout id, so they produce the same
    // binding type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizActivityBinding>inflateInternal(inflater, R.layout.activity_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static QuizActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is not attached to any container; the
    // caller must add it.
    return ViewDataBinding.<QuizActivityBinding>inflateInternal(inflater, R.layout.activity_quiz, null, false, component);
  }

  public static QuizActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_quiz, since the lookup is keyed by
    // that layout id.
    return (QuizActivityBinding)bind(component, view, R.layout.activity_quiz);
  }
}
