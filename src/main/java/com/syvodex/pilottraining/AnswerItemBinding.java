/*
 * Binds the item_answer layout to a quiz answer and two view models. The class holds final
 * references to ten views from that layout and keeps three bindable variables that only subclasses
 * store through the abstract setters. Its static factories either inflate the layout or attach to
 * a view that is already inflated, and each one passes R.layout.item_answer to the ViewDataBinding
 * machinery, which builds the concrete subclass. Callers set the variables after creating the
 * binding, and the getters return whatever was last stored.
 */
package com.syvodex.pilottraining;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.data.model.QuizAnswer;
import com.syvodex.pilottraining.ui.quiz.QuestionViewModel;
import com.syvodex.pilottraining.ui.quiz.QuizViewModel;

public abstract class AnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView correctAnswerText;

  @NonNull
  public final ConstraintLayout correctBox;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final LinearLayout references;

  @NonNull
  public final Guideline startBoxGuideline;

  @NonNull
  public final Guideline startSubtextGuideline;

  @NonNull
  public final Guideline startTextGuideline;

  @NonNull
  public final TextView text;

  /**
   * Backing fields for the three bindable variables. They are protected so the subclass setters
   * can store into them, and they stay null until a setter runs.
   */
  @Bindable
  protected QuestionViewModel mVm;

  @Bindable
  protected QuizViewModel mQvm;

  @Bindable
  protected QuizAnswer mItem;

  /**
   * Receives views the subclass has already looked up and stores each one once; the fields are
   * final, so a binding never points at a different view later. _localFieldCount tells the base
   * class how many observable slots the subclass uses.
   */
  protected AnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView correctAnswerText, ConstraintLayout correctBox, View divider,
      Guideline endGuideline, TextView explanation, LinearLayout references,
      Guideline startBoxGuideline, Guideline startSubtextGuideline, Guideline startTextGuideline,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.correctAnswerText = correctAnswerText;
    this.correctBox = correctBox;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.explanation = explanation;
    this.references = references;
    this.startBoxGuideline = startBoxGuideline;
    this.startSubtextGuideline = startSubtextGuideline;
    this.startTextGuideline = startTextGuideline;
    this.text = text;
  }

  public abstract void setVm(@Nullable QuestionViewModel vm);

  public abstract void setQvm(@Nullable QuizViewModel qvm);

  public abstract void setItem(@Nullable QuizAnswer item);

  @Nullable
  public QuestionViewModel getVm() {
    return mVm;
  }

  @Nullable
  public QuizViewModel getQvm() {
    return mQvm;
  }

  @Nullable
  public QuizAnswer getItem() {
    return mItem;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnswerItemBinding>inflateInternal(inflater, R.layout.item_answer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view has no layout parameters until it is added
   * to a container.
   */
  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnswerItemBinding>inflateInternal(inflater, R.layout.item_answer, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_answer instead of creating a new one, using the
   * default binding component.
   */
  @NonNull
  public static AnswerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnswerItemBinding)bind(component, view, R.layout.item_answer);
  }
}
