package com.syvodex.pilottraining.ui.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserQuizQuestion;

/**
 * Base binding for R.layout.fragment_question_viewpage. Subclasses generated per layout
 * configuration implement the abstract setters, and the fields hold the views that have ids.
 */
public abstract class QuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answers;

  @NonNull
  public final CheckBox bookmarked;

  @NonNull
  public final WebView cleanerTable;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout figures;

  @NonNull
  public final TextView quizQuestion;

  @Bindable
  protected QuestionViewModel mVm;

  @Bindable
  protected QuizViewModel mQvm;

  @Bindable
  protected int mPosition;

  @Bindable
  protected UserQuizQuestion mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass will register, passed on to
   * ViewDataBinding.
   */
  protected QuestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answers, CheckBox bookmarked, WebView cleanerTable, View divider,
      LinearLayout figures, TextView quizQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answers = answers;
    this.bookmarked = bookmarked;
    this.cleanerTable = cleanerTable;
    this.divider = divider;
    this.figures = figures;
    this.quizQuestion = quizQuestion;
  }

  /**
   * Each setter stores the value in its protected field and schedules a rebind in the subclass.
   * The getters here only read those fields.
   */
  public abstract void setVm(@Nullable QuestionViewModel vm);

  @Nullable
  public QuestionViewModel getVm() {
    return mVm;
  }

  public abstract void setQvm(@Nullable QuizViewModel qvm);

  @Nullable
  public QuizViewModel getQvm() {
    return mQvm;
  }

  /**
   * Position is a primitive, so unlike the other variables it cannot be unset to null.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable UserQuizQuestion item);

  @Nullable
  public UserQuizQuestion getItem() {
    return mItem;
  }

  /**
   * Uses the application-wide default DataBindingComponent. Use the deprecated overload only to
   * supply a different one.
   */
  @NonNull
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid cyclic dependency between Data Binding Components during compilation of base binding classes.
   * <p>
   * When this method is called with an instance of a Data Binding Component, it will case the
   * component to DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionFragmentBinding>inflateInternal(inflater, R.layout.fragment_question_viewpage, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid cyclic dependency between Data Binding Components during compilation of base binding classes.
   * <p>
   * When this method is called with an instance of a Data Binding Component, it will case the
   * component to DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the root element are not applied, and the view is
    // returned unattached.
    return ViewDataBinding.<QuestionFragmentBinding>inflateInternal(inflater, R.layout.fragment_question_viewpage, null, false, component);
  }

  public static QuestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid cyclic dependency between Data Binding Components during compilation of base binding classes.
   * <p>
   * When this method is called with an instance of a Data Binding Component, it will case the
   * component to DataBindingComponent.
   */
  @Deprecated
  public static QuestionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from fragment_question_viewpage, because the layout id
    // is checked against the view's tag.
    return (QuestionFragmentBinding)bind(component, view, R.layout.fragment_question_viewpage);
  }
}
