/*
 * Declares the views of the fragment_flashcard_viewpage layout and two bindable models, a
 * QuizViewModel held as qvm and a FlashcardViewModel held as vm. The views are the card container,
 * two guidelines, the flashcard frame, the correct and incorrect buttons and the question id text.
 * Static inflate and bind overloads all resolve to the ViewDataBinding helpers with this layout
 * id. The shorter overloads supply DataBindingUtil's default component. Subclasses implement both
 * setters, and the getters only return what was last stored.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class FlashcardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout correctIncorrectView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout flashcard;

  @NonNull
  public final Button markCorrectButton;

  @NonNull
  public final Button markIncorrectButton;

  @NonNull
  public final TextView questionIdNumber;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Its reviewing flag is read on rebind to decide whether the correct/incorrect row is visible.
   */
  @Bindable
  protected QuizViewModel mQvm;

  /**
   * Supplies the selection state, card background and short id, and receives the two button
   * clicks.
   */
  @Bindable
  protected FlashcardViewModel mVm;

  /**
   * The views arrive in the order of this signature rather than layout order, and the subclass
   * picks each one from its mapped array by index.
   */
  protected FlashcardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout correctIncorrectView, Guideline endGuideline, FrameLayout flashcard,
      Button markCorrectButton, Button markIncorrectButton, TextView questionIdNumber,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.correctIncorrectView = correctIncorrectView;
    this.endGuideline = endGuideline;
    this.flashcard = flashcard;
    this.markCorrectButton = markCorrectButton;
    this.markIncorrectButton = markIncorrectButton;
    this.questionIdNumber = questionIdNumber;
    this.startGuideline = startGuideline;
  }

  public abstract void setQvm(@Nullable QuizViewModel qvm);

  @Nullable
  public QuizViewModel getQvm() {
    return mQvm;
  }

  public abstract void setVm(@Nullable FlashcardViewModel vm);

  @Nullable
  public FlashcardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FlashcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlashcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlashcardFragmentBinding>inflateInternal(inflater, R.layout.fragment_flashcard_viewpage, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlashcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root view unattached.
    return ViewDataBinding.<FlashcardFragmentBinding>inflateInternal(inflater, R.layout.fragment_flashcard_viewpage, null, false, component);
  }

  @NonNull
  public static FlashcardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlashcardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from fragment_flashcard_viewpage, the layout id passed
    // here.
    return (FlashcardFragmentBinding)bind(component, view, R.layout.fragment_flashcard_viewpage);
  }
}
