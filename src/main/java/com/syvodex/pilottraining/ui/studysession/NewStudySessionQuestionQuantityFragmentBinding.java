/*
 * Declares the view fields and the vm variable that every layout variant of the question quantity
 * screen fills in. It also provides static factories that inflate or bind that layout. The inflate
 * and bind overloads without a component argument forward to the deprecated overloads with the
 * default component. Concrete subclasses implement setVm and keep mVm up to date.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

/**
 * Typed view holder for R.layout.fragment_new_study_session_question_quantity: the question count seek bar and the
 * selected count, bound to the course view model.
 */
public abstract class NewStudySessionQuestionQuantityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final SeekBar newQuestionQuantitySeekBar;

  @NonNull
  public final TextView questionsSelected;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView text;

  /**
   * Only subclasses write this field, from their setVm; getVm just returns it and may be null
   * before a vm is set.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * _localFieldCount is the number of observed objects, passed to ViewDataBinding. The
   * implementations in this package pass 1, for vm alone.
   */
  protected NewStudySessionQuestionQuantityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Guideline endGuideline,
      SeekBar newQuestionQuantitySeekBar,
      TextView questionsSelected,
      Guideline startGuideline,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.newQuestionQuantitySeekBar = newQuestionQuantitySeekBar;
    this.questionsSelected = questionsSelected;
    this.startGuideline = startGuideline;
    this.text = text;
  }

  /**
   * Implementations store vm, observe it, and request a rebind.
   */
  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NewStudySessionQuestionQuantityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns an unattached view tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStudySessionQuestionQuantityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewStudySessionQuestionQuantityFragmentBinding>inflateInternal(inflater, R.layout.fragment_new_study_session_question_quantity, root, attachToRoot, component);
  }

  @NonNull
  public static NewStudySessionQuestionQuantityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStudySessionQuestionQuantityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container.
    return ViewDataBinding.<NewStudySessionQuestionQuantityFragmentBinding>inflateInternal(inflater, R.layout.fragment_new_study_session_question_quantity, null, false, component);
  }

  public static NewStudySessionQuestionQuantityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewStudySessionQuestionQuantityFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because bind returns the base ViewDataBinding for the given view and
    // layout id.
    return (NewStudySessionQuestionQuantityFragmentBinding)bind(component, view, R.layout.fragment_new_study_session_question_quantity);
  }
}
