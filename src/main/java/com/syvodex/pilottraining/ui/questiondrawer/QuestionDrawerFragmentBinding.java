/*
 * Exposes the two views of the fragment_question_drawer layout, a NavigationView and a
 * RecyclerView, together with a bindable QuizViewModel, and provides static factories that inflate
 * or bind that layout. Every inflate and bind overload ends in the ViewDataBinding base helpers
 * with the same layout id. The shorter overloads fill in DataBindingUtil's default component.
 * Subclasses implement setVm, where the model is stored and a rebind is requested; getVm only
 * returns the last stored value.
 */
package com.syvodex.pilottraining.ui.questiondrawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.quiz.QuizViewModel;

public abstract class QuestionDrawerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView questions;

  @Bindable
  protected QuizViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the views arrive
   * already located in the inflated hierarchy.
   */
  protected QuestionDrawerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationView navView, RecyclerView questions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navView = navView;
    this.questions = questions;
  }

  public abstract void setVm(@Nullable QuizViewModel vm);

  @Nullable
  public QuizViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static QuestionDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionDrawerFragmentBinding>inflateInternal(inflater, R.layout.fragment_question_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned binding's root view detached from
    // any parent.
    return ViewDataBinding.<QuestionDrawerFragmentBinding>inflateInternal(inflater, R.layout.fragment_question_drawer, null, false, component);
  }

  @NonNull
  public static QuestionDrawerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionDrawerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_question_drawer, the layout
    // id passed here.
    return (QuestionDrawerFragmentBinding)bind(component, view, R.layout.fragment_question_drawer);
  }
}
